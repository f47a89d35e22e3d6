/*
 * On the UI thread, reacts to a destroyed group only when it is the group being chatted in: shows
 * a long toast, closes any open GroupDetailsActivity and finishes the chat.
 */
package com.briviza.mobile.weiquan.chat;

import android.widget.Toast;

class GroupDestroyedTask implements Runnable {
    final GroupChangeListener listener;
    final String groupId;

    GroupDestroyedTask(GroupChangeListener listener, String groupId) {
        this.listener = listener;
        this.groupId = groupId;
    }

    @Override
    public void run() {
        if (this.listener.activity.toChatUsername.equals(this.groupId)) {
            Toast.makeText(this.listener.activity, "当前群聊已被群创建者解散", Toast.LENGTH_LONG).show();
            if (GroupDetailsActivity.instance != null) {
                GroupDetailsActivity.instance.finish();
            }
            this.listener.activity.finish();
        }
    }
}
