// Stand-in for the Tencent open SDK's share listener.
package com.tencent.tauth;

public interface IUiListener {
	void onComplete(Object response);
}
