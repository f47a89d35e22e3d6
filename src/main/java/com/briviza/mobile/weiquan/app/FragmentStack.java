/*
 * Mirrors the fragment manager's back stack with a stack of fragments, so the top can be peeked or
 * popped in step with the manager and rebuilt from saved tags after recreation.
 */
package com.briviza.mobile.weiquan.app;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.briviza.mobile.weiquan.base.BaseFragment;

import java.util.Stack;

public final class FragmentStack {

	/**
	 * Static, so every instance shares one lock.
	 */
	private final static byte[] LOCK = new byte[1];
	
	private FragmentManager fragmentManager;	
	private Stack<BaseFragment> fragments = new Stack<BaseFragment>();

	public int size(){
		synchronized (LOCK) {
			return fragments.size();
		}
	}
	
	public void saveState(Bundle outState){
		// Tags are written bottom to top, e.g. [home, detail], and restoreState re-adds them in
		// that order so the top stays last.
		String[] tags = new String[fragments.size()];
		int index = 0;
		for(BaseFragment fragment : fragments){
			tags[index++] = fragment.getTag();
		}
		outState.putStringArray("stack", tags);
	}
	
	public BaseFragment peek(){
		synchronized (LOCK) {
			return fragments.peek();
		}
	}
	
	public void restoreState(Bundle savedInstanceState){
		if(savedInstanceState != null){
			String[] tags = savedInstanceState.getStringArray("stack");
			for(String tag : tags){
				BaseFragment fragment = (BaseFragment) fragmentManager.findFragmentByTag(tag);
				fragments.add(fragment);
			}	
		}
	}
	
	public boolean pop(){
		// The bottom fragment is never popped: with one entry, pop returns false and leaves both
		// stacks unchanged.
		if(fragments.size() > 1){
			synchronized (LOCK) {
				fragments.pop();
				fragmentManager.popBackStackImmediate();
			}
			return true;
		}
		return false;
	}
	
}
