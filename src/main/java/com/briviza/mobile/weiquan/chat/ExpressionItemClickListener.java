/*
 * Handles taps in the expression grid. A normal item is turned into text through reflection and
 * appended to the message box. The delete item removes either a whole bracketed code or one
 * character before the cursor.
 */
package com.briviza.mobile.weiquan.chat;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.briviza.mobile.weiquan.chat.adapter.ExpressionAdapter;

import java.lang.reflect.Field;

class ExpressionItemClickListener implements AdapterView.OnItemClickListener {
    final ChatActivity activity;
    final ExpressionAdapter adapter;

    ExpressionItemClickListener(ChatActivity activity, ExpressionAdapter expressionAdapter) {
        this.activity = activity;
        this.adapter = expressionAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        String expression = this.adapter.getItem(position);
        // Any exception, such as a NoSuchFieldException when no field matches the item, is
        // swallowed, and the tap does nothing more.
        try {
            // Nothing happens while keyboardModeButton is visible.
            if (this.activity.keyboardModeButton.getVisibility() != View.VISIBLE) {
                if (expression != "delete_expression") {
                    // Each expression code is a static field of r named after the item
                    Class<?> cls = Class.forName("com.briviza.mobile.weiquan.chat.d.r");
                    // getField finds public fields by exact name, and get(null) reads a static
                    // value; that string goes with the activity to getSmileText, and the result is
                    // appended to the end of the text.
                    Field field = cls.getField(expression);
                    this.activity.messageEditText.append(com.briviza.mobile.weiquan.chat.d.r.getSmileText(
                            this.activity,
                            (String) field.get(null)));
                } else if (!TextUtils.isEmpty(this.activity.messageEditText.getText())) {
                    // With the cursor at 0 there is nothing before it, so nothing is removed.
                    int selectionStart = this.activity.messageEditText.getSelectionStart();
                    if (selectionStart > 0) {
                        String beforeCursor = this.activity.messageEditText.getText().toString().substring(0, selectionStart);
                        int start = beforeCursor.lastIndexOf("[");
                        if (start != -1) {
                            // Example: text "hi[x]" with the cursor at 5 gives start 2 and code
                            // "[x]". If isSmileCode accepts it, positions 2 to 4 are removed;
                            // otherwise only position 4 is.
                            String code = beforeCursor.substring(start, selectionStart);
                            if (com.briviza.mobile.weiquan.chat.d.r.isSmileCode(code)) {
                                this.activity.messageEditText.getEditableText().delete(start, selectionStart);
                            } else {
                                this.activity.messageEditText.getEditableText().delete(selectionStart - 1,
                                        selectionStart);
                            }
                        } else {
                            this.activity.messageEditText.getEditableText().delete(selectionStart - 1,
                                    selectionStart);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }
}
