package com.dalrator.sdk.tools.ayshare;

import android.content.Context;

import com.dalrator.sdk.engine.MousekeTools;
import com.tencent.tauth.IUiListener;

/**
 * Tells the user the outcome of a QQ share.
 */
public class ShareListener implements IUiListener {
	private Context context;

	public ShareListener(Context context) {
		this.context = context;
	}

	/**
	 * Any response shows the same toast; response is not read.
	 */
	@Override
	public void onComplete(Object response) {
		MousekeTools.showToast("分享成功", context);
	}
}
