/*
 * Profile editor for the logged-in user, built on three children of one ViewFlipper: child 0 shows
 * face, nickname and signature, and children 1 and 2 hold the nickname and signature editors. Each
 * save or new face goes through update, which queues the request with a UserDetailUpdateCallback
 * and a task name saying which field changed. The face is picked through AppUtils.pickPhoto and
 * comes back in onActivityResult as bytes, sent as Base64.
 */
package com.briviza.mobile.weiquan;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.android.volley.toolbox.TaskRequest;
import com.android.volley.toolbox.RequestManager;
import com.briviza.mobile.beauty.R;
import com.briviza.mobile.weiquan.actions.AppUtils;
import com.briviza.mobile.weiquan.actions.ToastHelper;
import com.briviza.mobile.weiquan.app.AppContext;
import com.briviza.mobile.weiquan.base.BaseActivity;
import com.briviza.mobile.weiquan.bean.User;
import com.briviza.mobile.weiquan.request.UpdateFaceRequest;
import com.briviza.mobile.weiquan.request.UpdateNicknameRequest;
import com.briviza.mobile.weiquan.request.UpdateSignatureRequest;
import com.briviza.mobile.weiquan.widget.UIToolBar;
import com.squareup.picasso.Picasso;

import java.io.IOException;

/**
 * Edits the logged-in user's profile. The flipper's first child shows it; the second and third
 * edit the nickname and the signature. The face comes from the camera or the gallery.
 */
public class UserDetailActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Read once in onCreate; the editors are filled from it each time they open.
	 */
	User user;
	EditText nicknameEdit, signatureEdit;
	TextView nicknameText, signatureText;
	ViewFlipper viewFlipper;
	private ImageView faceImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weiquan_user_detail_layout);
		user = AppContext.getInstance().getLoginUser();
		((UIToolBar) findViewById(R.id.weiquan_toolbar)).setTitle(getTitle());
		viewFlipper = (ViewFlipper) findViewById(R.id.user_detail_flipper);
		faceImage = (ImageView) findViewById(R.id.user_detail_face);
		nicknameText = (TextView) findViewById(R.id.user_detail_nickname);
		signatureText = (TextView) findViewById(R.id.user_detail_signature);
		nicknameEdit = (EditText) findViewById(R.id.user_detail_nickname_edit);
		signatureEdit = (EditText) findViewById(R.id.user_detail_signature_edit);
		for (int id : new int[] { R.id.user_detail_face, R.id.user_detail_nickname, R.id.user_detail_signature, R.id.user_detail_nickname_save, R.id.user_detail_signature_save })
			findViewById(id).setOnClickListener(this);
		nicknameText.setText(user.getNick_name());
		signatureText.setText(user.getSignature());
		showUserFace(user.getUser_face());
	}

	void showUserFace(String url) {
		// The default avatar shows while the image loads.
		Picasso.with(this).load(url).placeholder(R.drawable.ic_default_avatar).into(faceImage);
	}

	/**
	 * The task name is passed to the callback along with this activity.
	 */
	private void update(TaskRequest request, String taskType) {
		RequestManager.getInstance().getRequestQueue().add(request, new UserDetailUpdateCallback(this, taskType));
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.user_detail_face) {
			AppUtils.pickPhoto(this, "更换头像");
		} else if (id == R.id.user_detail_nickname) {
			// Filled from the user each time, so an edit left by pressing back isn't kept.
			nicknameEdit.setText(user.getNick_name());
			viewFlipper.setDisplayedChild(1);
		} else if (id == R.id.user_detail_signature) {
			signatureEdit.setText(user.getSignature());
			viewFlipper.setDisplayedChild(2);
		} else if (id == R.id.user_detail_nickname_save) {
			update(new UpdateNicknameRequest(user.getUser_id(), nicknameEdit.getText().toString()), "UPDATE_NICKNAME_TASK");
		} else if (id == R.id.user_detail_signature_save) {
			update(new UpdateSignatureRequest(user.getUser_id(), signatureEdit.getText().toString()), "UPDATE_SIGNATURE_TASK");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick or one with no data returns silently.
		if (resultCode != RESULT_OK || data == null)
			return;
		byte[] bytes;
		try {
			// The camera flag is chosen by the request code; any other code reads the data as a
			// gallery pick.
			bytes = AppUtils.readPickedImage(this, data, requestCode == AppUtils.REQUEST_CAMERA);
		} catch (IOException e) {
			// A read failure shows its message and sends nothing.
			ToastHelper.show(this, e.getMessage());
			return;
		}
		// NO_WRAP keeps the Base64 on one line, without the line breaks the default flags insert.
		update(new UpdateFaceRequest(user.getUser_id(), Base64.encodeToString(bytes, Base64.NO_WRAP)), "UPDATE_USER_PHOTO_TASK");
	}

	@Override
	public void onBackPressed() {
		// Back from either editor returns to the profile page instead of leaving.
		if (viewFlipper.getDisplayedChild() != 0) {
			viewFlipper.setDisplayedChild(0);
		} else {
			super.onBackPressed();
		}
	}
}
