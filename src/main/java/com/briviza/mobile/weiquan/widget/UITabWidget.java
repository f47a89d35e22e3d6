/*
 * A horizontal RadioGroup whose tabs are inflated radio buttons, each tagged with the index passed
 * to addTab. When a button becomes checked, its tag is parsed back to an int and given to the
 * ItemChangedListener. Unchecking reports nothing.
 */
package com.briviza.mobile.weiquan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.briviza.mobile.beauty.R;

public class UITabWidget extends RadioGroup implements
		CompoundButton.OnCheckedChangeListener {

	private LayoutInflater inflater;
	private ItemChangedListener itemChangedListener;

	public UITabWidget(Context context) {
		this(context, null);
	}

	public UITabWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		// The tabs sit in a row.
		setOrientation(HORIZONTAL);
		this.inflater = LayoutInflater.from(context);
	}

	public void addTab(int iconResId, int titleResId, int index) {
		RadioButton radioButton = (RadioButton) this.inflater.inflate(
				R.layout.weiquan_tab_widget_layout, this,false);
		radioButton.setText(titleResId);
		// The tag is the value onCheckedChanged reports, so it need not match the child position
		// that setTabChecked uses.
		radioButton.setTag(index);
		radioButton.setCompoundDrawablesWithIntrinsicBounds(0, iconResId, 0, 0);
		radioButton.setOnCheckedChangeListener(this);
		addView(radioButton);
	}

	public void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		// A tab switch also fires this for the button being unchecked, but only the checked side
		// is reported, so one switch yields one call.
		if (isChecked && itemChangedListener != null) {
			int tag = Integer.parseInt(buttonView.getTag().toString());
			itemChangedListener.onItemChanged(tag);
		}
	}

	public void setOnItemChangedListener(ItemChangedListener itemChangedListener) {
		this.itemChangedListener = itemChangedListener;
	}

	/**
	 * position is a child index, not the tag set in addTab.
	 */
	public void setTabChecked(int position, boolean checked) {
		((RadioButton) getChildAt(position)).setChecked(checked);
	}
}
