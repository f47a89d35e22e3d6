/*
 * Reads everything from the conversation on each call: the count, the items and their positions
 * come straight from getAllMessages, so refresh needs only notifyDataSetChanged. Each row is a
 * recycled chat_message_item view, aligned right for own messages and left for others. The message
 * is tagged on the content and image views so the shared onClick can find it.
 */
package com.briviza.mobile.weiquan.chat.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briviza.mobile.beauty.R;
import com.briviza.mobile.weiquan.chat.ShowBigImage;
import com.briviza.mobile.weiquan.chat.ShowNormalFileActivity;
import com.briviza.mobile.weiquan.chat.d.ImageCache;
import com.briviza.mobile.weiquan.chat.d.r;
import com.easemob.chat.EMMessage;
import com.easemob.chat.MessageDirection;
import com.easemob.chat.MessageStatus;

import java.io.File;

// The rows of a chat, oldest first: text with expressions, voice, picture or file, the sender's name, and on own
// messages whether they failed, arrived or were read. A single chat's received message is acknowledged as read once shown.
public class MessageAdapter extends BaseAdapter implements View.OnClickListener {
	private final Activity activity;
	private final com.easemob.chat.EMConversation conversation;

	public MessageAdapter(Activity activity, com.easemob.chat.EMConversation conversation) {
		this.activity = activity;
		this.conversation = conversation;
	}

	public EMMessage getMessage(int position) {
		// Positions index the conversation's current list directly, so a position past its end
		// throws.
		return conversation.getAllMessages().get(position);
	}

	public void refresh() {
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return conversation.getAllMessages().size();
	}

	@Override
	public Object getItem(int position) {
		return getMessage(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so a row's id shifts when messages are inserted before it.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only a null convertView is inflated; a recycled row keeps its old contents until the
		// code below overwrites them.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.chat_message_item, parent, false);
		}
		EMMessage message = getMessage(position);
		boolean mine = message.direct == MessageDirection.SEND;
		((LinearLayout) convertView).setGravity(mine ? Gravity.RIGHT : Gravity.LEFT);
		((TextView) convertView.findViewById(R.id.chat_msg_from)).setText(message.getFrom());
		TextView content = (TextView) convertView.findViewById(R.id.chat_msg_content);
		ImageView image = (ImageView) convertView.findViewById(R.id.chat_msg_image);
		// Pictures use the image view and every other type uses the text view.
		content.setVisibility(message.type == EMMessage.Type.IMAGE ? View.GONE : View.VISIBLE);
		image.setVisibility(message.type == EMMessage.Type.IMAGE ? View.VISIBLE : View.GONE);
		// Both views carry the message so onClick works from whichever one was tapped.
		content.setTag(message);
		image.setTag(message);
		// Voice plays through its own listener and a file opens through onClick. Other types get
		// null, which clears a listener left over on a recycled row.
		content.setOnClickListener(message.type == EMMessage.Type.VOICE ? new VoicePlayListener(message, activity) : message.type == EMMessage.Type.FILE ? this : null);
		if (message.type == EMMessage.Type.TXT) {
			content.setText(r.getSmileText(activity, message.text));
		} else if (message.type == EMMessage.Type.VOICE) {
			// Shows the voice length followed by two apostrophes: a length of 12 shows as 12''.
			content.setText(message.body.length + "''");
		} else if (message.type == EMMessage.Type.FILE) {
			content.setText(message.body.fileName);
		} else {
			// Any type other than text, voice or file ends up here, images included. The thumbnail
			// is looked up by the local path, and the placeholder shows when it is not cached.
			Bitmap thumb = ImageCache.getInstance().get(message.body.getLocalUrl());
			if (thumb != null) {
				image.setImageBitmap(thumb);
			} else {
				image.setImageResource(R.drawable.weiquan_placeholder_drawable);
			}
			image.setOnClickListener(this);
		}
		// Starts empty so that a received message's row clears any status left on a recycled row.
		String status = "";
		if (mine) {
			// Failure outranks receipts, and read outranks delivered. A message both delivered and
			// acked shows 已读; one with neither shows nothing.
			status = message.status == MessageStatus.FAIL ? "发送失败" : message.isAcked ? "已读" : message.isDelivered ? "已送达" : "";
		} else if (!message.isAcked && message.getChatType() == com.easemob.chat.ChatType.Chat) {
			message.isAcked = true;
			com.easemob.chat.EMChatManager.getInstance().ackMessageRead(message.getFrom(), message.getMsgId());
		}
		((TextView) convertView.findViewById(R.id.chat_msg_status)).setText(status);
		return convertView;
	}

	// a picture opens at full size; a file opens when it is here, else downloads first
	@Override
	public void onClick(View v) {
		// The tag set in getView gives the message; only file content views and picture views get
		// this listener.
		EMMessage message = (EMMessage) v.getTag();
		File file = new File(message.body.getLocalUrl());
		if (message.type == EMMessage.Type.IMAGE) {
			// Both paths go along so ShowBigImage can download the picture when the local file is
			// absent.
			activity.startActivity(new Intent(activity, ShowBigImage.class).putExtra("localpath", file.getPath()).putExtra("remotepath", message.body.getRemoteUrl()));
		} else if (file.exists()) {
			com.easemob.util.FileUtils.openFile(file, activity);
		} else {
			activity.startActivity(new Intent(activity, ShowNormalFileActivity.class).putExtra("msgid", message.getMsgId()));
		}
	}
}
