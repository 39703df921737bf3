package com.dalrator.sdk.engine;

/**
 * Resource lookup by name.
 */
public class A {

	/**
	 * Gives the id of the resource that a name such as "R.drawable.logo_qq" names in the app's R.
	 */
	public static int Y(String name) {
		String[] parts = name.split("\\.");
		return CurrentApp.app.getResources().getIdentifier(parts[2], parts[1],
				CurrentApp.app.getPackageName());
	}
}
