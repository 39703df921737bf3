package com.dalrator.myapp.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * App-wide settings and helpers.
 */
public class AppConfig {
	/** The mobile site's base address. */
	public static String mobileSiteUrl = "https://mob.share.example/";
	/** Lets share summaries through. */
	public static boolean shareWithSummary = false;

	/** Decodes a drawable resource as a Bitmap. */
	public static Bitmap readBitmap(Context context, int resId) {
		// decodeResource gives null when the resource cannot be decoded as an image.
		return BitmapFactory.decodeResource(context.getResources(), resId);
	}
}
