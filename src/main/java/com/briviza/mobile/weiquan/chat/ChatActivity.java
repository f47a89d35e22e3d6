/*
 * Builds the chat screen from its extras, binds the message list to the SDK conversation through
 * MessageAdapter, and routes input through onClick and through helper listeners that are each
 * given this activity. Text and voice both go through send, which addresses the message, hands it
 * to EMChatManager with this activity as the callback, and scrolls to the last row. onSuccess and
 * onError then redraw the rows. Receivers and the group listener added in onCreate are removed in
 * onDestroy, so each addition there needs its removal here.
 */
package com.briviza.mobile.weiquan.chat;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.briviza.mobile.beauty.R;
import com.briviza.mobile.weiquan.base.BaseActivity;
import com.briviza.mobile.weiquan.chat.adapter.ExpressionAdapter;
import com.briviza.mobile.weiquan.chat.adapter.MessageAdapter;
import com.briviza.mobile.weiquan.chat.d.r;
import com.easemob.LoadCallback;
import com.easemob.chat.EMContact;
import com.easemob.chat.EMMessage;
import com.easemob.chat.FileMessageBody;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.ChatType;
import com.easemob.chat.EMChatManager;
import com.easemob.util.VoiceRecorder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

// A chat with one user (extras chatType 1, userId) or a group (chatType 2, groupId): its messages with older ones paged
// in at the top, text with expressions and voice to send, receipts, and for a group its details, leaving and its end.
public class ChatActivity extends BaseActivity implements View.OnClickListener, LoadCallback {
	MessageAdapter adapter;
	ListView listView;
	EMConversation conversation;
	int chatType;
	String toChatUsername;
	boolean isLoading, hasMoreData = true;
	View loadMoreProgressBar, inputBar, morePanel, emoticonsNormalButton, emoticonsCheckedButton, expressionContainer,
			buttonContainer, keyboardModeButton, recordingContainer;
	private View voiceModeButton, pressToSpeakButton, sendButton;
	EditText messageEditText;
	PowerManager.WakeLock wakeLock;
	TextView recordingHint;
	VoiceRecorder voiceRecorder = new VoiceRecorder();
	/**
	 * Every receiver registered through register, kept so onDestroy can unregister each one.
	 */
	private final List<BroadcastReceiver> receivers = new ArrayList<BroadcastReceiver>();
	/**
	 * Set only for group chats; it stays null in a single chat, which onDestroy checks before
	 * removing it.
	 */
	private GroupChangeListener groupChangeListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chat_activity);
		// A missing extra gives 1. The id extra is userId only when chatType is 1, while the
		// details button, the group listener and the GroupChat type switch on only when it is 2.
		chatType = getIntent().getIntExtra("chatType", 1);
		toChatUsername = getIntent().getStringExtra(chatType == 1 ? "userId" : "groupId");
		((TextView) findViewById(R.id.chat_title)).setText(toChatUsername);
		listView = (ListView) findViewById(R.id.chat_list);
		loadMoreProgressBar = findViewById(R.id.chat_load_more);
		inputBar = findViewById(R.id.chat_input_bar);
		morePanel = findViewById(R.id.chat_more);
		emoticonsNormalButton = findViewById(R.id.chat_emoticons_normal);
		emoticonsCheckedButton = findViewById(R.id.chat_emoticons_checked);
		expressionContainer = findViewById(R.id.chat_expressions);
		buttonContainer = findViewById(R.id.chat_buttons);
		keyboardModeButton = findViewById(R.id.chat_keyboard_mode);
		voiceModeButton = findViewById(R.id.chat_voice_mode);
		pressToSpeakButton = findViewById(R.id.chat_press_to_speak);
		sendButton = findViewById(R.id.chat_send);
		messageEditText = (EditText) findViewById(R.id.chat_input);
		recordingContainer = findViewById(R.id.chat_recording_container);
		recordingHint = (TextView) findViewById(R.id.chat_recording_hint);
		// All five ids go to onClick; an id that onClick does not test by name falls into its
		// voice/keyboard branch.
		for (int id : new int[] {R.id.chat_group_details, R.id.chat_emoticons_normal, R.id.chat_keyboard_mode, R.id.chat_voice_mode, R.id.chat_send}) {
			findViewById(id).setOnClickListener(this);
		}
		findViewById(R.id.chat_group_details).setVisibility(chatType == 2 ? View.VISIBLE : View.GONE);
		// The checked emoticon button has its own listener instead of onClick, which is why it is
		// not in the id loop above.
		emoticonsCheckedButton.setOnClickListener(new ShowExpressionPanelListener(this));
		messageEditText.setOnFocusChangeListener(new ChatInputFocusListener(this));
		pressToSpeakButton.setOnTouchListener(new VoiceRecordTouchListener(this));
		List<String> expressions = new ArrayList<String>();
		// Names run from ee_1 to ee_N, where N is r.CODES.length, with the delete entry last. With
		// three codes the list is ee_1, ee_2, ee_3, delete_expression. ExpressionAdapter looks
		// each name up as a drawable, so the names must match packaged drawables.
		for (int i = 1; i <= r.CODES.length; i++) {
			expressions.add("ee_" + i);
		}
		expressions.add("delete_expression");
		ExpressionAdapter expressionAdapter = new ExpressionAdapter(this, expressions);
		((GridView) expressionContainer).setAdapter(expressionAdapter);
		((GridView) expressionContainer).setOnItemClickListener(new ExpressionItemClickListener(this, expressionAdapter));
		wakeLock = ((PowerManager) getSystemService(POWER_SERVICE)).newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "weiquan:chat");

		conversation = EMChatManager.getInstance().getConversation(toChatUsername);
		// The adapter reads this conversation's message list on every call, so the list shows
		// whatever the conversation holds at the next refresh.
		adapter = new MessageAdapter(this, conversation);
		listView.setAdapter(adapter);
		// Starts at the last row, the newest message.
		listView.setSelection(adapter.getCount() - 1);
		listView.setOnScrollListener(new ChatHistoryScrollListener(this));
		listView.setOnTouchListener(new HidePanelsTouchListener(this));
		// New messages, read receipts and delivery receipts each go through register, so onDestroy
		// can unregister them.
		register(new NewMessageReceiver(this), EMChatManager.NEW_MESSAGE);
		register(new ReadReceiptReceiver(this), EMChatManager.READ_ACK);
		register(new DeliveryReceiptReceiver(this), EMChatManager.DELIVERY_ACK);
		if (chatType == 2) {
			groupChangeListener = new GroupChangeListener(this);
			EMGroupManager.getInstance().addGroupChangeListener(groupChangeListener);
		}
	}

	// ahead of the SDK's notifier and ChatManager's read receipts, which hear only what no open chat took
	private void register(BroadcastReceiver receiver, String action) {
		IntentFilter filter = new IntentFilter(action);
		filter.setPriority(3);
		// RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside this app.
		registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED);
		// Recorded here because onDestroy unregisters only what this list holds.
		receivers.add(receiver);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		for (BroadcastReceiver receiver : receivers) {
			unregisterReceiver(receiver);
		}
		if (groupChangeListener != null) {
			EMGroupManager.getInstance().removeGroupChangeListener(groupChangeListener);
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.chat_send) {
			String text = messageEditText.getText().toString();
			// Empty input sends nothing, and the box is cleared only after send has taken the
			// message.
			if (text.length() > 0) {
				EMMessage message = new EMMessage();
				message.text = text;
				send(message);
				messageEditText.setText("");
			}
		} else if (id == R.id.chat_emoticons_normal) {
			// Replaces the button panel with the expression grid and swaps in the checked emoticon
			// button, whose clicks go to ShowExpressionPanelListener instead of here.
			hideKeyboard();
			morePanel.setVisibility(View.VISIBLE);
			emoticonsNormalButton.setVisibility(View.INVISIBLE);
			emoticonsCheckedButton.setVisibility(View.VISIBLE);
			expressionContainer.setVisibility(View.VISIBLE);
			buttonContainer.setVisibility(View.GONE);
		} else if (id == R.id.chat_group_details) {
			// Request code 1 is what onActivityResult matches before it leaves the group.
			startActivityForResult(new Intent(this, GroupDetailsActivity.class).putExtra("groupId", toChatUsername), 1);
		} else {
			// voice mode: hold to talk instead of the text box; keyboard mode: back to the text box
			boolean voice = id == R.id.chat_voice_mode;
			hideKeyboard();
			morePanel.setVisibility(View.GONE);
			// Voice mode hides the voice button, text box and send button and shows the keyboard
			// button and press-to-speak; keyboard mode reverses each of these.
			voiceModeButton.setVisibility(voice ? View.GONE : View.VISIBLE);
			keyboardModeButton.setVisibility(voice ? View.VISIBLE : View.GONE);
			pressToSpeakButton.setVisibility(voice ? View.VISIBLE : View.GONE);
			messageEditText.setVisibility(voice ? View.GONE : View.VISIBLE);
			sendButton.setVisibility(voice ? View.GONE : View.VISIBLE);
		}
	}

	// the group details' leave button: leave the group and close its chat
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK with request 1 leaves the group; backing out of the details screen
		// returns RESULT_CANCELED and keeps the chat open.
		if (requestCode == 1 && resultCode == RESULT_OK) {
			// Leaving runs on its own thread, and the chat finishes at once without waiting for
			// it.
			new Thread(new LeaveGroupTask(this, toChatUsername)).start();
			finish();
		}
	}

	void hideKeyboard() {
		// The window token comes from the focused view, so with nothing focused there is no
		// keyboard call to make.
		if (getCurrentFocus() != null) {
			((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		}
	}

	void sendVoice(String path, String name, String lengthSecs, boolean isResend) {
		// A missing recording sends nothing. lengthSecs must parse as a decimal int, such as "7",
		// or parseInt throws.
		if (new File(path).exists()) {
			EMMessage message = new EMMessage();
			message.type = EMMessage.Type.VOICE;
			message.body = new FileMessageBody(new File(path), Integer.parseInt(lengthSecs));
			send(message);
		}
	}

	private void send(EMMessage message) {
		// Every outgoing message is addressed here, so onClick and sendVoice only fill in content
		// and type.
		message.to = new EMContact(toChatUsername);
		message.chatType = chatType == 2 ? ChatType.GroupChat : ChatType.Chat;
		EMChatManager.getInstance().sendMessage(message, this);
		// Redraws and scrolls to the last row at once, before the send result reaches onSuccess or
		// onError.
		adapter.refresh();
		listView.setSelection(adapter.getCount() - 1);
	}

	// a sent message's result: its row shows whether it failed
	@Override
	public void onSuccess() {
		adapter.notifyDataSetChanged();
	}

	/**
	 * Progress is ignored; only the final result redraws the rows.
	 */
	@Override
	public void onProgress(int progress, String status) {
	}

	@Override
	public void onError(int code, String message) {
		adapter.notifyDataSetChanged();
	}
}
