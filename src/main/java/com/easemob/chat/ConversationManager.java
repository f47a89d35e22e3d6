package com.easemob.chat;

import com.easemob.LoadCallback;
import com.easemob.chat.core.ChatDatabase;
import com.easemob.util.Logger;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * conversation manager. <br>
 */
class ConversationManager {

	private static final String logTag = ConversationManager.class
			.getSimpleName();

	// static field
	private static ConversationManager instance = new ConversationManager();

	// member field
	// msg map for search by id
	private Hashtable<String, EMMessage> allMessages = new Hashtable<String, EMMessage>();
	
	// conversation map
	private Hashtable<String, Conversation> conversations = new Hashtable<String, Conversation>();
	
	private boolean loaded = false;

	/**
	 * get instance
	 * 
	 * @return
	 */
	public static ConversationManager getInstance() {
		return instance;
	}

	/**
	 * get conversation by username
	 * 
	 * @param username
	 * @return
	 */
	public Conversation getConversation(String username) {
		Logger.log(logTag, "get conversation for user:" + username);
		
		// get from local
		Conversation conversation = conversations.get(username);
		// if not exists, create a new conversation
		if (conversation == null) {
			// The first call fixes the conversation type. Later calls return the existing entry
			// whatever flag they pass.
			conversation = new Conversation(username);
			conversations.put(username, conversation);
		}
		return conversation;
	}

	/**
	 * get conversation by username
	 * @param username
	 * @param isGroup
	 * @return
	 */
	public Conversation getConversation(String username, boolean isGroup) {
		Logger.log(logTag, "get conversation for user:" + username);
		
		// get from local
		Conversation conversation = conversations.get(username);
		// if not exists, create a new conversation
		if (conversation == null) {
			// Same as above: if the entry exists, isGroup is ignored and the first-created
			// conversation is returned.
			conversation = new Conversation(username, isGroup);
			conversations.put(username, conversation);
		}
		return conversation;
	}
	
	/**
	 * load conversations from database.
	 * 
	 */
	void loadConversations(int pageSize) {
		// clear local conversation cache
		conversations.clear();
		
		long start = System.currentTimeMillis();
		Logger.log(logTag, "start to load converstations:");

		// load all chat with user history
		Set<String> allUser = ChatDatabase.getInstance().getChatUsers();
		
		// walk through all user to get the history msgs
		for (String user : allUser) {
			List<EMMessage> msgList = ChatDatabase.getInstance().loadUserMessages(user, null,
					pageSize);
			// save the msg to a conversation
			Conversation conversation = new Conversation(user, msgList, false);
			// save the conversation to local
			conversations.put(user, conversation);
			Logger.log(logTag, "loaded user " + user + " history msg:" + msgList.size());
		}

		// load all chat with group history
		Set<String> allGroup = ChatDatabase.getInstance().getChatGroups();
		// walk through all groups to get the history msgs
		for (String group : allGroup) {
			List<EMMessage> msgList = ChatDatabase.getInstance().loadGroupMessages(group, null,
					pageSize);
			// save the msg to a conversation
			Conversation conversation = new Conversation(group, msgList, true);
			// save the conversation to local
			conversations.put(group, conversation);
			Logger.log(logTag, "loaded group " + group + " history msg:" + msgList.size());
		}

		Logger.log(logTag, "total history conversations:" + conversations.size());
		
		// add all these loaded default msg to allMessages
		synchronized (conversations) {
			// Locking the Hashtable keeps other threads from changing it while its values are
			// walked. Its iterator is not guarded on its own.
			for (Iterator<Conversation> iterator = conversations.values()
					.iterator(); iterator.hasNext();) {
				Conversation conversation = iterator.next();

				for (EMMessage message : conversation.messages) {
					synchronized (allMessages) {
						allMessages.put(message.msgId, message);
					}
				}
			}
		}
		
		long elapsed = System.currentTimeMillis() - start;
		// Integer division before floor gives whole seconds. For example, 2350 ms prints as 2:350.
		long printSec = (long) Math.floor(elapsed / 1000);
		// Under one second the clock is read again, so the printed milliseconds can be slightly
		// above elapsed.
		long printMsec = printSec > 0 ? elapsed - printSec * 1000
				: (System.currentTimeMillis() - start);
		
		Logger.log(logTag, "add msgs to allMessages for search by id. size:"
						+ allMessages.size());
		Logger.log(logTag, "convesations loaded. total time: " + printSec
						+ ":" + printMsec);
		
		loaded = true;
	}
	
