/*
 * Feeds MarketBean recommendations to a RecyclerView as cards with an image, title and price.
 * onCreateViewHolder and onBindViewHolder delegate to createHolder and bindHolder. Each card's
 * root view gets a click listener once at creation and its MarketBean as tag at each bind. Taps go
 * to the OnItemClickListener set through setOnItemClickListener.
 */
package com.briviza.mobile.weiquan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.briviza.mobile.beauty.R;
import com.briviza.mobile.weiquan.bean.MarketBean;

import java.util.ArrayList;
import java.util.List;

public class RecommendAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * The adapter's own list. setItems replaces its contents instead of keeping the caller's list.
     */
    private List<MarketBean> items;
    /**
     * Package-private so RecommendClickListener can read it at tap time. It may stay null.
     */
    OnItemClickListener listener;

    public RecommendAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    private void loadImage(String url, ImageView imageView) {
        if (!TextUtils.isEmpty(url)) {
            Picasso.with(context).load(url).placeholder(R.drawable.weiquan_placeholder_drawable)
                    .into(imageView);
        }
    }

    public RecommendHolder createHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(context).inflate(R.layout.weiquan_market_detail_recomment_view, parent, false);
        // The listener reads the adapter's listener only when clicked, so setOnItemClickListener
        // still works after cards are created.
        view.setOnClickListener(new RecommendClickListener(this));
        RecommendHolder holder = new RecommendHolder(view);
        holder.image = (ImageView) view.findViewById(R.id.item_image);
        holder.description = (TextView) view.findViewById(R.id.item_description);
        holder.price = (TextView) view.findViewById(R.id.item_price);
        return holder;
    }

    public void bindHolder(RecommendHolder holder, int position) {
        MarketBean bean = items.get(position);
        holder.itemView.setTag(bean);
        holder.description.setText(bean.getTitle());
        // Unlike the market rows, a space follows the yuan sign, e.g. ￥ 99.
        holder.price.setText("￥ " + bean.getC_price());
        loadImage(bean.getCover_img(), holder.image);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<MarketBean> items) {
        // A null list leaves the current items untouched. The RecyclerView is not notified here.
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((RecommendHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
