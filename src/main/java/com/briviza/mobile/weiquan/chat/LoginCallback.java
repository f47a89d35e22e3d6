package com.briviza.mobile.weiquan.chat;

import com.briviza.mobile.weiquan.util.ImageLoaderHelper;
import com.easemob.LoadCallback;

// The chat login's result; the client loads its conversations itself once logged in.
class LoginCallback implements LoadCallback {
	final ChatManager manager;

	LoginCallback(ChatManager manager) {
		this.manager = manager;
	}

	@Override
	public void onSuccess() {
		ImageLoaderHelper.debug("ChatHelp", "登录聊天服务器成功");
	}

	@Override
	public void onProgress(int progress, String status) {
	}

	/**
	 * A failed login is only logged; nothing here retries or tells the user.
	 */
	@Override
	public void onError(int code, String message) {
		ImageLoaderHelper.debug("ChatHelp", "登录聊天服务器失败: " + code + " " + message);
	}
}
