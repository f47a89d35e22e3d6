/*
 * Reads four flags from the private chat_settings preferences file. The class only reads them; a
 * key that was never stored reads as true.
 */
package com.briviza.mobile.weiquan.chat.settings;

import android.content.Context;
import android.content.SharedPreferences;

// The user's chat notification settings, kept in SharedPreferences; all on until changed.
public class ChatSettings {
	private final SharedPreferences prefs;

	private ChatSettings(Context context) {
		prefs = context.getSharedPreferences("chat_settings", Context.MODE_PRIVATE);
	}

	/**
	 * Makes a new object on each call, but every object reads the same preferences file by name.
	 */
	public static ChatSettings getInstance(Context context) {
		return new ChatSettings(context);
	}

	public boolean getMsgNotification() {
		return prefs.getBoolean("msg_notification", true);
	}

	public boolean getMsgSound() {
		return prefs.getBoolean("msg_sound", true);
	}

	public boolean getMsgVibrate() {
		return prefs.getBoolean("msg_vibrate", true);
	}

	public boolean getMsgSpeaker() {
		return prefs.getBoolean("msg_speaker", true);
	}
}
