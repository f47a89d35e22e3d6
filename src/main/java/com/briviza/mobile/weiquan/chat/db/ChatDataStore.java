package com.briviza.mobile.weiquan.chat.db;

import android.content.Context;

// The chat's local store of contacts; nothing reads or writes it yet.
public class ChatDataStore {
	final Context context;

	public ChatDataStore(Context context) {
		this.context = context;
	}
}
