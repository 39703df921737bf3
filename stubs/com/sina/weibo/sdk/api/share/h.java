// Stand-in for the Weibo SDK's send request: transaction a, message b.
package com.sina.weibo.sdk.api.share;

public class h {
	public String a;
	public com.sina.weibo.sdk.api.a_2 b;
}
