/*
 * Runs off the UI thread. It builds the group URL from the logged-in user and the group id, reads
 * the whole reply as UTF-8 JSON, and on code "1" turns data into ChatUserItem objects, which the
 * UI thread then hands to the details adapter.
 */
package com.briviza.mobile.weiquan.chat;

import android.app.Activity;

import com.briviza.mobile.weiquan.api.ApiUrls;
import com.briviza.mobile.weiquan.chat.bean.ChatUserItem;
import com.briviza.mobile.weiquan.util.ImageLoaderHelper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

// Fetches a group's members from the server (act easemob_group) on a worker thread and shows them in GroupDetailsActivity.
class LoadGroupInfoTask implements Runnable {
	final ChatManager manager;
	final String groupId;
	final Activity activity;

	LoadGroupInfoTask(ChatManager manager, String groupId, Activity activity) {
		this.manager = manager;
		this.groupId = groupId;
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			String url = ApiUrls.getEasemobGroupUrl(manager.appContext.getLoginUserId(), groupId);
			JsonObject reply = JsonParser.parseString(new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
			// A missing code or msg field also throws. Like any network or parse failure, it ends
			// in the log line below and leaves the grid unchanged.
			if (!"1".equals(reply.get("code").getAsString())) {
				throw new Exception(reply.get("msg").getAsString());
			}
			ArrayList<ChatUserItem> users = new ArrayList<ChatUserItem>(Arrays.asList(new Gson().fromJson(reply.get("data"), ChatUserItem[].class)));
			// The cast runs later on the UI thread, outside this try, so activity must be a
			// GroupDetailsActivity.
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					((GroupDetailsActivity) activity).adapter.setUserItems(users);
				}
			});
		} catch (Exception e) {
			ImageLoaderHelper.debug("ChatHelp", "获取群信息失败: " + e.getMessage());
		}
	}
}
