// Stands in for the chat SDK's internal conversation type, which is the public EMConversation.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

class Conversation extends EMConversation {
	Conversation(String username) { this(username, false); }

	Conversation(String username, boolean group) { this(username, new ArrayList<EMMessage>(), group); }

	Conversation(String username, List<EMMessage> messages, boolean group) { super(username, messages, group); }
}
