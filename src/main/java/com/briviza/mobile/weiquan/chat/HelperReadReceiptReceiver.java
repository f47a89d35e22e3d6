/*
 * App-wide read-ack handling: finds the message by the "msgid" extra in the conversation of the
 * "from" extra and sets isAcked, without refreshing any list.
 */
package com.briviza.mobile.weiquan.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.easemob.chat.EMMessage;

class HelperReadReceiptReceiver extends BroadcastReceiver {
    final ChatManager manager;

    HelperReadReceiptReceiver(ChatManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Stops an ordered broadcast from going on to later receivers.
        abortBroadcast();
        String msgId = intent.getStringExtra("msgid");
        String from = intent.getStringExtra("from");
        com.easemob.chat.EMConversation conversation = com.easemob.chat.EMChatManager.getInstance().getConversation(from);
        // A missing conversation or message is skipped silently.
        if (conversation != null) {
            EMMessage msg = conversation.getMessage(msgId);
            if (msg != null) {
                msg.isAcked = true;
            }
        }
    }
}
