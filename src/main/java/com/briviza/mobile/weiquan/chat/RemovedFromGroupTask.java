/*
 * On the UI thread, reacts to the user's removal from a group only when that group is the open
 * chat: shows a long toast, closes any open GroupDetailsActivity and finishes the chat.
 */
package com.briviza.mobile.weiquan.chat;

import android.widget.Toast;

class RemovedFromGroupTask implements Runnable {
    final GroupChangeListener listener;
    final String groupId;

    RemovedFromGroupTask(GroupChangeListener listener, String groupId) {
        this.listener = listener;
        this.groupId = groupId;
    }

    @Override
    public void run() {
        if (this.listener.activity.toChatUsername.equals(this.groupId)) {
            Toast.makeText(this.listener.activity, "你被群创建者从此群中移除", Toast.LENGTH_LONG).show();
            if (GroupDetailsActivity.instance != null) {
                GroupDetailsActivity.instance.finish();
            }
            this.listener.activity.finish();
        }
    }
}
