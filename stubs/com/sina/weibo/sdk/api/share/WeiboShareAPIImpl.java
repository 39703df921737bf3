// Stand-in for the Weibo SDK's share API: the Weibo client and its sign-in are not here, so a
// request's text goes to the client (com.sina.weibo) in an Intent.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.sina.weibo.sdk.api.TextObject;

class WeiboShareAPIImpl implements IWeiboShareAPI {
	private final Context context;
	private final String appKey;
	private boolean registered;

	WeiboShareAPIImpl(Context context, String appKey) {
		this.context = context;
		this.appKey = appKey;
	}

	@Override
	public boolean isWeiboAppInstalled() {
		try {
			context.getPackageManager().getPackageInfo("com.sina.weibo", 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	@Override
	public boolean registerApp() {
		registered = isWeiboAppInstalled();
		return registered;
	}

	@Override
	public boolean sendRequest(Activity activity, SendMessageToWeiboRequest request) {
		if (!registered)
			return false;
		TextObject text = request.message.mediaObject;
		activity.startActivity(new Intent(Intent.ACTION_SEND).setPackage("com.sina.weibo")
				.putExtra("appKey", appKey).putExtra("transaction", request.transaction)
				.putExtra(Intent.EXTRA_TITLE, text.title).putExtra(Intent.EXTRA_TEXT, text.text));
		return true;
	}
}
