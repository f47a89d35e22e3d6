/*
 * Leaves a group through EMGroupManager and posts a logging task to the UI thread: the success
 * task if exitFromGroup returns, or the failure task with the exception if anything is thrown.
 */
package com.briviza.mobile.weiquan.chat;

class LeaveGroupTask implements Runnable {
    final ChatActivity activity;
    final String groupId;

    LeaveGroupTask(ChatActivity activity, String groupId) {
        this.activity = activity;
        this.groupId = groupId;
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
