package com.briviza.mobile.weiquan.adapter;

import android.view.View;

import com.briviza.mobile.weiquan.bean.MessageData;
import com.briviza.mobile.weiquan.actions.AppUtils;

/**
 * Opens the profile of the message's friend when the avatar is tapped.
 */
class MessageClickListener implements View.OnClickListener {

    final MessageAdapter adapter;

    MessageClickListener(MessageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The tag is set in MessageAdapter.bindView, so it holds the row's MessageData.
        MessageData data = (MessageData) v.getTag();
        AppUtils.openUserProfile(adapter.context, data.getFriend_user_id());
    }
}
