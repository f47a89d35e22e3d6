package com.briviza.mobile.weiquan.app;

import java.util.Observable;

public class AppObservable extends Observable {

	/**
	 * The no-argument notifyObservers calls this one, so it always notifies too.
	 */
	@Override
	public void notifyObservers(Object data) {
		// Observable only notifies after setChanged.
		setChanged();
		super.notifyObservers(data);
	}
}
