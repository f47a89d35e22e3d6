/*
 * Opens the profile of a comment's author when its avatar is tapped. It reads the UserBean that
 * CommentAdapter.bindView sets as the view's tag and passes its user id to
 * AppUtils.openUserProfile.
 */
package com.briviza.mobile.weiquan.adapter;

import android.view.View;

import com.briviza.mobile.weiquan.bean.UserBean;
import com.briviza.mobile.weiquan.actions.AppUtils;

class CommentAvatarClickListener implements View.OnClickListener {

    final CommentAdapter adapter;
    
    CommentAvatarClickListener(CommentAdapter adapter) {
        this.adapter = adapter;
    }
    
    @Override
    public void onClick(View v) {
        UserBean user = (UserBean) v.getTag();
        
        AppUtils.openUserProfile(adapter.context, user.getUser_id());
    }

}
