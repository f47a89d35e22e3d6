/*
 * Refreshes the open chat when a new-message broadcast belongs to it, then scrolls to the last
 * row.
 */
package com.briviza.mobile.weiquan.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.easemob.chat.EMMessage;

class NewMessageReceiver extends BroadcastReceiver {
    final ChatActivity activity;

    NewMessageReceiver(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Stops an ordered broadcast here so later receivers don't get it.
        abortBroadcast();
        String from = intent.getStringExtra("from");
        String msgId = intent.getStringExtra("msgid");
        EMMessage message = com.easemob.chat.EMChatManager.getInstance().getMessage(msgId);
        // Group messages are filed under their target group and others under the sender: a group
        // message from "bob" to "g1" yields "g1".
        String convId = (message.getChatType() == com.easemob.chat.ChatType.GroupChat)
                ? message.getTo()
                : from;
        if (convId.equals(this.activity.toChatUsername)) {
            this.activity.adapter.refresh();
            this.activity.listView.setSelection(
                    this.activity.listView.getCount() - 1);
        }
    }
}
