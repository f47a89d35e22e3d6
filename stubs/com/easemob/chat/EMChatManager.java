// Stands in for the chat SDK's chat manager: one client of ChatServer. getInstance() is the app's (EMChat.init ties it to the app);
// a test makes another user's device with new EMChatManager(). The app's client keeps its conversations in ConversationManager and
// the message database and reports new messages and receipts by ordered broadcasts (extras msgid, from); another client
// keeps them in memory only and sets a sent message's receipt flags itself.
package com.easemob.chat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import com.easemob.LoadCallback;
import com.easemob.ConnectionListener;
import java.io.File;
import java.util.ArrayDeque;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
	public static final String NEW_MESSAGE = "easemob.newmsg", READ_ACK = "easemob.ackmsg", DELIVERY_ACK = "easemob.deliveryackmsg";
	private static EMChatManager instance;
	final EMChatOptions options = new EMChatOptions();
	final EMGroupManager groups = new EMGroupManager(this);
	final List<ConnectionListener> listeners = new CopyOnWriteArrayList<>();
	final ConversationManager store;
	private final Handler main = new Handler(Looper.getMainLooper());
	private final ArrayDeque<Intent> outbox = new ArrayDeque<>();
	Context context;
	String user;

	public EMChatManager() { this(new ConversationManager()); }

	private EMChatManager(ConversationManager store) { this.store = store; }

	public static synchronized EMChatManager getInstance() {
		if (instance == null) instance = new EMChatManager(ConversationManager.getInstance());
		return instance;
	}

	static synchronized void reset() {
		instance = null;
		ConversationManager.getInstance().reset();
	}

	public EMChatOptions getChatOptions() { return options; }

	public void addConnectionListener(ConnectionListener listener) { listeners.add(listener); }

	// logs in on ChatServer; the callback runs on the main looper
	public void login(String user, String password, LoadCallback callback) { ChatServer.get().login(this, user, password, callback); }

	public EMConversation getConversation(String username) { return store.getConversation(username); }

	public EMMessage getMessage(String msgId) { return store.getMessageById(msgId); }

	// sends message (to, chatType and text or body set by the caller); the callback runs on the main looper
	public void sendMessage(EMMessage message, LoadCallback callback) {
		if (message.msgId == null) message.msgId = UUID.randomUUID().toString();
		message.from = new EMContact(user);
		message.direct = MessageDirection.SEND;
		message.status = MessageStatus.INPROGRESS;
		save(message);
		ChatServer.get().send(this, message, callback);
	}

	// tells the sender of a received message that it has been read
	public void ackMessageRead(String to, String msgId) { ChatServer.get().receipt(to, user, msgId, true); }

	void loggedIn(String user) {
		this.user = user;
		store.reset();
		if (context != null) {
			DatabaseManager.initialize(user);
			store.loadRecentConversations();
		}
		for (ConnectionListener listener : listeners) listener.onConnected();
	}

	void kicked() {
		user = null;
		for (ConnectionListener listener : listeners) listener.onDisconnected(-1014);
	}

	// this device's copy of a message sent to it
	void receive(EMMessage sent) {
		EMMessage copy = new EMMessage();
		copy.msgId = sent.msgId;
		copy.chatType = sent.chatType;
		copy.from = sent.from;
		copy.to = sent.to;
		copy.type = sent.type;
		copy.text = sent.text;
		copy.msgTime = sent.msgTime;
		copy.direct = MessageDirection.RECEIVE;
		copy.status = MessageStatus.SUCCESS;
		if (sent.body != null) {
			File dir = context != null ? new File(context.getFilesDir(), "chat") : new File(System.getProperty("java.io.tmpdir"), "chat-" + user);
			copy.body = new FileMessageBody(new File(dir, sent.body.fileName), sent.body.length);
			copy.body.remoteUrl = sent.body.remoteUrl;
		}
		save(copy);
		if (context != null) broadcast(NEW_MESSAGE, copy.msgId, copy.getFrom());
	}

	// a delivery or read receipt from user from
	void receipt(String from, String msgId, boolean read) {
		if (context != null) broadcast(read ? READ_ACK : DELIVERY_ACK, msgId, from);
		else {
			EMMessage message = getConversation(from).getMessage(msgId);
			if (message != null && read) message.isAcked = true;
			else if (message != null) message.isDelivered = true;
		}
	}

	private void save(EMMessage message) {
		if (context != null) store.saveMessage(message);
		else store.addMessage(message);
	}

	private void broadcast(String action, String msgId, String from) {
		outbox.add(new Intent(action).setPackage(context.getPackageName()).putExtra("msgid", msgId).putExtra("from", from));
		if (outbox.size() == 1) sendNext();
	}

	// one ordered broadcast a turn of the main looper, as the system hands them out one after another
	private void sendNext() {
		context.sendOrderedBroadcast(outbox.peek(), null);
		main.post(() -> {
			outbox.poll();
			if (!outbox.isEmpty()) sendNext();
		});
	}

	// the new-message notification, when the options allow it
	void showNotification(EMMessage message) {
		if (message == null || !options.notify) return;
		NotificationManager notifications = context.getSystemService(NotificationManager.class);
		String channelId = "chat" + options.sound + options.vibrate;
		NotificationChannel notificationChannel = new NotificationChannel(channelId, "chat", NotificationManager.IMPORTANCE_DEFAULT);
		notificationChannel.enableVibration(options.vibrate);
		if (!options.sound) notificationChannel.setSound(null, null);
		notifications.createNotificationChannel(notificationChannel);
		Notification.Builder builder = new Notification.Builder(context, channelId).setSmallIcon(android.R.drawable.stat_notify_chat)
				.setContentTitle(message.getFrom()).setContentText(message.text != null ? message.text : "[" + message.type + "]").setAutoCancel(true);
		if (options.provider != null)
			builder.setContentIntent(PendingIntent.getActivity(context, 0, options.provider.onNotificationClick(message).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
					PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
		notifications.notify(1, builder.build());
	}
}
