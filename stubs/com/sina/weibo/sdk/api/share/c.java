// Stand-in for the Weibo SDK's response: its code b.
package com.sina.weibo.sdk.api.share;

public class c {
	public int b;
}
