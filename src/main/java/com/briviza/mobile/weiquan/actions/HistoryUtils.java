/*
 * Stores a user, the last location, a rating flag and the search history in two private
 * SharedPreferences files, "user" and "history". Every write uses commit, so it is finished on
 * disk before the method returns.
 */
package com.briviza.mobile.weiquan.actions;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.briviza.mobile.weiquan.bean.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HistoryUtils {

	private static SharedPreferences prefs(Context context, String name) {
		return context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public static void saveUser(Context context, User user) {
		prefs(context, "user").edit().putString("user_id", user.getUser_id())
				.putString("user_name", user.getUser_name())
				.putString("user_face", user.getUser_face())
				.putString("face", user.getFace())
				.putString("face_img", user.getFace_img())
				.putString("nick_name", user.getNick_name())
				.putString("signature", user.getSignature()).commit();
	}

	// null when no user is saved
	public static User loadUser(Context context) {
		SharedPreferences p = prefs(context, "user");
		// The user_id key alone decides whether a user is saved.
		if (!p.contains("user_id")) {
			return null;
		}
		User user = new User();
		user.setUser_id(p.getString("user_id", null));
		user.setUser_name(p.getString("user_name", null));
		user.setUser_face(p.getString("user_face", null));
		user.setFace(p.getString("face", null));
		user.setFace_img(p.getString("face_img", null));
		user.setNick_name(p.getString("nick_name", null));
		user.setSignature(p.getString("signature", null));
		return user;
	}

	public static void clearUser(Context context) {
		// Empties the whole "user" file.
		prefs(context, "user").edit().clear().commit();
	}

	public static void saveLocation(Context context, String location) {
		prefs(context, "history").edit().putString("location", location).commit();
	}

	// Opening the market (to rate the app) unlocks the score-gated items.
	public static void markMarketOpened(Context context) {
		prefs(context, "history").edit().putBoolean("market_opened", true).commit();
	}

	public static boolean isScoreUnlocked(Context context) {
		return prefs(context, "history").getBoolean("market_opened", false);
	}

	public static void clearHistory(Context context) {
		// Removes only the search words; the location and the market flag stay.
		prefs(context, "history").edit().remove("search_history").commit();
	}

	// Newest first, each word once, at most 10 words.
	public static void addHistory(Context context, String word) {
		List<String> words = getHistory(context);
		// Removing first keeps each word once: with "a", "b", "c" saved, adding "b" stores "b",
		// "a", "c".
		words.remove(word);
		words.add(0, word);
		// With ten words saved, an eleventh new word pushes the oldest out.
		prefs(context, "history").edit().putString("search_history",
				TextUtils.join("\n", words.subList(0, Math.min(10, words.size())))).commit();
	}

	public static List<String> getHistory(Context context) {
		// Words are stored joined by newlines; a missing key gives an empty string and so an empty
		// list.
		String words = prefs(context, "history").getString("search_history", "");
		List<String> list = new ArrayList<String>();
		if (words.length() > 0)
			list.addAll(Arrays.asList(words.split("\n")));
		return list;
	}
}
