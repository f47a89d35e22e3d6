/*
 * Collapses the chat's input extras on any touch: hides the soft keyboard, the more panel and the
 * expression and button containers, and resets the emoticon toggles.
 */
package com.briviza.mobile.weiquan.chat;

import android.view.MotionEvent;
import android.view.View;

class HidePanelsTouchListener implements View.OnTouchListener {
    final ChatActivity activity;

    HidePanelsTouchListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        this.activity.hideKeyboard();
        this.activity.morePanel.setVisibility(View.GONE);
        this.activity.emoticonsNormalButton.setVisibility(View.VISIBLE);
        this.activity.emoticonsCheckedButton.setVisibility(View.INVISIBLE);
        this.activity.expressionContainer.setVisibility(View.GONE);
        this.activity.buttonContainer.setVisibility(View.GONE);
        // Returning false leaves the event to the view's own handling.
        return false;
    }
}
