/*
 * Countdown for the register screen's code button. Each tick writes the remaining whole seconds
 * into the button text. On finish, the button is re-enabled and shows the retry text.
 */
package com.briviza.mobile.weiquan;

import android.os.CountDownTimer;

import com.briviza.mobile.beauty.R;

class RegisterCountDownTimer extends CountDownTimer {

    final RegisterActivity activity;

    public RegisterCountDownTimer(RegisterActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.codeButton.setEnabled(true);
        activity.codeButton.setText(R.string.weiquan_retry_sendcode_text);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates: 59,400 ms left shows as 59 and 999 ms left shows as 0.
        String formatString = activity.getString(R.string.weiquan_register_code_tips, millisUntilFinished / 1000);
        activity.codeButton.setText(formatString);
    }

}
