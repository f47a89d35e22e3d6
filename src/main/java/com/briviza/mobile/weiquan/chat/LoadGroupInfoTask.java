package com.briviza.mobile.weiquan.chat;

import android.app.Activity;

import com.briviza.mobile.weiquan.api.ApiUrls;
import com.briviza.mobile.weiquan.chat.bean.ChatUserItem;
import com.briviza.mobile.weiquan.util.AppLog;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

// Fetches a group's members from the server (act easemob_group) on a worker thread and shows them in GroupDetailsActivity.
class LoadGroupInfoTask implements Runnable {
	final ChatManager manager;
	final String groupId;
	final Activity activity;

	LoadGroupInfoTask(ChatManager org, String id, Activity act) {
		this.manager = org;
		this.groupId = id;
		this.activity = act;
	}

	@Override
	public void run() {
		try {
			String url = ApiUrls.getEasemobGroupUrl(manager.appContext.getLoginUserId(), groupId);
			com.a.a.x reply = new com.a.a.z().a(new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8)).l();
			if (!"1".equals(reply.b("code").c())) {
				throw new Exception(reply.b("msg").c());
			}
			ArrayList<ChatUserItem> users = new ArrayList<ChatUserItem>(Arrays.asList(new com.a.a.j().a(reply.b("data"), ChatUserItem[].class)));
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					((GroupDetailsActivity) activity).adapter.setUserItems(users);
				}
			});
		} catch (Exception e) {
			AppLog.debug("ChatHelp", "获取群信息失败: " + e.getMessage());
		}
	}
}
