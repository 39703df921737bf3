// Stand-in for the Weibo SDK's share API: the Weibo client and its sign-in are not here, so a
// request's text goes to the client (com.sina.weibo) in an Intent.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class f {
	private final Context context;
	private final String appKey;
	private boolean registered;

	f(Context context, String appKey) {
		this.context = context;
		this.appKey = appKey;
	}

	/** Whether the Weibo client is installed. */
	public boolean a() {
		try {
			context.getPackageManager().getPackageInfo("com.sina.weibo", 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/** Registers the app with the Weibo client, when there is one. */
	public boolean b() {
		registered = a();
		return registered;
	}

	/** Hands the request's text to the Weibo client; whether it was sent. */
	public boolean a(Activity activity, h request) {
		if (!registered)
			return false;
		com.sina.weibo.sdk.api.TextObject text = request.b.a;
		activity.startActivity(new Intent(Intent.ACTION_SEND).setPackage("com.sina.weibo")
				.putExtra("appKey", appKey).putExtra("transaction", request.a)
				.putExtra(Intent.EXTRA_TITLE, text.d).putExtra(Intent.EXTRA_TEXT, text.g));
		return true;
	}
}
