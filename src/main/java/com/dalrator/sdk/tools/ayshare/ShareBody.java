package com.dalrator.sdk.tools.ayshare;

/**
 * What one share carries.
 */
public class ShareBody {
	public String shareUrl;
	/**
	 * Null fields are allowed; the tests share bodies with most fields unset.
	 */
	public String badgeTitle;
	public String badgeDescription;
	/** A local image to share; the app logo when empty. */
	public String imagePath;
	/** The server address told of each share; none when empty. */
	public String callbackUrl;
}
