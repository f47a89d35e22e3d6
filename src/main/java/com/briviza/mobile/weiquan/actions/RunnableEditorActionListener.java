package com.briviza.mobile.weiquan.actions;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class RunnableEditorActionListener implements
        TextView.OnEditorActionListener {
    final Runnable runnable;

    RunnableEditorActionListener(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId,
            KeyEvent event) {
        boolean handled = false;
        // Covers Done, Search and Send IME actions, plus a hardware Enter key. event is null for
        // pure IME actions, hence the check. An Enter key comes down and up: only its down runs
        // the action, both are consumed.
        if (actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_ACTION_SEND
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                runnable.run();
            }
            handled = true;
        }
        // Returning true consumes the action so the IME skips its default handling.
        return handled;
    }
}
