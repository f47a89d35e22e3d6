/*
 * Handles the final step of registration or password reset, parsed under the result_login key. A
 * REGISTER_FINISH_TASK success stores the returned user in AppContext and history, notifies
 * observers of a login, and toasts. A RESET_FINISH_TASK success only toasts. Any success then
 * closes the activity; a failed result shows the server message and keeps it open.
 */
package com.briviza.mobile.weiquan;

import com.android.volley.toolbox.ResponseHandler;
import com.briviza.mobile.beauty.R;
import com.briviza.mobile.weiquan.actions.HistoryUtils;
import com.briviza.mobile.weiquan.actions.ResponseParser;
import com.briviza.mobile.weiquan.actions.ToastHelper;
import com.briviza.mobile.weiquan.app.AppContext;
import com.briviza.mobile.weiquan.bean.Result;
import com.briviza.mobile.weiquan.bean.User;

class RegisterTask extends ResponseHandler {

    private String taskName;
    final RegisterActivity activity;

    public RegisterTask(RegisterActivity activity, String taskName) {
        super();
        this.activity = activity;
        this.taskName = taskName;
    }

    public Result parseResult(String ret) {
        return ResponseParser.parseResult(ret, "result_login");
    }

    @Override
    public Object parse(Object response) {
        return parseResult((String) response);
    }

    public void handleResult(Result result) {
        if (result.isSuccess()) {
            if (taskName.equals("REGISTER_FINISH_TASK")) {
                User user = (User) result.getData();
                // The user is set on AppContext before the login notification, so observers that
                // react to it can read the new user.
                AppContext.getInstance().setUser(user);
                HistoryUtils.saveUser(activity, user);
                AppContext.getInstance().notifyObservers("login");
                ToastHelper.showToast(activity, R.string.weiquan_register_success);
            } else if (taskName.equals("RESET_FINISH_TASK")) {
                // A reset returns to the previous screen without signing the user in.
                ToastHelper.showToast(activity, R.string.weiquan_reset_userpass_success);
            }
            // This is outside the name checks, so a success for any task name closes the screen.
            activity.finish();
        } else {
            ToastHelper.showToast(activity, result.getMessage());
        }
    }

    @Override
    public void onResponse(Object result) {
        handleResult((Result) result);
    }

}
