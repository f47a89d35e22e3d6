/*
 * Shows one row per QuanModel through the createView, createHolder and bindView overrides of
 * QuanBaseAdapter. The row layout is inflated, its views are looked up once into a QuanHolder, and
 * each bind fills them from the model at that position. A row shows the slogan, a formatted
 * new-say count, the name, the logo loaded by Picasso, the getQuan_fans list in a UIImageViewBar
 * and a notice icon.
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
import com.briviza.mobile.weiquan.base.QuanBaseAdapter;
import com.briviza.mobile.weiquan.bean.QuanModel;
import com.briviza.mobile.weiquan.widget.UIImageViewBar;

public class QuanAdapter extends QuanBaseAdapter<QuanModel, QuanHolder> {

    private Context context;

    public QuanAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.weiquan_main_list_item, parent, false);
    }

    @Override
    public QuanHolder createHolder(View view) {
        QuanHolder holder = new QuanHolder();
        holder.avatar = (ImageView) view.findViewById(R.id.weiquan_list_avatar);
        holder.noticeIcon = (ImageView) view.findViewById(R.id.weiquan_notice_icon);
        holder.titleText = (TextView) view.findViewById(R.id.weiquan_list_title);
        holder.numberText = (TextView) view.findViewById(R.id.weiquan_list_number);
        holder.descriptionText = (TextView) view.findViewById(R.id.weiquan_list_description);
        holder.imageBar = (UIImageViewBar) view.findViewById(R.id.weiquan_list_imagebar);
        return holder;
    }

    @Override
    public void bindView(QuanHolder holder, int position) {
        QuanModel model = getItem(position);

        // A null or empty slogan is replaced by the weiquan_no_data string, so the description
        // line is never blank.
        String description = TextUtils.isEmpty(model.getQuan_slogan()) ? context.getString(R.string.weiquan_no_data)
                : model.getQuan_slogan();
        holder.descriptionText.setText(description);

        // getNew_say_count fills the format argument of weiquan_index_list_nuber, so that string
        // must hold one placeholder matching the count's type.
        String numberText = context.getResources().getString(R.string.weiquan_index_list_nuber,
                model.getNew_say_count());
        holder.numberText.setText(numberText);
        holder.titleText.setText(model.getQuan_name());

        // No placeholder is set, so Picasso clears a recycled row's old logo and the view stays
        // empty until loading finishes.
        Picasso.with(context).load(model.getQuan_logo()).fit().into(holder.avatar);

        holder.imageBar.setItems(model.getQuan_fans());
        // GONE rather than INVISIBLE, so rows without a notice keep no empty room for the icon.
        holder.noticeIcon.setVisibility(model.isNotice() ? View.VISIBLE : View.GONE);
    }
}
