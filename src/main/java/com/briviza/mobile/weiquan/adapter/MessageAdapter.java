/*
 * Shows conversation messages, one row each with the friend's avatar, nickname, message text,
 * formatted time and a count badge. It fills QuanBaseAdapter's hooks: createHolder finds the row
 * views once and attaches a MessageClickListener to the avatar. bindView stores the row's
 * MessageData in the avatar's tag, so a tap opens that friend's profile.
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
import com.briviza.mobile.weiquan.bean.MessageData;
import com.briviza.mobile.weiquan.actions.DateUtil;

import java.util.Date;

/**
 * 消息adapter
 */
public class MessageAdapter extends QuanBaseAdapter<MessageData, QuanItemHolder> {

    /**
     * Package-private so MessageClickListener can pass it when opening a profile.
     */
    Context context;

    public MessageAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.weiquan_message_list_item, parent, false);
    }

    @Override
    public QuanItemHolder createHolder(View view) {
        QuanItemHolder holder = new QuanItemHolder();
        holder.userPhoto = (ImageView) view.findViewById(R.id.message_userPhoto);
        holder.friendName = (TextView) view.findViewById(R.id.message_friend_name);
        holder.content = (TextView) view.findViewById(R.id.message_content);
        holder.time = (TextView) view.findViewById(R.id.message_time);
        holder.count = (TextView) view.findViewById(R.id.message_count);
        holder.userPhoto.setOnClickListener(new MessageClickListener(this));
        return holder;
    }

    @Override
    public void bindView(QuanItemHolder holder, int position) {
        MessageData msg = getItem(position);
        holder.friendName.setText(msg.getFriend_nick_name());
        holder.content.setText(msg.getText());
        // add_time is parsed into a Date, and its millisecond time is then formatted by DateUtil
        // for display.
        Date date = DateUtil.parseDate(msg.getAdd_time());
        holder.time.setText(DateUtil.format(date.getTime()));

        String count = msg.getMsg_count();
        // The badge shows only for a non-empty count other than the string "0". A null, empty or
        // "0" count hides it with GONE.
        if (!TextUtils.isEmpty(count) && !"0".equals(count)) {
            holder.count.setText(count);
            holder.count.setVisibility(View.VISIBLE);
        } else {
            holder.count.setVisibility(View.GONE);
        }
        holder.userPhoto.setTag(msg);
        // fit() scales the avatar to the ImageView's size, and the default avatar shows until the
        // image loads.
        Picasso.with(context).load(msg.getFriend_face_img()).fit().placeholder(R.drawable.ic_default_avatar).into(holder.userPhoto);
    }
}
