/*
 * Applies the reply to one DetailActivity request, chosen by taskType, to that activity's state
 * and views. parse picks the ResponseParser key for the task, onResponse passes the Result to
 * handleResult, and handleResult branches on taskType again: it shows and caches the detail,
 * appends a page of comments, inserts a just-posted comment, toggles the like state, or closes
 * after a delete. A failed Result shows its message, and a null Result is ignored.
 */
package com.briviza.mobile.weiquan;

import android.view.View;

import com.android.volley.toolbox.ResponseHandler;
import com.briviza.mobile.weiquan.actions.AppUtils;
import com.briviza.mobile.weiquan.actions.DateUtil;
import com.briviza.mobile.weiquan.actions.ResponseParser;
import com.briviza.mobile.weiquan.actions.ToastHelper;
import com.briviza.mobile.weiquan.app.AppContext;
import com.briviza.mobile.weiquan.bean.QuanItemDetail;
import com.briviza.mobile.weiquan.bean.Result;
import com.briviza.mobile.weiquan.bean.User;
import com.briviza.mobile.weiquan.bean.UserBean;

import java.util.List;

class DetailTaskCallback extends ResponseHandler {
	final DetailActivity activity;
	private String taskType;

	public DetailTaskCallback(DetailActivity activity, String taskType) {
		this.activity = activity;
		this.taskType = taskType;
	}

	public void handleResult(Result result) {
		if (result != null && result.isSuccess()) {
			// 获取用户信息
			User user = AppContext.getInstance().getLoginUser();
			if (taskType.equals("GET_DETAIL_TASK")) {// 获取详细信息
				// 显示更新
				QuanItemDetail detail = (QuanItemDetail) result
						.getData();
				activity.showDetail(detail);
				AppUtils.saveData(activity.cacheKey, detail);
			} else if (taskType.equals("GET_COMMENT_TASK")) {// 获取评论
				// The server's finished flag ends paging: hasMore becomes false once the last page
				// of comments has arrived.
				activity.hasMore = !result.isFinished();
				List commentData = (List) result.getData();
				// Each page is appended to the existing comments, not swapped in.
				activity.comments.addItems(commentData);
				activity.adapter.notifyDataSetChanged();
				activity.loadingView.setVisibility(View.GONE);
			} else if (taskType.equals("ADD_COMMENT_TASK")) {// 添加评论
				// 添加评论成功
				UserBean comment = new UserBean();
				comment.setUser_id(user.getUser_id());
				comment.setNick_name(user.getNick_name());
				comment.setFace_img(user.getUser_face());
				comment.setText(activity.commentEdit.getText().toString());
				comment.setAdd_time(DateUtil.format(System.currentTimeMillis()));
				activity.comments.addItem(comment);
				// Pre-increment stores the new count before the header shows it, e.g. 4 becomes 5
				// in both places.
				activity.detailHeader.setCommentCount(++activity.commentCount);

				// 刷新界面
				activity.adapter.notifyDataSetChanged();
				activity.listView.setSelection(activity.listView.getBottom());
				activity.commentEdit.setText("");
				activity.commentEdit.clearFocus();
				activity.commentLayout.setVisibility(View.GONE);
				ToastHelper.show(activity, "发表评论成功");
			} else if (taskType.equals("DELETE_LIKE_TASK")) {
				// is_like is kept as a string flag, "2" after an unlike and "1" after a like, kept
				// in step with the button's selected state and the header's liked users.
				activity.quanDetail.setIs_like("2");
				activity.likeButton.setSelected(false);
				activity.detailHeader.removeLikeUser(user);
				activity.adapter.notifyDataSetChanged();
			} else if (taskType.equals("ADD_LIKE_TASK")) {
				activity.quanDetail.setIs_like("1");
				activity.likeButton.setSelected(true);
				activity.detailHeader.addLikeUser(user);
				activity.adapter.notifyDataSetChanged();
			} else if (taskType.equals("DELETE_DETAIL_TASK")) {
				// 删除说说成功提示
				ToastHelper.show(activity, "删除说说");
				activity.finish();
			}
		} else if (result != null) {
			ToastHelper.show(activity, result.getMessage());
		}

	}

	public Result parseResult(String data) {
		if (taskType.equals("GET_DETAIL_TASK")) {// 获取详细信息
			// Detail and comment replies carry their data under their own keys; every other task
			// uses an empty key, since handleResult reads only the success flag or message for
			// them.
			return ResponseParser.parseResult(data, "result_comments_detail");
		} else if (taskType.equals("GET_COMMENT_TASK")) {// 获取评论
			return ResponseParser.parseResult(data, "result_comments");
		}
		return ResponseParser.parseResult(data, "");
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
