package com.dalrator.sdk.tools.ayshare.sina;

import android.content.Context;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * The Weibo access token kept in the app's SharedPreferences.
 */
public class AccessTokenKeeper {
	/**
	 * The preferences file name; whatever saves the token must use the same one.
	 */
	private static final String PREFERENCES_NAME = "weibo_token";

	/** The saved token; an empty one when none is saved. */
	public static Oauth2AccessToken readAccessToken(Context context) {
		// Never null: a missing token is read as the empty string.
		return new Oauth2AccessToken(context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
				.getString("access_token", ""));
	}
}
