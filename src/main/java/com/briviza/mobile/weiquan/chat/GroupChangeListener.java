package com.briviza.mobile.weiquan.chat;

import com.easemob.chat.cb;

class GroupChangeListener extends cb {
    final ChatActivity activity;

    GroupChangeListener(ChatActivity org) {
        this.activity = org;
    }

    @Override
    public void a(String groupId, String groupName) {
        this.activity.runOnUiThread(new RemovedFromGroupTask(this, groupId));
    }

    @Override
    public void b(String groupId, String groupName) {
        this.activity.runOnUiThread(new GroupDestroyedTask(this, groupId));
    }
}
