/*
 * Hears group events for the open chat and moves each onto the UI thread, passing only the group
 * id: user removal goes to RemovedFromGroupTask and group destruction to GroupDestroyedTask.
 */
package com.briviza.mobile.weiquan.chat;

import com.easemob.chat.EMGroupChangeListener;

class GroupChangeListener extends EMGroupChangeListener {
    final ChatActivity activity;

    GroupChangeListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserRemoved(String groupId, String groupName) {
        this.activity.runOnUiThread(new RemovedFromGroupTask(this, groupId));
    }

    @Override
    public void onGroupDestroy(String groupId, String groupName) {
        this.activity.runOnUiThread(new GroupDestroyedTask(this, groupId));
    }
}
