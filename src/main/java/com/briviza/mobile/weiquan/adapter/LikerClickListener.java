/*
 * Handles a liker avatar tap by passing its own User's id to AppUtils.openUserHome; it holds the
 * user instead of reading a tag, so LikerListAdapter creates one per bind.
 */
package com.briviza.mobile.weiquan.adapter;

import android.view.View;

import com.briviza.mobile.weiquan.bean.User;
import com.briviza.mobile.weiquan.actions.AppUtils;

class LikerClickListener implements View.OnClickListener {
    final LikerListAdapter adapter;
    final User user;

    LikerClickListener(final LikerListAdapter adapter, final User user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        AppUtils.openUserHome(adapter.context, user.getUser_id());
    }
}
