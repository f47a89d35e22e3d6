/*
 * Applies a successful profile edit from UserDetailActivity, chosen by taskType: nickname,
 * signature or photo. Each branch updates the activity's user object and view, saves the user
 * through HistoryUtils and posts the update notice to the AppContext observers. Every success ends
 * with one toast, and a failure shows the server message. Every task is parsed under the
 * update_photo key.
 */
package com.briviza.mobile.weiquan;

import com.android.volley.toolbox.ResponseHandler;
import com.briviza.mobile.weiquan.actions.HistoryUtils;
import com.briviza.mobile.weiquan.actions.ResponseParser;
import com.briviza.mobile.weiquan.actions.ToastHelper;
import com.briviza.mobile.weiquan.app.AppContext;
import com.briviza.mobile.weiquan.bean.Result;

class UserDetailUpdateCallback extends ResponseHandler {
	final UserDetailActivity activity;
	private String taskType;

	public UserDetailUpdateCallback(UserDetailActivity activity, String taskType) {
		this.activity = activity;
		this.taskType = taskType;
	}

	public void handleResult(Result result) {
		if (result.isSuccess()) {// 成功
			// 刷新界面
			if (taskType.equals("UPDATE_NICKNAME_TASK")) {
				// The new nickname is read back from the edit box, so the box must be unchanged
				// since the request was sent; the signature branch relies on the same.
				String nickname = activity.nicknameEdit.getText().toString();
				activity.user.setNick_name(nickname);
				activity.nicknameText.setText(nickname);
				// 修改本地缓存的用户资料
				HistoryUtils.saveUser(activity, activity.user);
				// 昵称修改，通知更新
				AppContext.getInstance().notifyObservers("update");
				// Flipping back to child 0 follows a text edit; the photo branch leaves the
				// flipper as it is.
				activity.viewFlipper.setDisplayedChild(0);
			} else if (taskType.equals("UPDATE_SIGNATURE_TASK")) {
				String signature = activity.signatureEdit.getText().toString();
				activity.user.setSignature(signature);
				activity.signatureText.setText(signature);
				// 修改本地缓存的用户资料
				HistoryUtils.saveUser(activity, activity.user);
				AppContext.getInstance().notifyObservers("update");
				activity.viewFlipper.setDisplayedChild(0);
			} else if (taskType.equals("UPDATE_USER_PHOTO_TASK")) {
				// For a photo, the string form of the returned data becomes the new face value.
				String face = result.getData().toString();
				// 显示新头像
				activity.showUserFace(face);
				activity.user.setUser_face(face);
				// 修改本地缓存的用户资料
				HistoryUtils.saveUser(activity, activity.user);
				// 头像修改，通知更新
				AppContext.getInstance().notifyObservers("update");
			}
			ToastHelper.show(activity, "更新成功");
		} else {
			ToastHelper.show(activity, result.getMessage());
		}
	}

	public Result parseResult(String data) {
		return ResponseParser.parseResult(data, "update_photo");
	}

	@Override
	public Object parse(Object data) {
		return parseResult((String) data);
	}

	@Override
	public void onResponse(Object result) {
		handleResult((Result) result);
	}
}
