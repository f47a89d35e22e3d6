/*
 * Click listener that forwards every click on its view to the activity's loadData.
 */
package com.briviza.mobile.weiquan;

import android.view.View;

class QuanListClickListener implements View.OnClickListener {

    final QuanListActivity activity;

    QuanListClickListener(QuanListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadData();
    }

}
