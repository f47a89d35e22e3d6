/*
 * Logs under the activity's tag that leaving a group failed, with the exception's message; no UI
 * state changes.
 */
package com.briviza.mobile.weiquan.chat;

import com.briviza.mobile.weiquan.util.ImageLoaderHelper;

class LeaveGroupFailTask implements Runnable {
    final LeaveGroupTask task;
    final Exception error;

    LeaveGroupFailTask(LeaveGroupTask task, Exception error) {
        this.task = task;
        this.error = error;
    }

    @Override
    public void run() {
        ImageLoaderHelper.debug(this.task.activity.tag, "退出群聊失败: " + this.error.getMessage());
    }
}
