/*
 * On click, marks the input bar active and collapses the more panel and the expression and button
 * containers. It shows the normal emoticon button and hides the checked one.
 */
package com.briviza.mobile.weiquan.chat;

import android.view.View;

import com.briviza.mobile.beauty.R;

class ShowExpressionPanelListener implements View.OnClickListener {
    final ChatActivity activity;

    ShowExpressionPanelListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.inputBar.setBackgroundResource(R.drawable.chat_input_bar_bg_active);
        this.activity.morePanel.setVisibility(View.GONE);
        this.activity.emoticonsNormalButton.setVisibility(View.VISIBLE);
        this.activity.emoticonsCheckedButton.setVisibility(View.INVISIBLE);
        this.activity.expressionContainer.setVisibility(View.GONE);
        this.activity.buttonContainer.setVisibility(View.GONE);
    }
}
