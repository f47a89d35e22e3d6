/*
 * Binds a Runnable to an EditText's Done, Search, Send or Enter actions, and returns the same
 * EditText so calls can be chained.
 */
package com.briviza.mobile.weiquan.actions;

import android.widget.EditText;

public class ConfirmActions {

	public static EditText setOnEnterAction(EditText editText,
			Runnable runnable) {
		editText.setOnEditorActionListener(new RunnableEditorActionListener(
				runnable));
		return editText;
	}

}
