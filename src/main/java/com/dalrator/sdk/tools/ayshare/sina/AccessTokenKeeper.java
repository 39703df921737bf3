package com.dalrator.sdk.tools.ayshare.sina;

import android.content.Context;

import com.sina.weibo.sdk.auth.b;

/**
 * The Weibo access token kept in the app's SharedPreferences.
 */
public class AccessTokenKeeper {
	private static final String PREFERENCES_NAME = "weibo_token";

	/** The saved token; an empty one when none is saved. */
	public static b readAccessToken(Context context) {
		return new b(context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
				.getString("access_token", ""));
	}
}
