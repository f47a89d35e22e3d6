/*
 * Lays out MarketWord items as rows of up to four cells, each showing an optional text and an
 * image. getCount reports rows rather than words, and bindView maps row position p to words 4p
 * through 4p+3, hiding cells past the end of the data. Each cell's click listener is attached once
 * in createHolder. At tap time it reads the MarketWord that bindView stored in the cell's tag and
 * opens the market list for that word.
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
import com.briviza.mobile.weiquan.bean.MarketWord;

public class MarketNavAdapter extends MultiTypeAdapter<MarketWord, MarketNavHolder> {
    /**
     * Package-private so NavItemClickListener can start activities with it.
     */
    Context context;

    public MarketNavAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * One listener per cell, made when the holder is created. It carries no position, so the word
     * it acts on comes only from the view's tag set in bindView.
     */
    private void bindClickListener(View view) {
        view.setOnClickListener(new NavItemClickListener(this));
    }

    /**
     * Null or empty text removes the label with GONE, so it takes no space in the cell.
     */
    private void bindText(TextView textView, String text) {
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    private void loadImage(String url, ImageView imageView) {
        if (!TextUtils.isEmpty(url)) {
            Picasso.with(context).load(url).placeholder(R.drawable.weiquan_placeholder_drawable)
                    .into(imageView);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent, int viewtype) {
        return inflater.inflate(R.layout.weiquan_market_nav_item, parent, false);
    }

    @Override
    public MarketNavHolder createHolder(View view, int viewtype) {
        MarketNavHolder holder = new MarketNavHolder();

        holder.layout1 = view.findViewById(R.id.item_layout1);
        holder.layout2 = view.findViewById(R.id.item_layout2);
        holder.layout3 = view.findViewById(R.id.item_layout3);
        holder.layout4 = view.findViewById(R.id.item_layout4);

        bindClickListener(holder.layout1);
        bindClickListener(holder.layout2);
        bindClickListener(holder.layout3);
        bindClickListener(holder.layout4);

        holder.image1 = (ImageView) view.findViewById(R.id.item_image1);
        holder.image2 = (ImageView) view.findViewById(R.id.item_image2);
        holder.image3 = (ImageView) view.findViewById(R.id.item_image3);
        holder.image4 = (ImageView) view.findViewById(R.id.item_image4);

        holder.text1 = (TextView) view.findViewById(R.id.item_text1);
        holder.text2 = (TextView) view.findViewById(R.id.item_text2);
        holder.text3 = (TextView) view.findViewById(R.id.item_text3);
        holder.text4 = (TextView) view.findViewById(R.id.item_text4);

        return holder;
    }

    @Override
    public void bindView(MarketNavHolder holder, int position, int viewtype) {
        // Turns the row position into the index of the row's first word, e.g. row 2 starts at word
        // 8.
        int index = 4 * position;
        MarketWord word = getItem(index);
        bindText(holder.text1, word.getText());
        loadImage(word.getCover_img(), holder.image1);
        holder.layout1.setTag(word);
        // The first cell always has a word, because getCount only reports rows that start inside
        // the data.
        holder.layout1.setVisibility(View.VISIBLE);

        // Each further cell is filled only if the item count reaches it. Setting VISIBLE again
        // undoes an INVISIBLE left by an earlier bind if the holder is reused.
        if (getItemCount() > index + 1) {
            word = getItem(index + 1);
            bindText(holder.text2, word.getText());
            loadImage(word.getCover_img(), holder.image2);
            holder.layout2.setTag(word);
            holder.layout2.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the empty cell's space, so the filled cells of a
            // short last row stay in their columns.
            holder.layout2.setVisibility(View.INVISIBLE);
        }

        if (getItemCount() > index + 2) {
            word = getItem(index + 2);
            bindText(holder.text3, word.getText());
            loadImage(word.getCover_img(), holder.image3);
            holder.layout3.setTag(word);
            holder.layout3.setVisibility(View.VISIBLE);
        } else {
            holder.layout3.setVisibility(View.INVISIBLE);
        }

        if (getItemCount() > index + 3) {
            word = getItem(index + 3);
            bindText(holder.text4, word.getText());
            loadImage(word.getCover_img(), holder.image4);
            holder.layout4.setTag(word);
            holder.layout4.setVisibility(View.VISIBLE);
        } else {
            holder.layout4.setVisibility(View.INVISIBLE);
        }
    }

    // Each row holds up to four words.
    @Override
    public int getCount() {
        int count = super.getCount();
        // Rounds up. 0 words give 0 rows and 8 give 2. 6 also give 2, with the second row holding
        // words 4 and 5 and two invisible cells.
        return count % 4 == 0 ? count / 4 : count / 4 + 1;
    }
}
