package com.dalrator.sdk.engine;

import android.app.Application;

/**
 * The app's Application: keeps the context that the static helpers need.
 */
public class CurrentApp extends Application {
	/**
	 * Set in onCreate; helpers that read it need that to have run.
	 */
	public static CurrentApp app;

	@Override
	public void onCreate() {
		super.onCreate();
		app = this;
	}

	public static boolean currentAppIsWuliushijie() {
		return "com.dalrator.wuliushijie".equals(app.getPackageName());
	}
}
