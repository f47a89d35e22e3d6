/*
 * Puts love taps behind login: without a login the user is sent to LoginActivity, otherwise the
 * tapped view, whose tag is the row's model, goes to the adapter's itemClickListener.
 */
package com.briviza.mobile.weiquan.adapter;

import android.content.Intent;
import android.view.View;

import com.briviza.mobile.weiquan.LoginActivity;
import com.briviza.mobile.weiquan.app.AppContext;

class LoveClickListener implements View.OnClickListener {
    final SayListAdapter adapter;

    LoveClickListener(SayListAdapter adapter) {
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
