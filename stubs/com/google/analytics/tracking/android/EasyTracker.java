/*
 * Stand-in for the EasyTracker of an analytics service that no package registry serves. It keeps
 * only the calls the app makes, and it sends nothing anywhere.
 */
package com.google.analytics.tracking.android;

import android.app.Activity;

public class EasyTracker {
	private static final EasyTracker INSTANCE = new EasyTracker();

	public static EasyTracker getInstance() {
		return INSTANCE;
	}

	/**
	 * Empty here, whereas the library's version reads its tracking settings and begins tracking
	 * this activity.
	 */
	public void activityStart(Activity activity) {
	}

	public void activityStop(Activity activity) {
	}
}
