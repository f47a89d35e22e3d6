/*
 * Composes a say from its text, the tags checked among the global say_tags, and photos. Each
 * picked image is written to a temporary file in the "post" cache directory for the photo grid.
 * The same bytes are also kept as Base64 for the upload, so the two lists grow together.
 * Submitting joins the checked tag ids with commas and queues a PostSayRequest for the quan that
 * ApiUrls gives; the reply goes to a PostTask.
 */
package com.briviza.mobile.weiquan;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.android.volley.toolbox.RequestManager;
import com.briviza.mobile.beauty.R;
import com.briviza.mobile.weiquan.actions.AppUtils;
import com.briviza.mobile.weiquan.actions.ToastHelper;
import com.briviza.mobile.weiquan.adapter.QuanTypeAdapter;
import com.briviza.mobile.weiquan.api.ApiUrls;
import com.briviza.mobile.weiquan.app.AppContext;
import com.briviza.mobile.weiquan.base.BaseActivity;
import com.briviza.mobile.weiquan.bean.GlobalModel;
import com.briviza.mobile.weiquan.request.PostSayRequest;
import com.briviza.mobile.weiquan.widget.ImagePickerListener;
import com.briviza.mobile.weiquan.widget.UIPhotoView;
import com.briviza.mobile.weiquan.widget.UIToolBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes a say into the app's quan: its text, the tags checked among the
 * global say_tags and photos from the camera or the gallery. PostTask closes the screen once it is
 * published, or shows why not.
 */
public class PostActivity extends BaseActivity implements View.OnClickListener, ImagePickerListener {

	EditText textEdit;
	ListView tagList;
	UIPhotoView photoView;
	QuanTypeAdapter adapter;
	/** The picked photos: files for the grid, and the same pictures in Base64 for the upload. */
	final List<String> photos = new ArrayList<String>(), images = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weiquan_post_layout);
		((UIToolBar) findViewById(R.id.weiquan_toolbar)).setTitle(getTitle());
		textEdit = (EditText) findViewById(R.id.post_text);
		photoView = (UIPhotoView) findViewById(R.id.post_photos);
		photoView.setOnImagePickerListener(this);
		photoView.setPhotos(photos);
		adapter = new QuanTypeAdapter(this);
		GlobalModel global = AppContext.getInstance().getGlobalModel();
		// Without a global model the tag list stays empty, and any say is sent with an empty tag
		// string.
		if (global != null)
			adapter.setItems(global.getSay_tags());
		tagList = (ListView) findViewById(R.id.post_tags);
		// Multiple-choice mode is what lets getCheckedItemPositions in onClick report every
		// checked row.
		tagList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		tagList.setAdapter(adapter);
		findViewById(R.id.post_submit).setOnClickListener(this);
	}

	@Override
	public void onAddClick() {
		AppUtils.pickPhoto(this, "添加图片");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick, or one that returns no intent, changes nothing.
		if (resultCode != RESULT_OK || data == null)
			return;
		byte[] bytes;
		try {
			// The request code tells whether the image came from the camera or from the gallery.
			bytes = AppUtils.readPickedImage(this, data, requestCode == AppUtils.REQUEST_CAMERA);
			File file = File.createTempFile("photo", ".png", AppUtils.getCacheSubDir(this, "post"));
			FileOutputStream fileOut = new FileOutputStream(file);
			fileOut.write(bytes);
			fileOut.close();
			// The path is added only after the bytes have been written, so a file that failed to
			// write never reaches the grid.
			photos.add(file.getPath());
		} catch (IOException e) {
			// An IOException while reading the image, creating the file or writing it shows its
			// message and adds to neither list.
			ToastHelper.show(this, e.getMessage());
			return;
		}
		// NO_WRAP keeps the Base64 string on one line. Because this is added after the try, index
		// i of images and index i of photos always describe the same picture.
		images.add(Base64.encodeToString(bytes, Base64.NO_WRAP));
		photoView.setPhotos(photos);
	}

	@Override
	public void onClick(View v) {
		StringBuilder tags = new StringBuilder();
		SparseBooleanArray checked = tagList.getCheckedItemPositions();
		// For example, checked rows 0 and 2 whose ids are 5 and 9 give "5,9". With nothing
		// checked, the string stays empty.
		for (int i = 0; i < adapter.getCount(); i++)
			if (checked.get(i))
				tags.append(tags.length() > 0 ? "," : "").append(adapter.getItemId(i));
		RequestManager.getInstance().getRequestQueue().add(new PostSayRequest("0", AppContext.getInstance().getLoginUserId(), ApiUrls.getQuanId(), tags.toString(),
				textEdit.getText().toString(), images), new PostTask(this));
	}
}
