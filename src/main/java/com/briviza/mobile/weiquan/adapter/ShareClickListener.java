/*
 * Shares the post tagged on the tapped share button: it builds a title, text, link and icon url
 * from the QuanItemModel, hands them to the adapter's single ShareHelper and opens it.
 */
package com.briviza.mobile.weiquan.adapter;

import android.view.View;

import com.briviza.mobile.beauty.R;
import com.briviza.mobile.weiquan.bean.QuanItemModel;

import java.util.List;

class ShareClickListener implements View.OnClickListener {
    final SayListAdapter adapter;

    ShareClickListener(SayListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        QuanItemModel model = (QuanItemModel) v.getTag();
        String title = model.getTitle();
        String shareUrl = model.getShare_url();
        // The link is appended with no separator: text "Hi" and url "u" give "Hiu".
        String content = model.getText() + shareUrl;
        List<String> imgs = model.getImg();
        String iconUrl = (imgs != null && imgs.size() > 0) ? imgs.get(0) : null;
        adapter.shareHelper.setShareContent(title, content, shareUrl, iconUrl, R.drawable.ic_share);
        adapter.shareHelper.openShare();
    }
}
