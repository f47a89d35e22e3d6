/*
 * Base class for every screen activity. onCreate adds the instance to ActivityStack and onDestroy
 * removes it, so that stack holds each activity of this kind between creation and destruction.
 * Each lifecycle callback writes a debug line through ImageLoaderHelper under tag. onResume and
 * onPause open and close a MobclickAgent page with that same tag. When navigator is set, back
 * presses, state saving and state restoring all go through that FragmentStack.
 */
package com.briviza.mobile.weiquan.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.briviza.mobile.weiquan.app.ActivityStack;
import com.briviza.mobile.weiquan.app.FragmentStack;
import com.briviza.mobile.weiquan.util.ImageLoaderHelper;
import com.umeng.analytics.MobclickAgent;

/**
 * 
 * Activity基类
 * 
 * 说明:1、所有activity继承此类；
 * 2、onCreate中加入activity栈；
 * 3、关闭时，移除堆栈；
 * 
 */
public abstract class BaseActivity extends FragmentActivity {
	
	/**
	 * Fragment stack that back presses and saved state are routed through. Every use checks for
	 * null, so while it is null the activity behaves like a plain FragmentActivity.
	 */
	private FragmentStack navigator;

	/**
	 * onCreate replaces this with the runtime subclass's simple name, so logs and analytics pages
	 * name the concrete screen. Before onCreate it reads BaseActivity.
	 */
	public String tag = BaseActivity.class.getSimpleName();

	/**
	 * Gives subclasses the framework back action, normally finishing the activity, even after they
	 * override onBackPressed.
	 */
	protected void defaultOnBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onBackPressed() {
		ImageLoaderHelper.debug(tag, "onBackPressed");
		// With two or more fragments on the stack, the top one can consume the press, and it is
		// popped only when isBackHandled returns false. With one fragment or none, the default
		// action runs, so the last fragment is never popped into an empty screen.
		if (navigator != null && navigator.size() > 1) {
			if (!navigator.peek().isBackHandled()) {
				navigator.pop();
			}
		} else {
			defaultOnBackPressed();
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tag = getClass().getSimpleName();
		ImageLoaderHelper.debug(tag, "onCreate");
		ActivityStack.getInstance().push(this);
		if (navigator != null) {
			// This runs after super.onCreate. On a first launch the bundle is null and is passed
			// through unchanged.
			navigator.restoreState(savedInstanceState);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ImageLoaderHelper.debug(tag, "onDestroy");
		ActivityStack.getInstance().remove(this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so that later getIntent calls see the newest intent rather
		// than the one that launched the activity.
		setIntent(intent);
		ImageLoaderHelper.debug(tag, "onNewIntent");
	}

	@Override
	protected void onPause() {
		super.onPause();
		ImageLoaderHelper.debug(tag, "onPause");
		// Page end is reported before the session pause, the reverse of the order in onResume, so
		// each page span sits inside a resumed span.
		MobclickAgent.onPageEnd(tag);
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		ImageLoaderHelper.debug(tag, "onRestart");
	}

	@Override
	protected void onResume() {
		super.onResume();
		ImageLoaderHelper.debug(tag, "onResume");
		MobclickAgent.onPageStart(tag);
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		ImageLoaderHelper.debug(tag, "onSaveInstanceState");
		if (navigator != null) {
			// Navigator state goes into the bundle before super saves the framework's own state.
			navigator.saveState(outState);
		}
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		ImageLoaderHelper.debug(tag, "onStart");
	}

	@Override
	protected void onStop() {
		super.onStop();
		ImageLoaderHelper.debug(tag, "onStop");
	}
}
