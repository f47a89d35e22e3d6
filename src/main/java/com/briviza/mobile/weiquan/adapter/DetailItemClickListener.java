/*
 * Handles taps on a content row's media, taking the row's QuanImgItem from the view tag set in
 * DetailAdapter.getView. An image (type 2) opens PhotoGalleryActivity with the owner's imageUrls
 * and this row's gallery index. A video (type 3) opens a web view with the item's title and
 * getV_url.
 */
package com.briviza.mobile.weiquan.adapter;

import android.content.Intent;
import android.view.View;

import com.briviza.mobile.weiquan.PhotoGalleryActivity;
import com.briviza.mobile.weiquan.bean.QuanImgItem;
import com.briviza.mobile.weiquan.actions.AppUtils;

import java.util.ArrayList;

class DetailItemClickListener implements View.OnClickListener {

    final DetailAdapter owner;
    final int           position;

    DetailItemClickListener(DetailAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        QuanImgItem item = (QuanImgItem) v.getTag();
        // 2: 图片, 3: 视频
        if (item.getType() == 2) {
            Intent intent = new Intent(owner.context, PhotoGalleryActivity.class);
            // SparseIntArray.get returns 0 for a missing key, so a position that was never cached
            // opens the first image.
            intent.putExtra("index", owner.imagePositions.get(position));
            intent.putExtra("images", (ArrayList<String>) owner.imageUrls);
            owner.context.startActivity(intent);
        } else if (item.getType() == 3) {
            AppUtils.openWebView(owner.context, item.getTitle(), item.getV_url());
        }
    }

}
