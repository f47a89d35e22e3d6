package com.briviza.mobile.weiquan.chat;

import android.view.MotionEvent;
import android.view.View;

class HidePanelsTouchListener implements View.OnTouchListener {
    final ChatActivity activity;

    HidePanelsTouchListener(ChatActivity org) {
        this.activity = org;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        this.activity.hideKeyboard();
        this.activity.morePanel.setVisibility(8);
        this.activity.emoticonsNormalButton.setVisibility(0);
        this.activity.emoticonsCheckedButton.setVisibility(4);
        this.activity.expressionContainer.setVisibility(8);
        this.activity.buttonContainer.setVisibility(8);
        return false;
    }
}
