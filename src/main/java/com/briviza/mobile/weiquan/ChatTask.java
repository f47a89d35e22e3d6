/*
 * Handles the server response for a chat screen's polling request. parse turns the raw string into
 * a Result. onResponse passes it to handleResult. For the GET_LETTER_LIST_TASK name, a successful
 * result updates the activity's paging flag, its displayed list and its cache. After each handled
 * response, success or not, a ChatUpdateRunnable is posted to the activity's handler, so one
 * response schedules the next poll.
 */
package com.briviza.mobile.weiquan;

import com.android.volley.toolbox.ResponseHandler;
import com.briviza.mobile.weiquan.actions.AppUtils;
import com.briviza.mobile.weiquan.actions.ResponseParser;
import com.briviza.mobile.weiquan.bean.Result;

import java.util.List;

class ChatTask extends ResponseHandler {

    private String taskName;
    final ChatActivity activity;

    public ChatTask(ChatActivity activity, String taskName) {
        super();
        this.activity = activity;
        this.taskName = taskName;
    }

    /**
     * Only GET_LETTER_LIST_TASK parses under the result_chat key; any other task name parses with
     * an empty key.
     */
    public Result parseResult(String ret) {
        if (taskName.equals("GET_LETTER_LIST_TASK")) {
            return ResponseParser.parseResult(ret, "result_chat");
        }
        return ResponseParser.parseResult(ret, "");
    }

    @Override
    public Object parse(Object response) {
        return parseResult((String) response);
    }

    public void handleResult(Result result) {
        if (result.isSuccess()) {
            if (taskName.equals("GET_LETTER_LIST_TASK")) {
                // isFinished true means the server has no further page, so hasMore becomes false.
                activity.hasMore = !result.isFinished();
                // refresh data
                List data = (List) result.getData();
                ChatActivity.showData(activity, data);
                // write cache
                AppUtils.writeCacheObject(activity.cacheKey, data);
            }
        }
        // 30 * 1000 gives a 30,000 ms delay. This also runs for failed results, so polling goes on
        // after a server-side failure.
        activity.handler.postDelayed(new ChatUpdateRunnable(this), 30 * 1000);
    }

    @Override
    public void onResponse(Object result) {
        handleResult((Result) result);
    }

}
