// Stand-in for the Weibo SDK's response handling: Response takes the client's responses.
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler {
	interface Response {
		void onResponse(BaseResponse baseResp);
	}
}
