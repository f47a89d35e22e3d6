/*
 * Puts comment taps behind login: a logged-out user is sent to LoginActivity, and a logged-in tap
 * passes the tapped view, tagged with its row's model, on to the adapter's itemClickListener.
 */
package com.briviza.mobile.weiquan.adapter;

import android.content.Intent;
import android.view.View;

import com.briviza.mobile.weiquan.LoginActivity;
import com.briviza.mobile.weiquan.app.AppContext;

class CommentClickListener implements View.OnClickListener {
    final SayListAdapter adapter;

    CommentClickListener(SayListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (!AppContext.getInstance().isLoggedIn()) {
            Intent userIntent = new Intent(adapter.context, LoginActivity.class);
            adapter.context.startActivity(userIntent);

        } else {
            adapter.itemClickListener.onClick(v);
        }
    }
}
