/*
 * Loads older chat history when the message list comes to rest at its top. It asks the
 * conversation for up to 20 messages older than the adapter's first one, refreshes the list and
 * uses the activity's hasMoreData and isLoading flags to decide whether another page can be
 * fetched.
 */
package com.briviza.mobile.weiquan.chat;

import android.view.View;
import android.widget.AbsListView;

import com.easemob.chat.EMMessage;

import java.util.List;

class ChatHistoryScrollListener implements AbsListView.OnScrollListener {
    final ChatActivity activity;

    ChatHistoryScrollListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                // Runs only when scrolling stops with row 0 visible, no load in progress and more
                // history possibly left; flings and touch scrolls do nothing.
                if (view.getFirstVisiblePosition() == 0 && !this.activity.isLoading
                        && this.activity.hasMoreData) {
                    this.activity.loadMoreProgressBar.setVisibility(View.VISIBLE);
                    List<EMMessage> messages = null;
                    try {
                        // A chatType of 1 uses the one-to-one history call and any other value the
                        // group call; both page back from the msgId of the adapter's first
                        // message.
                        if (this.activity.chatType == 1) {
                            messages = this.activity.conversation.loadMoreMessages(this.activity.adapter.getMessage(0).getMsgId(),
                                    20);
                        } else {
                            messages = this.activity.conversation.loadMoreGroupMessages(this.activity.adapter.getMessage(0).getMsgId(),
                                    20);
                        }
                    } catch (Exception e) {
                        // If loading throws, the spinner is hidden and both flags stay as they
                        // were.
                        this.activity.loadMoreProgressBar.setVisibility(View.GONE);
                        return;
                    }
                    try {
                        Thread.sleep(300L);
                    } catch (InterruptedException ignored) {
                    }
                    if (messages.size() != 0) {
                        this.activity.adapter.notifyDataSetChanged();
                        // Selecting row size - 1 lands on the last of the newly loaded rows, for
                        // example row 19 after a full page of 20.
                        this.activity.listView.setSelection(messages.size() - 1);
                        // A short page, such as 7 messages, means history is exhausted, and so
                        // does an empty one.
                        if (messages.size() != 20) {
                            this.activity.hasMoreData = false;
                        }
                    } else {
                        this.activity.hasMoreData = false;
                    }
                    this.activity.loadMoreProgressBar.setVisibility(View.GONE);
                    this.activity.isLoading = false;
                }
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                break;
        }
    }
}
