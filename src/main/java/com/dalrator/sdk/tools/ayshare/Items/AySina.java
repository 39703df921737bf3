/*
 * Wraps the Sina Weibo SDK as a text-only share target whose platform code is always "weibotm".
 * shareTo and showSendUi follow the same steps: create and register the Weibo API, check that the
 * client is installed, wrap a TextObject in a WeiboMessage, and send it with a request tagged by
 * the current time. They differ only in where the text comes from. shareTo reads a ShareBody, and
 * showSendUi looks up an Item by two ids. Both cast the passed Context to Activity, so callers
 * must pass an Activity.
 */
package com.dalrator.sdk.tools.ayshare.Items;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.dalrator.myapp.R;
import com.dalrator.myapp.a.AppConfig;
import com.dalrator.sdk.engine.CurrentApp;
import com.dalrator.sdk.engine.MousekeTools;
import com.dalrator.sdk.ormdb.entities.CoreData.Item;
import com.dalrator.sdk.tools.AyLog;
import com.dalrator.sdk.tools.ayshare.ShareBody;
import com.dalrator.sdk.tools.ayshare.interfaces.AyShareItemFunctionInterface;
import com.dalrator.sdk.tools.ayshare.sina.AccessTokenKeeper;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;

public class AySina extends DalratorShare implements
		AyShareItemFunctionInterface, IWeiboHandler.Response {
	
	private String name;
	private Bitmap bm;

	/**
	 * Set by the constructor; the share methods use their own context parameters instead of this
	 * field.
	 */
	private Context context;

	public AySina(Context context) {
		this.context = context;
		name = "新浪微博";
		bm = AppConfig.readBitmap(context,
				R.drawable.logo_sina);

	}

	@Override
	public String getAyTitle() {
		return name;
	}

	@Override
	public Bitmap getBitmap() {
		return bm;
	}

	@Override
	public String getPlatform() {
		return "weibotm";
	}

	@Override
	public void onResponse(BaseResponse baseResp) {
		if (baseResp != null) {
			switch (baseResp.errCode) {
			default:
				break;
			}
		}
	}

	/**
	 * Builds the message text from a ShareBody and stores the body in the inherited shareBody
	 * field. The text is the title, two tabs, then the URL; for example, title "T" and URL "u"
	 * give "T\t\tu".
	 */
	private TextObject getTextObject(Context context, ShareBody body) {

		this.shareBody = body;
		String url = "";
		// An empty or null shareUrl falls back to a fixed share address.
		if (body.shareUrl != null && !body.shareUrl.equals(""))
			url = body.shareUrl;
		else
			url = "http://share.example/zapp/5852668c173df";

		String title = "";
		// An empty or null badgeTitle falls back to the app name resource.
		if (body.badgeTitle != null && !body.badgeTitle.equals(""))
			title = body.badgeTitle;
		else
			title = MousekeTools.getTextFromResId(context,
					R.string.xuetangjiaoyu_app_name);

		String subtitle = "";
		if (body.badgeDescription != null)
			subtitle = body.badgeDescription;

		String imagePath = getShareImgPath(body, context);

		TextObject textObject = new TextObject();
		textObject.title = title;
		textObject.text = title + "\t\t" + url;

		return textObject;
	}

	/**
	 * Does the same job as the ShareBody variant but from an Item. The URL rule matches
	 * AyQQ.showSendUi, except that the fallback is the fixed share address rather than
	 * getDefaultShareUrl.
	 */
	private TextObject getTextObject(Context context, Long firstId, Long secondId) {

		Item item = MousekeTools.getItemFromItemId(firstId, secondId);

		TextObject textObject = new TextObject();
		String url = "";
		if (item != null) {
			String desc_url = item.getDesc_url();
			if (desc_url != null && !"".equals(desc_url))
				url = AppConfig.mobileSiteUrl
						.replace("https://mob", "http://my") + desc_url;
			else
				url = "http://share.example/zapp/5852668c173df";
		} else {
			url = "http://share.example/zapp/5852668c173df";
		}

		// A found item uses its title, or the app name when that title is null or empty. A missing
		// item uses fixed text for the app that CurrentApp.currentAppIsWuliushijie() picks, or the
		// app name otherwise.
		if (item != null) {
			String title = item.getTitle();
			if (title == null || title.equals(""))
				title = MousekeTools
						.getTextFromResId(context, R.string.xuetangjiaoyu_app_name);
			textObject.title = title;

			textObject.text = title + "\t\t" + url;
		} else {
			if (CurrentApp.currentAppIsWuliushijie()) {
				textObject.title = "物流世界";
				textObject.text = "物流世界，车主，货主，物流公司信息共享并支付平台! 体验好，定位准，有保障。" + "\t\t" + url;
			} else {
			// With no item, both the title and the text prefix come from the same app name
			// resource.
			String title = MousekeTools
					.getTextFromResId(context, R.string.xuetangjiaoyu_app_name);
			textObject.title = title;
			textObject.text = MousekeTools
					.getTextFromResId(context, R.string.xuetangjiaoyu_app_name)
					+ "\t\t" + url;
			}
		}

		return textObject;
	}

	@Override
	public void shareTo(Context context,ShareBody body) {
		IWeiboShareAPI api = WeiboShareSDK.createWeiboAPI(
				context, "");
		// The client check comes after api.registerApp(). When the Weibo client is missing, a toast is shown
		// and nothing is sent.
		api.registerApp();
		if (api.isWeiboAppInstalled()) {

			WeiboMessage weiboMessage = new WeiboMessage();
			weiboMessage
					.mediaObject = getTextObject(context,body);

			SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();
			// The millisecond timestamp tags the request, so two requests sent within the same
			// millisecond would carry equal transaction values.
			request.transaction = String.valueOf(System
					.currentTimeMillis());
			request.message = weiboMessage;
			// 用transaction唯一标识一个请求
			AuthInfo authInfo = new AuthInfo(context,
					"",
					"https://api.weibo.com/oauth2/default.html",
					"email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");

			Oauth2AccessToken mAccessToken = AccessTokenKeeper.readAccessToken(context);
			String token = "";
			if (mAccessToken != null) {
				token = mAccessToken.getToken();
			}

			api.sendRequest((Activity) context, request);

		} else {
			MousekeTools.showToast("没有安装新浪微博客户端", context);
		}
	}

	@Override
	public void showSendUi(Context context, Long firstId, Long secondId) {
		// Same registration and install check as shareTo; the difference is that the text comes
		// from an Item, and the send result is logged.
		IWeiboShareAPI api = WeiboShareSDK.createWeiboAPI(
				context, "");
		api.registerApp();
		if (api.isWeiboAppInstalled()) {

			WeiboMessage weiboMessage = new WeiboMessage();
			weiboMessage
					.mediaObject = getTextObject(context, firstId, secondId);

			SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();
			request.transaction = String.valueOf(System
					.currentTimeMillis());
			request.message = weiboMessage;
			// 用transaction唯一标识一个请求
			AuthInfo authInfo = new AuthInfo(context,
					"",
					"https://api.weibo.com/oauth2/default.html",
					"email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");

			Oauth2AccessToken mAccessToken = AccessTokenKeeper.readAccessToken(context);
			String token = "";
			if (mAccessToken != null) {
				token = mAccessToken.getToken();
			}

			// sendRequest returns a boolean that is only logged; a false result does not lead to a
			// toast or a retry.
			boolean shareResult = api
					.sendRequest((Activity) context, request);
			AyLog.d("微博分享", "shareResult = " + shareResult);
		} else {
			MousekeTools.showToast("没有安装新浪微博客户端", context);
		}
	}

}
