/*
 * Swaps the activity's input bar background with focus: the active drawable while the watched view
 * has focus, and the normal one once it loses focus.
 */
package com.briviza.mobile.weiquan.chat;

import android.view.View;

import com.briviza.mobile.beauty.R;

class ChatInputFocusListener implements View.OnFocusChangeListener {
    final ChatActivity activity;

    ChatInputFocusListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            this.activity.inputBar.setBackgroundResource(R.drawable.chat_input_bar_bg_active);
        } else {
            this.activity.inputBar.setBackgroundResource(R.drawable.chat_input_bar_bg_normal);
        }
    }
}
