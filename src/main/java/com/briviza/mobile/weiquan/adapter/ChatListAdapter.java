/*
 * Backs a two-sided chat list of ChatModel messages kept in one list in the order they are added.
 * Each row's view type comes from comparing the sender's user id with the current user's id, so
 * the user's own messages use the right-hand layout and all others the left. getView inflates the
 * layout for that type only when no recycled view is given, and caches the content, time and
 * avatar views in an IconTextViewHolder. It then fills in the text, the time formatted by DateUtil
 * and the sender's avatar loaded with Picasso.
 */
package com.briviza.mobile.weiquan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.briviza.mobile.beauty.R;
import com.briviza.mobile.weiquan.bean.ChatModel;
import com.briviza.mobile.weiquan.actions.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class ChatListAdapter extends BaseAdapter {
    private List<ChatModel> messages;
    private Context context;
    private LayoutInflater inflater;

    /**
     * Both type values are below the count of 3 from getViewTypeCount, as ListView requires every
     * type to lie between zero and that count minus one.
     */
    private static final int LEFT_MESSAGE_ITEM_TYPE = 1;
    private static final int RIGHT_MESSAGE_ITEM_TYPE = 2;
    private String currentUserId;

    /**
     * userId must be non-null, because getItemViewType calls equals on it for every row.
     */
    public ChatListAdapter(Context context, String userId) {
        this.context = context;
        currentUserId = userId;
        this.messages = new ArrayList<ChatModel>();
        inflater = LayoutInflater.from(context);
    }

    public ChatModel getMessage(int position) {
        return messages.get(position);
    }

    public List<ChatModel> getMessages() {
        return messages;
    }

    /**
     * Neither add method calls notifyDataSetChanged, so rows added here appear only after the
     * adapter is notified.
     */
    public void addMessage(ChatModel model) {
        messages.add(model);
    }

    public void addMessages(List<ChatModel> models) {
        messages.addAll(models);
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return getMessage(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        final ChatModel message = messages.get(position);
        if (currentUserId.equals(message.getFrom().getUser_id())) {
            return RIGHT_MESSAGE_ITEM_TYPE;
        } else {
            return LEFT_MESSAGE_ITEM_TYPE;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IconTextViewHolder holder;

        // A recycled convertView already has this row's layout, because ListView only hands back
        // views of the same item type.
        if (convertView == null) {
            int viewType = getItemViewType(position);
            if (viewType == LEFT_MESSAGE_ITEM_TYPE) {
                convertView = inflater.inflate(R.layout.weiquan_chat_item_left_layout, parent, false);
            } else {
                convertView = inflater.inflate(R.layout.weiquan_chat_item_right_layout, parent, false);
            }
            holder = new IconTextViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.chat_content);
            holder.subtitle = (TextView) convertView.findViewById(R.id.chat_listitem_time);
            holder.icon = (ImageView) convertView.findViewById(R.id.chat_userPhoto);
            convertView.setTag(holder);
        } else {
            holder = (IconTextViewHolder) convertView.getTag();
        }

        ChatModel message = messages.get(position);

        holder.title.setText(message.getText());
        String time = DateUtil.formatTime(message.getAdd_time());
        holder.subtitle.setText(time);

        String logoUrl = message.getFrom().getUser_face();
        Picasso.with(context).load(logoUrl).fit().placeholder(R.drawable.ic_default_avatar).into(holder.icon);

        return convertView;
    }
}
