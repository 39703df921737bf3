/*
 * A share choice's label, icon and platform tag, and two ways to share: by a stored item's id pair
 * or by a given body.
 */
package com.dalrator.sdk.tools.ayshare.interfaces;

import android.content.Context;
import android.graphics.Bitmap;

import com.dalrator.sdk.tools.ayshare.ShareBody;

/**
 * One choice of a share panel.
 */
public interface AyShareItemFunctionInterface {
	String getAyTitle();

	Bitmap getBitmap();

	String getPlatform();

	void showSendUi(Context context, Long firstId, Long secondId);

	void shareTo(Context context, ShareBody body);
}
