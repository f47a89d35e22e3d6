/*
 * Picasso target for one content row. When a bitmap arrives, it sets the image view's height so
 * the picture spans the screen width less 16dp at its own aspect ratio, then shows it. A failure
 * or the prepare step does nothing.
 */
package com.briviza.mobile.weiquan.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.briviza.mobile.weiquan.actions.DensityUtil;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

class DetailImageCallback implements Target {

    final DetailContentHolder holder;
    
    DetailImageCallback(DetailContentHolder holder) {
        this.holder = holder;
    }
    
    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        // Here we try to figure out the best way to resize the image.
        double deviceWidth = DensityUtil.getScreenWidth(holder.owner.context)
            - DensityUtil.dpToPx(holder.owner.context, 16.0F);
        double realWidth = bitmap.getWidth();
        // With a 1080px screen at density 3, 16dp is 48px, giving 1032; a 516x400 bitmap then
        // gives a ratio of 2.0 and a height of 800.
        double ratio = deviceWidth / realWidth;

        ViewGroup.LayoutParams layoutParams = holder.image.getLayoutParams();
        layoutParams.height = (int) (ratio * bitmap.getHeight());

        holder.image.setImageBitmap(bitmap);
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }

}
