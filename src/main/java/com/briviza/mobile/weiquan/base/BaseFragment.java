/*
 * Base class for fragments. It logs each lifecycle callback under the subclass name and reports
 * MobclickAgent page start and end on resume and pause. It also keeps a reference to the host
 * activity from onAttach to onDetach. A title set through setTitle is saved under "_title"
 * together with any subclass extras from saveExtraState. After recreation, onActivityCreated calls
 * restoreExtraState and then reapplies the title to the host. BaseActivity calls isBackHandled
 * before popping the fragment.
 */
package com.briviza.mobile.weiquan.base;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briviza.mobile.weiquan.util.ImageLoaderHelper;
import com.umeng.analytics.MobclickAgent;

/**

 * 
 * Fragment基类
 * 
 * 说明: 所有fragment继承此类
 */

public abstract class BaseFragment extends Fragment {
	protected String tag = BaseFragment.class.getSimpleName();
	/**
	 * Last non-empty title passed to setTitle; it survives recreation through the "_title" key.
	 */
	protected String title;

	public BaseFragment() {
		// The field initializer runs first, so this overwrite makes each subclass instance log and
		// report under its own class name.
		this.tag = getClass().getSimpleName();
	}


	/**
	 * Both fields point to the same activity: they are set in onAttach and cleared in onDetach,
	 * and are null outside that window.
	 */
	public Activity attachedActivity, context;

	/**
	 * No-op hook. onSaveInstanceState calls it after storing the title and before super.
	 */
	protected void saveExtraState(Bundle outState) {
	}

	/**
	 * Called from onActivityCreated only when a saved bundle exists, and before the title is
	 * reapplied.
	 */
	protected void restoreExtraState(Bundle savedInstanceState) {
	}
	
	protected void setTitle(String title){
		// A null or empty title is ignored, so the stored title and the activity's title stay as
		// they were. The activity is updated only while the fragment is attached.
		if(!TextUtils.isEmpty(title)){
			this.title = title;
			Activity activity = getActivity();
			if(activity != null){
				activity.setTitle(title);
			}
		}
	}

	/**
	 * Returning true consumes the back press, and BaseActivity then leaves this fragment on its
	 * stack.
	 */
	public boolean isBackHandled() {
		return false;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		ImageLoaderHelper.debug(tag, "onActivityCreated");
		super.onActivityCreated(savedInstanceState);
		// On first creation the bundle is null and nothing is restored. A title saved as null
		// reads back as null, and setTitle drops it.
		if (savedInstanceState != null) {
			restoreExtraState(savedInstanceState);
			setTitle(savedInstanceState.getString("_title"));
		}
	}

	@Override
	public void onAttach(Activity activity) {
		ImageLoaderHelper.debug(tag, "onAttach");
		super.onAttach(activity);
		attachedActivity = context = activity;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		ImageLoaderHelper.debug(tag, "onConfigurationChanged");
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		ImageLoaderHelper.debug(tag, "onCreate");
		super.onCreate(savedInstanceState);
		// Lets this fragment add items to the options menu and keeps those items shown.
		setHasOptionsMenu(true);
		setMenuVisibility(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		ImageLoaderHelper.debug(tag, "onCreateView");
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onDestroy() {
		ImageLoaderHelper.debug(tag, "onDestroy");
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		ImageLoaderHelper.debug(tag, "onDestroyView");
		super.onDestroyView();
	}

	@Override
	public void onDetach() {
		ImageLoaderHelper.debug(tag, "onDetach");
		super.onDetach();
		// The references are cleared after super so they do not outlast the attachment.
		attachedActivity = context = null;
	}

	@Override
	public void onInflate(Activity activity, AttributeSet attrs,
			Bundle savedInstanceState) {
		ImageLoaderHelper.debug(tag, "onInflate");
		super.onInflate(activity, attrs, savedInstanceState);
	}

	@Override
	public void onPause() {
		ImageLoaderHelper.debug(tag, "onPause");
		super.onPause();
		// Closes the page opened in onResume under the same tag.
		MobclickAgent.onPageEnd(tag);
	}

	@Override
	public void onResume() {
		ImageLoaderHelper.debug(tag, "onResume");
		super.onResume();
		MobclickAgent.onPageStart(tag);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		ImageLoaderHelper.debug(tag, "onSaveInstanceState");
		outState.putString("_title", title);
		saveExtraState(outState);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onStart() {
		ImageLoaderHelper.debug(tag, "onStart");
		super.onStart();
	}

	@Override
	public void onStop() {
		ImageLoaderHelper.debug(tag, "onStop");
		super.onStop();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		ImageLoaderHelper.debug(tag, "onViewCreated");
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		ImageLoaderHelper.debug(tag, "setUserVisibleHint:" + isVisibleToUser);
		super.setUserVisibleHint(isVisibleToUser);
	}	
}
