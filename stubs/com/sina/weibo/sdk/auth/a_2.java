// Stand-in for the Weibo SDK's sign-in settings; sign-in is not rebuilt here.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class a_2 {
	public a_2(Context context, String appKey, String redirectUrl, String scope) {
	}
}
