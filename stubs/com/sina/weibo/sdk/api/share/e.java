// Stand-in for the Weibo SDK's response handling: a_2 takes the client's responses.
package com.sina.weibo.sdk.api.share;

public class e {
	public interface a_2 {
		void onResponse(c baseResp);
	}
}
