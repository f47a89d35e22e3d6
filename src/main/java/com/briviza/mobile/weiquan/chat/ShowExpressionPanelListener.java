package com.briviza.mobile.weiquan.chat;

import android.view.View;

import com.briviza.mobile.beauty.R;

class ShowExpressionPanelListener implements View.OnClickListener {
    final ChatActivity activity;

    ShowExpressionPanelListener(ChatActivity org) {
        this.activity = org;
    }

    @Override
    public void onClick(View v) {
        this.activity.inputBar.setBackgroundResource(R.drawable.chat_input_bar_bg_active);
        this.activity.morePanel.setVisibility(8);
        this.activity.emoticonsNormalButton.setVisibility(0);
        this.activity.emoticonsCheckedButton.setVisibility(4);
        this.activity.expressionContainer.setVisibility(8);
        this.activity.buttonContainer.setVisibility(8);
    }
}
