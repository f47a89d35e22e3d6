/*
 * Handles avatar taps in SayListAdapter rows: the view's tag is the row's QuanItemModel, set at
 * each bind, and its user id goes to AppUtils.openUserHome with the adapter's context.
 */
package com.briviza.mobile.weiquan.adapter;

import android.view.View;

import com.briviza.mobile.weiquan.bean.QuanItemModel;
import com.briviza.mobile.weiquan.actions.AppUtils;

class AvatarClickListener implements View.OnClickListener {
    final SayListAdapter adapter;

    AvatarClickListener(SayListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        QuanItemModel model = (QuanItemModel) v.getTag();
        AppUtils.openUserHome(adapter.context, model.getUser_id());
    }
}
