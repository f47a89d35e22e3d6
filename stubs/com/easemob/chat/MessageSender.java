// Stands in for the chat SDK's message sender: keeps sent messages in ConversationManager; there is no file server to upload to.
package com.easemob.chat;

import java.io.File;
import java.io.IOException;
import java.util.Map;

class MessageSender {
	Map uploadEncryptedThumbnail(File file, EMMessage message) throws IOException { throw new IOException("no file server"); }

	void sendMessage(EMMessage message) { ConversationManager.getInstance().saveMessage(message); }

	// the store holds the message object itself, so its status is already current
	void updateMessageStatus(EMMessage message) {}
}
