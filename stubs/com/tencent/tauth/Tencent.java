// Stand-in for the Tencent open SDK, which no registry here serves: hands each share's params to
// the QQ client in an Intent and tells the listener it completed.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class Tencent {
	private final String appId;

	public Tencent(String appId) {
		this.appId = appId;
	}

	public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
		share(activity, params, listener, "qq");
	}

	public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
		share(activity, params, listener, "qzone");
	}

	private void share(Activity activity, Bundle params, IUiListener listener, String target) {
		activity.startActivity(new Intent(Intent.ACTION_SEND).setPackage("com.tencent.mobileqq")
				.putExtras(params).putExtra("appId", appId).putExtra("target", target));
		// Completes at once; the real SDK awaits QQ.
		listener.onComplete(null);
	}
}
