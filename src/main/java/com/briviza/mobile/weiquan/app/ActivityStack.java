/*
 * Keeps one process-wide stack of activities, reached through a lazily created shared instance,
 * that screens push onto and remove from.
 */
package com.briviza.mobile.weiquan.app;

import android.app.Activity;

import java.util.Stack;

public class ActivityStack {

	private static ActivityStack instance;
	private Stack<Activity> activities;
	
	private ActivityStack(){
		activities = new Stack<Activity>();
	}
	
	/**
	 * Synchronized so two threads cannot each create their own instance.
	 */
	public static synchronized ActivityStack getInstance(){
		if(instance == null){
			instance = new ActivityStack();
		}
		return instance;
	}
	
	public void push(Activity activity){
		activities.add(activity);
	}
	
	public void remove(Activity activity){
		if(activity != null){
			activities.remove(activity);
		}
	}
}
