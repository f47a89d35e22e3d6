package com.briviza.mobile.weiquan.chat;

class LeaveGroupTask implements Runnable {
    final ChatActivity activity;
    final String groupId;

    LeaveGroupTask(ChatActivity org, String id) {
        this.activity = org;
        this.groupId = id;
    }

    @Override
    public void run() {
        try {
            com.easemob.chat.EMGroupManager.getInstance().exitFromGroup(this.groupId);
            this.activity.runOnUiThread(new LeaveGroupSuccessTask(this));
        } catch (Exception e) {
            this.activity.runOnUiThread(new LeaveGroupFailTask(this, e));
        }
    }
}
