// Stand-in for the Weibo SDK's response.
package com.sina.weibo.sdk.api.share;

public class BaseResponse {
	public int errCode;
}
