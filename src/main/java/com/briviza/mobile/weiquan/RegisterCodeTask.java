/*
 * Handles the two registration steps that return only success or failure. The result is parsed
 * with an empty key. A SEND_CODE_TASK success starts the resend countdown and moves the flipper on
 * only when switchNext is set. Any other task name's success stops the countdown and always moves
 * on. A failed result shows the server's message.
 */
package com.briviza.mobile.weiquan;

import com.android.volley.toolbox.ResponseHandler;
import com.briviza.mobile.weiquan.actions.ResponseParser;
import com.briviza.mobile.weiquan.actions.ToastHelper;
import com.briviza.mobile.weiquan.bean.Result;

class RegisterCodeTask extends ResponseHandler {

    private String taskName;
    final RegisterActivity activity;

    public RegisterCodeTask(RegisterActivity activity, String taskName) {
        super();
        this.activity = activity;
        this.taskName = taskName;
    }

    public Result parseResult(String ret) {
        return ResponseParser.parseResult(ret, "");
    }

    @Override
    public Object parse(Object response) {
        return parseResult((String) response);
    }

    public void handleResult(Result result) {
        if (result.isSuccess()) {
            if (taskName.equals("SEND_CODE_TASK")) {
                activity.timer.start();
                // switchNext decides whether sending a code also advances the flipper. When it is
                // false, the code is resent on the current page.
                if (activity.switchNext) {
                    activity.viewFlipper.showNext();
                }
            } else {
                // The timer is cancelled before advancing, so onFinish does not run and the code
                // button is not reset.
                activity.timer.cancel();
                activity.viewFlipper.showNext();
            }
        } else {
            ToastHelper.showToast(activity, result.getMessage());
        }
    }

    @Override
    public void onResponse(Object result) {
        handleResult((Result) result);
    }

}
