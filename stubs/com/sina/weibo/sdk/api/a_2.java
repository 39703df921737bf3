// Stand-in for the Weibo SDK's message: its text a.
package com.sina.weibo.sdk.api;

public class a_2 {
	public TextObject a;
}
