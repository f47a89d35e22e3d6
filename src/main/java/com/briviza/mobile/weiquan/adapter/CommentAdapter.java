/*
 * Shows each comment, a UserBean, in a row with its name, text, floor label, relative time, an
 * optional quote block and an avatar loaded by Picasso. QuanBaseAdapter calls createView and
 * createHolder for a new row and bindView for each position. The avatar listener is created once
 * per holder and reads the UserBean that bindView stores as the avatar's tag, so it sees the row's
 * current comment.
 */
package com.briviza.mobile.weiquan.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.briviza.mobile.beauty.R;
import com.briviza.mobile.weiquan.base.QuanBaseAdapter;
import com.briviza.mobile.weiquan.bean.UserBean;
import com.briviza.mobile.weiquan.actions.DateUtil;

import java.util.Map;

public class CommentAdapter extends QuanBaseAdapter<UserBean, CommentViewHolder> {

    Context context;
    
    public CommentAdapter(Context context) {
        super(context);
        this.context = context;
    }
    
    /**
     * The first three positions get fixed words, and later ones are numbered from one: position 3
     * gives "4楼" and position 9 gives "10楼".
     */
    private CharSequence floorName(int position) {
        String ret = "";
        switch (position) {
            case 0:
                ret = "沙发";
                break;
            case 1:
                ret = "板凳";
                break;
            case 2:
                ret = "地板";
                break;
            default:
                ret = (position + 1) + "楼";
                break;
        }
        return ret;
    }
    
    /**
     * Builds an HTML snippet and renders it with Html.fromHtml: a "引用：" prefix, the quoted name
     * and relative time in colored font tags, a line break, then the quoted text. A missing "name"
     * or "text" key appends the string "null".
     */
    private CharSequence buildQuoteText(Map<String, String> quote) {
        StringBuilder builder = new StringBuilder();
        builder.append("引用：");
        builder.append("<font color='#383838'>");
        builder.append(quote.get("name"));
        builder.append("</font> ");
        
        builder.append("发表于 ");
        builder.append("<font color='#383838'>");
        builder.append(DateUtil.formatTimeAgo(quote.get("time")));
        builder.append("</font>");
        builder.append("<br/>");
        
        builder.append(quote.get("text"));
        
        return Html.fromHtml(builder.toString());
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.weiquan_comment_item_layout, parent, false);
    }

    @Override
    public CommentViewHolder createHolder(View convertView) {
        CommentViewHolder holder = new CommentViewHolder();
        holder.avatar = (ImageView) convertView.findViewById(R.id.details_comment_item_photo);
        holder.name = (TextView) convertView.findViewById(R.id.details_comment_item_name);
        holder.content = (TextView) convertView.findViewById(R.id.details_comment_item_content);
        holder.floor = (TextView) convertView.findViewById(R.id.details_comment_item_floor);
        holder.time = (TextView) convertView.findViewById(R.id.details_comment_item_time);
        holder.quote = (TextView) convertView.findViewById(R.id.details_comment_item_quote);
        
        // One listener per holder is enough because it takes the comment from the tag, not from a
        // fixed position.
        holder.avatar.setOnClickListener(new CommentAvatarClickListener(this));
        
        return holder;
    }

    @Override
    public void bindView(CommentViewHolder holder, int position) {
        UserBean item = getItem(position);
        holder.avatar.setTag(item);
        
        holder.name.setText(item.getNick_name());
        holder.content.setText(item.getText());
        holder.floor.setText(floorName(position));
        holder.time.setText(DateUtil.formatTimeAgo(item.getAdd_time()));
        
        Map<String, String> quote = item.getPtext();
        // The quote view is hidden when the map is null or empty, so a recycled row never keeps
        // another comment's quote.
        if (quote != null && quote.size() > 0) {
            holder.quote.setText(buildQuoteText(quote));
            holder.quote.setVisibility(View.VISIBLE);
        } else {
            holder.quote.setVisibility(View.GONE);
        }
        
        String imgUrl = item.getFace_img();
        // Falls back to getUser_face when getFace_img is null or empty.
        if (TextUtils.isEmpty(imgUrl)) {
            imgUrl = item.getUser_face();
        }
        
        // fit scales the image to the avatar view, the placeholder shows until it loads, and the
        // context tag groups these requests in Picasso.
        com.squareup.picasso.Picasso.with(context)
            .load(imgUrl)
            .fit()
            .placeholder(R.drawable.ic_default_avatar)
            .tag(context)
            .into(holder.avatar);
    }
    
}
