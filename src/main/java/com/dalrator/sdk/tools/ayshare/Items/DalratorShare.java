package com.dalrator.sdk.tools.ayshare.Items;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.dalrator.myapp.R;
import com.dalrator.myapp.a.AppConfig;
import com.dalrator.sdk.tools.AyLog;
import com.dalrator.sdk.tools.ayshare.ShareBody;
import com.dalrator.sdk.tools.ayshare.interfaces.AyShareItemFunctionInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Base of the share items: what they keep and the helpers they share.
 */
public abstract class DalratorShare implements AyShareItemFunctionInterface {
	protected Context context;
	protected ShareBody shareBody;
	/** The summary used when a share brings none. */
	protected String description = "快来一起看看吧";

	/**
	 * Looks up the QQ package by name; only a missing package gives false.
	 */
	protected boolean isQQClientAvailable(Context context) {
		try {
			context.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/** The app's default share page. */
	protected String getDefaultShareUrl(String id) {
		// Ignores id: every caller gets the same page.
		return "http://share.example/zapp/5852668c173df";
	}

	/** Writes the app logo to a file that the share clients can read; its path, or null. */
	protected String saveLogo2Local(Context context) {
		// Under the app's external files directory; each call overwrites the same file.
		File file = new File(context.getExternalFilesDir(null), "share_logo.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality of 100 is ignored.
			AppConfig.readBitmap(context, R.drawable.logo).compress(Bitmap.CompressFormat.PNG, 100, out);
			return file.getPath();
		} catch (IOException e) {
			return null;
		}
	}

	protected String getShareImgPath(ShareBody body, Context context) {
		// Only a null or empty imagePath falls back to the logo.
		return TextUtils.isEmpty(body.imagePath) ? saveLogo2Local(context) : body.imagePath;
	}

	/** Tells the app's server, off the main thread, that the body was shared here. */
	protected void sendShareCallBackRequest(ShareBody body, Context context) {
		if (TextUtils.isEmpty(body.callbackUrl))
			return;
		// Adds the platform: /shared?id=7 becomes /shared?id=7&platform=qqchat.
		final String url = Uri.parse(body.callbackUrl).buildUpon()
				.appendQueryParameter("platform", getPlatform()).build().toString();
		// One thread per call keeps the request off the main thread; failures are only logged.
		new Thread(() -> {
			try {
				HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
				AyLog.d("share", "callback " + connection.getResponseCode());
				connection.disconnect();
			} catch (IOException e) {
				AyLog.d("share", "callback failed: " + e);
			}
		}).start();
	}
}
