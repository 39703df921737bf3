package com.dalrator.sdk.tools.ayshare.Items;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.dalrator.myapp.a.a_2;
import com.dalrator.sdk.engine.A;
import com.dalrator.sdk.engine.CurrentApp;
import com.dalrator.sdk.engine.MousekeTools;
import com.dalrator.sdk.ormdb.entities.CoreData.Item;
import com.dalrator.sdk.tools.AyLog;
import com.dalrator.sdk.tools.ayshare.ShareBody;
import com.dalrator.sdk.tools.ayshare.interfaces.AyShareItemFunctionInterface;
import com.dalrator.sdk.tools.ayshare.sina.AccessTokenKeeper;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.share.c;
import com.sina.weibo.sdk.api.share.e;
import com.sina.weibo.sdk.api.share.f;
import com.sina.weibo.sdk.api.share.h;
import com.sina.weibo.sdk.api.share.l;
import com.sina.weibo.sdk.auth.b;

/**
 * Share item for Sina Weibo; the message is sent as text only.
 */
public class AySina extends DalratorShare implements
		AyShareItemFunctionInterface, e.a_2 {
	
	private String name;
	private Bitmap bm;

	private Context context;

	public AySina(Context context) {
		this.context = context;
		name = "新浪微博";
		bm = a_2.a(context,
				A.Y("R.drawable.logo_sina"));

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
	public void onResponse(c baseResp) {
		if (baseResp != null) {
			// Every response code falls to default, so responses are received and ignored.
			switch (baseResp.b) {
			default:
				break;
			}
		}
	}

	private TextObject getTextObject(Context context, ShareBody body) {

		// Stores body in shareBody as a side effect. subtitle and imagePath are computed here but
		// are not put into the returned object.
		this.shareBody = body;
		String url = "";
		if (body.shareUrl != null && !body.shareUrl.equals(""))
			url = body.shareUrl;
		else
			url = "http://share.example/zapp/5852668c173df";

		String title = "";
		if (body.badgeTitle != null && !body.badgeTitle.equals(""))
			title = body.badgeTitle;
		else
			title = MousekeTools.getTextFromResId(context,
					A.Y("R.string.xuetangjiaoyu_app_name"));

		String subtitle = "";
		if (body.badgeDescription != null)
			subtitle = body.badgeDescription;

		String imagePath = getShareImgPath(body, context);

		TextObject textObject = new TextObject();
		textObject.d = title;
		textObject.g = title + "\t\t" + url;

		return textObject;
	}

	private TextObject getTextObject(Context context, Long firstId, Long secondId) {

		Item item = MousekeTools.getItemFromItemId(firstId, secondId);

		TextObject textObject = new TextObject();
		String url = "";
		if (item != null) {
			String desc_url = item.getDesc_url();
			if (desc_url != null && !"".equals(desc_url))
				url = a_2.l
						.replace("https://mob", "http://my") + desc_url;
			else
				url = "http://share.example/zapp/5852668c173df";
		} else {
			url = "http://share.example/zapp/5852668c173df";
		}

		if (item != null) {
			String title = item.getTitle();
			if (title == null || title.equals(""))
				title = MousekeTools
						.getTextFromResId(context, A.Y("R.string.xuetangjiaoyu_app_name"));
			textObject.d = title;

			textObject.g = title + "\t\t" + url;
		} else {
			// With no item, the Wuliushijie app gets its own fixed title and slogan, and any other
			// app gets its app name.
			if (CurrentApp.currentAppIsWuliushijie()) {
				textObject.d = "物流世界";
				textObject.g = "物流世界，车主，货主，物流公司信息共享并支付平台! 体验好，定位准，有保障。" + "\t\t" + url;
			} else {
			String title = MousekeTools
					.getTextFromResId(context, A.Y("R.string.xuetangjiaoyu_app_name"));
			textObject.d = title;
			textObject.g = MousekeTools
					.getTextFromResId(context, A.Y("R.string.xuetangjiaoyu_app_name"))
					+ "\t\t" + url;
			}
		}

		return textObject;
	}

	@Override
	public void shareTo(Context context,ShareBody body) {
		f api = l.a(
				context, "");
		// The client check comes after api.b(). When the Weibo client is missing, a toast is shown
		// and nothing is sent.
		api.b();
		if (api.a()) {

			com.sina.weibo.sdk.api.a_2 weiboMessage = new com.sina.weibo.sdk.api.a_2();
			weiboMessage
					.a = getTextObject(context,body);

			h request = new h();
			// The current time in milliseconds serves as the transaction id, so two requests built
			// in the same millisecond share an id.
			request.a = String.valueOf(System
					.currentTimeMillis());
			request.b = weiboMessage;
			// 用transaction唯一标识一个请求
			com.sina.weibo.sdk.auth.a_2 authInfo = new com.sina.weibo.sdk.auth.a_2(context,
					"",
					"https://api.weibo.com/oauth2/default.html",
					"email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");

			// authInfo and token are computed but never passed to the request.
			b mAccessToken = AccessTokenKeeper.readAccessToken(context);
			String token = "";
			if (mAccessToken != null) {
				token = mAccessToken.c();
			}

			// The cast requires context to be an Activity. Unlike AyQQ.shareTo, no share callback
			// request is sent afterwards.
			api.a((Activity) context, request);

		} else {
			MousekeTools.showToast("没有安装新浪微博客户端", context);
		}
	}

	@Override
	public void showSendUi(Context context, Long firstId, Long secondId) {
		f api = l.a(
				context, "");
		api.b();
		if (api.a()) {

			com.sina.weibo.sdk.api.a_2 weiboMessage = new com.sina.weibo.sdk.api.a_2();
			weiboMessage
					.a = getTextObject(context, firstId, secondId);

			h request = new h();
			request.a = String.valueOf(System
					.currentTimeMillis());
			request.b = weiboMessage;
			// 用transaction唯一标识一个请求
			com.sina.weibo.sdk.auth.a_2 authInfo = new com.sina.weibo.sdk.auth.a_2(context,
					"",
					"https://api.weibo.com/oauth2/default.html",
					"email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");

			b mAccessToken = AccessTokenKeeper.readAccessToken(context);
			String token = "";
			if (mAccessToken != null) {
				token = mAccessToken.c();
			}

			boolean shareResult = api
					.a((Activity) context, request);
			AyLog.d("微博分享", "shareResult = " + shareResult);
		} else {
			MousekeTools.showToast("没有安装新浪微博客户端", context);
		}
	}

}
