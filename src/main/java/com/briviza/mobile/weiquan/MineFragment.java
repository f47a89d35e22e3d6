/*
 * The "mine" tab shows either a login prompt or the logged-in user's panel. refresh runs once the
 * activity is created and whenever it is called from outside. It chooses between the two views
 * and, for a logged-in user, fills in the name, the signature and the avatar. It then queues a
 * NoticeCountRequest whose MineNoticeTask reply carries the counts that showNoticeCount displays.
 * onClick maps each of the nine wired views to a screen. The home entry opens the user's personal
 * page through AppUtils, and each of the other eight entries starts an activity.
 */
package com.briviza.mobile.weiquan;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.RequestManager;
import com.briviza.mobile.beauty.R;
import com.briviza.mobile.weiquan.actions.AppUtils;
import com.briviza.mobile.weiquan.app.AppContext;
import com.briviza.mobile.weiquan.base.BaseFragment;
import com.briviza.mobile.weiquan.bean.User;
import com.briviza.mobile.weiquan.request.NoticeCountRequest;
import com.squareup.picasso.Picasso;

/**
 * The "mine" tab: asks to log in, or shows the logged-in user with the notice counts and the
 * entries to the user's pages. MainTabsActivity calls refresh on "login", "logout" and "update".
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {

	private View loginView, userView;
	private ImageView faceImage;
	private TextView nameText, signatureText, remindCount, letterCount;

	/** counts: {msg_count, letter_count}, as MineNoticeTask hands them on. */
	static void showNoticeCount(MineFragment fragment, String[] counts) {
		// counts must hold at least two entries: index 0 fills the remind count and index 1 fills
		// the letter count. The text views exist only after onCreateView has run.
		fragment.remindCount.setText(counts[0]);
		fragment.letterCount.setText(counts[1]);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.weiquan_mine_layout, container, false);
		loginView = view.findViewById(R.id.mine_login_view);
		userView = view.findViewById(R.id.mine_user_view);
		faceImage = (ImageView) view.findViewById(R.id.mine_user_face);
		nameText = (TextView) view.findViewById(R.id.mine_user_name);
		signatureText = (TextView) view.findViewById(R.id.mine_user_signature);
		remindCount = (TextView) view.findViewById(R.id.mine_remind_count);
		letterCount = (TextView) view.findViewById(R.id.mine_letter_count);
		// Every one of these nine ids must be in the layout, because the result of findViewById is
		// used without a null check.
		for (int id : new int[] { R.id.mine_login_button, R.id.mine_user_info, R.id.mine_home, R.id.mine_post, R.id.mine_likes, R.id.mine_quans, R.id.mine_reminds, R.id.mine_letters, R.id.mine_setting })
			view.findViewById(id).setOnClickListener(this);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// refresh needs the views that onCreateView created, and onCreateView runs before
		// onActivityCreated.
		refresh();
	}

	public void refresh() {
		AppContext app = AppContext.getInstance();
		boolean loggedIn = app.isLoggedIn();
		// When logged out, only the visibility changes. The user's texts and counts keep whatever
		// they last showed.
		loginView.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
		userView.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
		if (loggedIn) {
			User user = app.getLoginUser();
			nameText.setText(user.getNick_name());
			signatureText.setText(user.getSignature());
			// Picasso shows the default avatar until the face image at this URL has loaded into
			// faceImage.
			Picasso.with(context).load(user.getUser_face()).placeholder(R.drawable.ic_default_avatar).into(faceImage);
			// Counts are fetched again on every refresh for the logged-in user.
			RequestManager.getInstance().getRequestQueue().add(new NoticeCountRequest(user.getUser_id()), new MineNoticeTask(this));
		}
	}

	@Override
	public void onClick(View v) {
		// A click from any view not listed here does nothing.
		int id = v.getId();
		if (id == R.id.mine_login_button) {
			startActivity(new Intent(context, LoginActivity.class));
		} else if (id == R.id.mine_user_info) {
			startActivity(new Intent(context, UserDetailActivity.class));
		} else if (id == R.id.mine_home) {
			AppUtils.openPersonal(context, AppContext.getInstance().getLoginUserId());
		} else if (id == R.id.mine_post) {
			startActivity(new Intent(context, PostActivity.class));
		} else if (id == R.id.mine_likes) {
			startActivity(new Intent(context, UserLikeActivity.class));
		} else if (id == R.id.mine_quans) {
			startActivity(new Intent(context, UserQuanActivity.class));
		} else if (id == R.id.mine_reminds) {
			startActivity(new Intent(context, RemindActivity.class));
		} else if (id == R.id.mine_letters) {
			startActivity(new Intent(context, MessageActivity.class));
		} else if (id == R.id.mine_setting) {
			startActivity(new Intent(context, SettingActivity.class));
		}
	}
}
