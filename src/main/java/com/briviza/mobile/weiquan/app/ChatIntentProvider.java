/*
 * Builds the intent that opens the chat screen when a chat notification is tapped, choosing the
 * conversation from the message type.
 */
package com.briviza.mobile.weiquan.app;

import android.content.Intent;

import com.easemob.chat.EMMessage;
import com.easemob.chat.ChatType;
import com.easemob.chat.OnNotificationClickListener;
import com.briviza.mobile.weiquan.chat.ChatActivity;

class ChatIntentProvider implements OnNotificationClickListener {

	final AppContext context;
	ChatIntentProvider(AppContext context){
		this.context = context;
	}
	
	@Override
	public Intent onNotificationClick(EMMessage message) {
		Intent intent = new Intent(AppContext.instance, ChatActivity.class);
		// One-to-one messages open the sender's conversation with chatType 1; any other type opens
		// the group the message was sent to with chatType 2.
		if (message.getChatType() == ChatType.Chat) {
			// 单聊信息
			intent.putExtra("userId", message.getFrom());
			intent.putExtra("chatType", 1);
		} else {
			// 群聊信息
			intent.putExtra("groupId", message.getTo());
			intent.putExtra("chatType", 2);
		}
		return intent;
	}

}
