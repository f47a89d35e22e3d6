/*
 * Shows one MarketType per row as a name and a cover image, using MultiTypeAdapter's hooks.
 * createView inflates the row, createHolder finds its two views once, and bindView fills them from
 * the item at the position.
 */
package com.briviza.mobile.weiquan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.briviza.mobile.beauty.R;
import com.briviza.mobile.weiquan.base.MultiTypeAdapter;
import com.briviza.mobile.weiquan.bean.MarketType;

public class MarketTypeAdapter extends MultiTypeAdapter<MarketType, MarketTypeHolder> {
    private Context context;

    public MarketTypeAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Skips null or empty URLs. Otherwise Picasso shows the placeholder drawable while the image
     * loads into the view.
     */
    private void loadImage(String url, ImageView imageView) {
        if (!TextUtils.isEmpty(url)) {
            Picasso.with(context).load(url).placeholder(R.drawable.weiquan_placeholder_drawable)
                    .into(imageView);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent, int viewtype) {
        return inflater.inflate(R.layout.weiquan_market_type_item, parent, false);
    }

    @Override
    public MarketTypeHolder createHolder(View view, int viewtype) {
        MarketTypeHolder holder = new MarketTypeHolder();
        holder.name = (TextView) view.findViewById(R.id.item_text);
        holder.image = (ImageView) view.findViewById(R.id.item_image);
        return holder;
    }

    @Override
    public void bindView(MarketTypeHolder holder, int position, int viewtype) {
        // The name goes straight to setText, so a null name shows as empty text.
        MarketType type = getItem(position);
        holder.name.setText(type.getName());
        loadImage(type.getCover_img(), holder.image);
    }
}
