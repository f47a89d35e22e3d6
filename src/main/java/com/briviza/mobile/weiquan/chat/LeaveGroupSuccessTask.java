/*
 * Logs under the activity's tag that the group with the task's groupId was left; no UI changes
 * follow.
 */
package com.briviza.mobile.weiquan.chat;

import com.briviza.mobile.weiquan.util.ImageLoaderHelper;

class LeaveGroupSuccessTask implements Runnable {
    final LeaveGroupTask task;

    LeaveGroupSuccessTask(LeaveGroupTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        ImageLoaderHelper.debug(this.task.activity.tag, "～退出群聊成功， groupId： " + this.task.groupId);
    }
}
