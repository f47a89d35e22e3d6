/*
 * Shows the group id as the title and fills the member grid through ChatUserAdapter once
 * ChatManager.loadGroupInfo delivers the members. A leave request goes back to ChatActivity only
 * as a result code; this screen does not leave the group itself.
 */
package com.briviza.mobile.weiquan.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.briviza.mobile.beauty.R;
import com.briviza.mobile.weiquan.app.AppContext;
import com.briviza.mobile.weiquan.base.BaseActivity;
import com.briviza.mobile.weiquan.chat.adapter.ChatUserAdapter;

// A group's members (extra groupId); the leave button returns RESULT_OK to the chat, which leaves the group.
public class GroupDetailsActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Refers to the live screen for code that has no other reference to it. onDestroy clears it
	 * only if no newer instance has taken its place, so a later screen keeps its reference when an
	 * older one is destroyed after it.
	 */
	static GroupDetailsActivity instance;
	ChatUserAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		setContentView(R.layout.chat_group_details);
		String groupId = getIntent().getStringExtra("groupId");
		((TextView) findViewById(R.id.group_name)).setText(groupId);
		adapter = new ChatUserAdapter(this, R.layout.chat_group_member_item, 0, 0);
		((GridView) findViewById(R.id.group_members)).setAdapter(adapter);
		findViewById(R.id.group_leave).setOnClickListener(this);
		ChatManager.getInstance(AppContext.getInstance()).loadGroupInfo(this, groupId);
	}

	@Override
	public void onClick(View v) {
		// Any click here means leave, since the leave button is the only view given this listener.
		setResult(RESULT_OK);
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (instance == this) {
			instance = null;
		}
	}
}
