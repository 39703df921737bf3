// Stand-in for the Weibo SDK's share API.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;

public interface IWeiboShareAPI {
	/** Whether the Weibo client is installed. */
	boolean isWeiboAppInstalled();

	/** Registers the app with the Weibo client, when there is one. */
	boolean registerApp();

	/** Hands the request to the Weibo client; whether it was sent. */
	boolean sendRequest(Activity activity, SendMessageToWeiboRequest request);
}