	/**
	 * Runs at most once until reset() clears loaded. The callback fires on both the cached and the
	 * loading path, and is skipped only when callback is null.
	 */
	synchronized void loadConversations(LoadCallback callback, int pageSize){
		if (loaded) {
			if (callback != null){
				callback.onLoaded();
			}
			return;
		}
		
		// This clears conversations but not allMessages, so ids from an earlier load stay and
		// later addMessage calls with those ids are ignored.
		loadConversations(pageSize);
				
		if (callback != null) {
			callback.onLoaded();
		}
	}
	
	/**
	 * add a message to loaded conversations
	 * @param message
	 */
	void addMessage(EMMessage message) {
		// A message whose id is already in allMessages, for example one loaded from the database,
		// is ignored, so it is never added to its conversation twice.
		String messageId = message.msgId;

		// while collecting all msgs, some msgs
		// will be loaded into allMessages
		// when these cached msgs when come back,
		// just ignore
		if (!allMessages.containsKey(messageId)) {
			// add to allMessages map
			allMessages.put(messageId, message);

			// Group messages are keyed by the group id in getTo(). Single-chat messages are keyed
			// by the other party: the sender when received, the recipient when sent.
			if (message.getChatType() == ChatType.GroupChat) {
				String groupName = message.getTo();
				getConversation(groupName, true).addMessage(message);
			} else {
				// set the only 1 retrieved msg to the conversation
				String user = (message.direct == MessageDirection.RECEIVE) ? message.from.username
						: message.to.username;
					getConversation(user,false).addMessage(message);
			}
		}
	}
	
	/**
	 * load conversations of default page size
	 */
	void loadRecentConversations() {
		// Loads up to 20 messages per user and per group conversation, with no callback.
		loadConversations(null, 20);
	}


	/**
	 * save a message to local. This is a sync calling
	 * 
	 * @param message
	 */
	public void saveMessage(EMMessage message) {
		Logger.log(logTag, "save message:" + message.getMsgId());
		try {
			// The message is cached before the database write. Any exception is only printed, so
			// the cache can hold a message the database lacks.
			addMessage(message);
			ChatDatabase.getInstance().saveMessage(message);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * delete a conversation from local
	 * 
	 * @param username
	 * @return
	 */
	public boolean removeConversation(String username) {
		Logger.log(logTag, "remove conversation for user: "+ username);
		Conversation conversation = conversations.get(username);
		
		if (conversation == null)
			return false;
		// delete in db
		conversation.prepareForRemoval();
		// The type stored on the conversation picks which table is deleted, unlike the overload
		// that takes the caller's flag.
		if (conversation.isGroup())
			ChatDatabase.getInstance().deleteGroupConversation(username);
		else
			ChatDatabase.getInstance().deleteUserConversation(username);
		conversation.clear();
		// The map entry is dropped only after the database rows and in-memory messages are
		// cleared. Its ids stay in allMessages.
		conversations.remove(username);
		
		return true;
	}

	/**
	 * delete a conversation from local
	 * @param username
	 * @param isGroup
	 * @return
	 */
	public boolean removeConversation(String username, boolean isGroup) {
		Logger.log(logTag, "remove conversation for user: "+ username);
		Conversation conversation = conversations.get(username);
		
		if (conversation == null)
			return false;
		// delete in db
		if (isGroup)
			ChatDatabase.getInstance().deleteGroupConversation(username);
		else
			ChatDatabase.getInstance().deleteUserConversation(username);
		conversation.clear();
		conversations.remove(username);
		
		return true;
	}
	
	
	/**
	 * 删除所有缓存
	 */
	public void reset(){
		if(conversations!=null){
			conversations.clear();
		}
		
		if(allMessages!=null){
			allMessages.clear();
		}
		
		// With loaded false, the next loadConversations call with a callback reads from the
		// database again.
		loaded=false;
		
	}
	
	/**
	 * clear a conversation, keep in hashtable,just reset the conversation
	 * object
	 * 
	 * @param username
	 * @return
	 */
	public boolean clearConversation(String username) {
		Logger.log(logTag, "clear conversation for user: "+ username);
		Conversation conversation = conversations.get(username);
		
		if (conversation == null)
			return false;
		// delete in db
		if (conversation.isGroup())
			ChatDatabase.getInstance().deleteGroupConversation(username);
		else
			ChatDatabase.getInstance().deleteUserConversation(username);
		// The conversation object stays in the map, so later getConversation calls reuse it
		// instead of creating a new one.
		conversation.clear();
		
		return true;
	}

	public EMMessage getMessageById(String msgId) {
		// Returns null for ids never loaded or added, including after reset().
		return allMessages.get(msgId);
	}
}
