// Stand-in for the Weibo SDK's access token: its text c().
package com.sina.weibo.sdk.auth;

public class b {
	private final String token;

	public b(String token) {
		this.token = token;
	}

	public String c() {
		return token;
	}
}
