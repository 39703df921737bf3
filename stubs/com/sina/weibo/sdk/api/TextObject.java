// Stand-in for the Weibo SDK's text message: title d, text g.
package com.sina.weibo.sdk.api;

public class TextObject {
	public String d;
	public String g;
}
