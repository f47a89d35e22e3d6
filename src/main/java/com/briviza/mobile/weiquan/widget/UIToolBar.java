/*
 * A title bar that inflates its own layout and keeps references to the title text and four
 * buttons. The back button finishes the hosting Activity unless another listener replaces it. The
 * caller shows and wires the post, more and other buttons. In the layout editor nothing is
 * inflated and the fields stay null.
 */
package com.briviza.mobile.weiquan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briviza.mobile.beauty.R;

public class UIToolBar extends RelativeLayout {

	private Button otherButton;
	private ImageView backButton;
	private ImageView moreButton;
	private ImageView postButton;
	private TextView titleView;

	public UIToolBar(Context context) {
		this(context, null);
	}

	public UIToolBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public UIToolBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		initViews();
	}

	private void initViews() {
		if (!isInEditMode()) {
			// Inflates into this view, so the ids below are found among its children.
			inflate(getContext(), R.layout.weiquan_main_titlebar, this);
			this.titleView = (TextView) findViewById(R.id.weiquan_titlebar_text);
			this.backButton = (ImageView) findViewById(R.id.weiquan_titlebar_leftbtn);
			this.postButton = (ImageView) findViewById(R.id.weiquan_titlebar_rightbtn);
			this.moreButton = (ImageView) findViewById(R.id.weiquan_titlebar_morebtn);
			this.otherButton = (Button) findViewById(R.id.weiquan_titlebar_otherbtn);

			// The default back action, which setOnBackClickListener replaces.
			backButton.setOnClickListener(new ToolBarBackClickListener(this));
		}
	}

	public void hideBackButton() {
		// INVISIBLE keeps the button's space in the layout.
		backButton.setVisibility(View.INVISIBLE);
	}
	public void showPostButton(int drawableId) {
		this.postButton.setVisibility(View.VISIBLE);

		// With 0, the button keeps the image it already has from the layout.
		if (drawableId != 0) {
			this.postButton.setImageResource(drawableId);
		}
	}

	public void showOtherButton() {
		this.otherButton.setVisibility(View.VISIBLE);
	}

	public void showMoreButton(int drawableId) {
		this.moreButton.setVisibility(View.VISIBLE);

		// As with the post button, 0 leaves the current image.
		if (drawableId != 0) {
			this.moreButton.setImageResource(drawableId);
		}
	}

	public void setOnBackClickListener(View.OnClickListener listener) {
		this.backButton.setOnClickListener(listener);
	}

	public void setOnMoreClickListener(View.OnClickListener listener) {
		this.moreButton.setOnClickListener(listener);
	}

	public void setOnPostClickListener(View.OnClickListener listener) {
		this.postButton.setOnClickListener(listener);
	}

	public void setOtherClickListener(View.OnClickListener listener) {
		this.otherButton.setOnClickListener(listener);
	}

	public void setTitle(int stringResId) {
		// Resolves the resource to text and goes through the CharSequence overload.
		setTitle(getResources().getText(stringResId));
	}

	public void setTitle(CharSequence text) {
		this.titleView.setText(text);
	}
}
