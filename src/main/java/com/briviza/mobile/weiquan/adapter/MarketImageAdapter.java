/*
 * Shows a list of MarketBean items, one row per item, each with a cover image, title, price,
 * want-to-buy and comment counts and a name. It fills three MultiTypeAdapter hooks. createView
 * inflates the row layout, createHolder looks up its child views once into a MarketImageHolder,
 * and bindView fills those views from the item at the given position.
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
import com.briviza.mobile.weiquan.bean.MarketBean;

public class MarketImageAdapter extends MultiTypeAdapter<MarketBean, MarketImageHolder> {
    /**
     * The base class is also given this context; this copy is used for Picasso requests and string
     * resources in bindView.
     */
    private Context context;

    public MarketImageAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * TextUtils.isEmpty covers both null and empty URLs, so neither starts a request. Otherwise
     * Picasso shows the placeholder drawable until the image arrives.
     */
    private void loadImage(String url, ImageView imageView) {
        if (!TextUtils.isEmpty(url)) {
            Picasso.with(context).load(url).placeholder(R.drawable.weiquan_placeholder_drawable)
                    .into(imageView);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent, int viewtype) {
        return inflater.inflate(R.layout.weiquan_market_image_item, parent, false);
    }

    @Override
    public MarketImageHolder createHolder(View view, int viewtype) {
        MarketImageHolder holder = new MarketImageHolder();
        holder.image = (ImageView) view.findViewById(R.id.item_image);
        holder.title = (TextView) view.findViewById(R.id.item_title);
        holder.price = (TextView) view.findViewById(R.id.item_price);
        holder.buy = (TextView) view.findViewById(R.id.item_buy);
        holder.comment = (TextView) view.findViewById(R.id.item_comment);
        holder.name = (TextView) view.findViewById(R.id.item_name);
        return holder;
    }

    @Override
    public void bindView(MarketImageHolder holder, int position, int viewtype) {
        MarketBean bean = getItem(position);
        holder.title.setText(bean.getTitle());
        // Puts a yuan sign directly in front of the value, e.g. a c_price of 99 shows as ￥99.
        holder.price.setText("￥" + bean.getC_price());
        // The count is passed as a format argument to a string resource, so that resource decides
        // the wording around the number.
        holder.buy.setText(context.getString(R.string.weiquan_market_item_buy, bean.getWantbuy_count()));
        holder.comment.setText(context.getString(R.string.weiquan_market_item_comment, bean.getComment_count()));
        holder.name.setText(bean.getQuan_name());
        loadImage(bean.getCover_img(), holder.image);
    }
}
