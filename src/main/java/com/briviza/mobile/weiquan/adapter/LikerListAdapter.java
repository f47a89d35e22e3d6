/*
 * Shows one tappable avatar per User through the createView, createHolder and bindView overrides
 * of QuanBaseAdapter. Each bind loads the user's face with Picasso and sets a fresh
 * LikerClickListener that carries that user.
 */
package com.briviza.mobile.weiquan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.briviza.mobile.beauty.R;
import com.briviza.mobile.weiquan.base.QuanBaseAdapter;
import com.briviza.mobile.weiquan.bean.User;

public class LikerListAdapter extends QuanBaseAdapter<User, LikerHolder> {

    Context context;

    public LikerListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.details_liker_item, parent, false);
    }

    @Override
    public LikerHolder createHolder(View view) {
        LikerHolder holder = new LikerHolder();
        holder.image = (ImageView) view.findViewById(R.id.details_like_img);
        return holder;
    }

    @Override
    public void bindView(LikerHolder holder, int position) {
        User user = getItem(position);
        String faceImgUrl = user.getFace();
        // Uses getFace unless it is null or empty, then falls back to getUser_face.
        faceImgUrl = TextUtils.isEmpty(faceImgUrl) ? user.getUser_face() : faceImgUrl;
        // Tagged with the context so Picasso can pause or cancel this screen's requests as a
        // group.
        Picasso.with(context).load(faceImgUrl).fit().tag(context).into(holder.image);
        // A new listener on each bind replaces the one on a recycled view, so a tap opens the user
        // currently shown.
        holder.image.setOnClickListener(new LikerClickListener(this, user));
    }
}
