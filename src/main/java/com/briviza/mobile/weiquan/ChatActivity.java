package com.briviza.mobile.weiquan;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.toolbox.RequestManager;
import com.briviza.mobile.beauty.R;
import com.briviza.mobile.weiquan.actions.AppUtils;
import com.briviza.mobile.weiquan.actions.DateUtil;
import com.briviza.mobile.weiquan.adapter.ChatListAdapter;
import com.briviza.mobile.weiquan.app.AppContext;
import com.briviza.mobile.weiquan.base.BaseActivity;
import com.briviza.mobile.weiquan.bean.ChatModel;
import com.briviza.mobile.weiquan.request.LetterListRequest;
import com.briviza.mobile.weiquan.request.SendLetterRequest;
import com.briviza.mobile.weiquan.widget.UIToolBar;

import java.util.List;

/**
 * Letters between the current user and one friend (extra "userId"; "nickName" titles the screen).
 * The newest letters load on start and again every 30 s while the screen is open (ChatTask posts
 * ChatUpdateRunnable on handler); a sent letter shows at once and the next load confirms it.
 */
public class ChatActivity extends BaseActivity implements View.OnClickListener {

	boolean hasMore;
	String cacheKey;
	final Handler handler = new Handler();
	private ChatListAdapter adapter;
	private ListView listView;
	private EditText input;
	private String userId, friendId;
	private boolean closed;

	/** The loaded letters replace the shown ones. */
	static void showData(ChatActivity activity, List<ChatModel> data) {
		// A null list, as from an empty cache, leaves the shown letters as they are.
		if (data == null)
			return;
		// Clearing first also drops letters that onClick added locally, so only the loaded list is
		// shown from here on.
		activity.adapter.getMessages().clear();
		activity.adapter.addMessages(data);
		activity.adapter.notifyDataSetChanged();
		activity.listView.setSelection(activity.adapter.getCount() - 1);
	}

	/**
	 * Queues a letter-list request and drops any poll still waiting. onCreate calls it with false
	 * and an empty minId for the first load.
	 */
	void loadLetters(boolean bottom, String minId) {
		// one poll at a time: a pending one is dropped, and none starts once the screen is closed
		handler.removeCallbacksAndMessages(null);
		if (!closed)
			RequestManager.getInstance().getRequestQueue().add(new LetterListRequest(userId, friendId, bottom, minId), new ChatTask(this, "GET_LETTER_LIST_TASK"));
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weiquan_chat_layout);
		String name = getIntent().getStringExtra("nickName");
		((UIToolBar) findViewById(R.id.weiquan_toolbar)).setTitle(name != null ? name : getTitle());
		userId = AppContext.getInstance().getLoginUserId();
		friendId = getIntent().getStringExtra("userId");
		// One cache file per user and friend pair, so chats with different friends never share
		// cached letters.
		cacheKey = "chat_" + userId + "_" + friendId + ".data";
		listView = (ListView) findViewById(R.id.chat_listview);
		input = (EditText) findViewById(R.id.chat_input);
		findViewById(R.id.chat_send).setOnClickListener(this);
		adapter = new ChatListAdapter(this, userId);
		listView.setAdapter(adapter);
		// Cached letters show at once, before the first load returns.
		showData(this, (List<ChatModel>) AppUtils.readCacheObject(cacheKey));
		loadLetters(false, "");
	}

	@Override
	public void onClick(View v) {
		// Trimmed, so a text of spaces alone counts as empty and is not sent.
		String text = input.getText().toString().trim();
		if (text.length() == 0) {
			Toast.makeText(this, R.string.weiquan_letter_empty, Toast.LENGTH_SHORT).show();
			return;
		}
		// The local copy carries only sender, text and time. It stays until the next load replaces
		// the list.
		RequestManager.getInstance().getRequestQueue().add(new SendLetterRequest(userId, friendId, text), new ChatTask(this, "SET_LETTER_TASK"));
		ChatModel letter = new ChatModel();
		letter.setFrom(AppContext.getInstance().getLoginUser());
		letter.setText(text);
		letter.setAdd_time(DateUtil.format(System.currentTimeMillis()));
		adapter.addMessage(letter);
		adapter.notifyDataSetChanged();
		listView.setSelection(adapter.getCount() - 1);
		input.setText("");
	}

	@Override
	protected void onDestroy() {
		// Set before the callbacks are removed, so a reply that arrives later cannot start another
		// poll through loadLetters.
		closed = true;
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
