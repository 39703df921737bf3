/*
 * Wraps the Tencent QQ SDK as one share target that posts either to Qzone or to a QQ friend chat,
 * chosen once by the constructor's share_where value. That value drives the display name and icon,
 * the platform code, and which SDK call and parameter keys are used. showSendUi builds the share
 * from an Item found by two ids. shareTo builds it from a ShareBody and also sends the share
 * callback request. Both stop with a toast when the QQ client is missing, and both cast the passed
 * Context to Activity, so callers must pass an Activity.
 */
package com.dalrator.sdk.tools.ayshare.Items;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalrator.myapp.R;
import com.dalrator.myapp.a.AppConfig;
import com.dalrator.sdk.engine.MousekeTools;
import com.dalrator.sdk.ormdb.entities.CoreData.Item;
import com.dalrator.sdk.tools.ayshare.ShareBody;
import com.dalrator.sdk.tools.ayshare.ShareListener;
import com.dalrator.sdk.tools.ayshare.interfaces.AyShareItemFunctionInterface;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

public class AyQQ extends DalratorShare implements
AyShareItemFunctionInterface {
	private String name;
	private Bitmap bm;

	/**
	 * These two constants are the only share_where values handled; any other value leaves name and
	 * bm null and makes getPlatform return null.
	 */
	public final static int share_kongjian = 0;
	public final static int share_haoyou = 1;

	private int share_where = share_haoyou;
	Tencent mTencent;

	public AyQQ(Context context, int share_where,Tencent mTencent) {
		this.context = context;
		this.share_where = share_where;
		this.mTencent = mTencent;
		// Picks the label and the icon together, so getAyTitle and getBitmap always describe the
		// same target.
		switch (this.share_where) {
		case share_kongjian:
			name = "QQ空间";
			bm = AppConfig.readBitmap(context,
					R.drawable.logo_qzone);
			break;
		case share_haoyou:
			name = "QQ好友";
			bm = AppConfig.readBitmap(context,
					R.drawable.logo_qq);
			break;

		}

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
		// Maps the target to a platform code: "qqtm" for Qzone, "qqchat" for friends.
		String platform = null;
		switch (share_where) {
		case share_kongjian:
			platform = "qqtm";
			break;
		case share_haoyou:
			platform = "qqchat";
			break;

		}
		return platform;

	}

	@Override
	public void showSendUi(Context context, Long firstId, Long secondId) {

		 if (!isQQClientAvailable(context)) {
	        	MousekeTools.showToast("请安装QQ客户端", context);
	        	return;
	        }
		 
		// A null item is allowed; each later step falls back to a default for it.
		Item item = MousekeTools.getItemFromItemId(firstId, secondId);
		String url = "";
		if (item != null) {
			String desc_url = item.getDesc_url();
			if (desc_url != null
					&& !"".equals(desc_url))
				url = AppConfig.mobileSiteUrl
						.replace("https://mob", "http://my")
						+ desc_url;
			else
				url = getDefaultShareUrl(null);
		} else {
			url = getDefaultShareUrl(null);
		}

		Bundle params = new Bundle();
		String title = "";
		String desc = "";

		if (item != null)
			title = item.getTitle();
		// This also covers an item whose title is null or empty, not just a missing item.
		if (TextUtils.isEmpty(title))
			title = MousekeTools.getTextFromResId(
					context,
					R.string.xuetangjiaoyu_app_name);
		// The summary stays "" unless AppConfig.shareWithSummary is set. When it is set, the subtitle
		// is used, or the description field if the subtitle is empty.
		if (AppConfig.shareWithSummary) {
			if (item != null)
				desc = item.getSubtitle();
			if (TextUtils.isEmpty(desc))
				desc = description;
		}
		

		// The saved logo path is the image in both branches: Qzone takes it as a one-element list
		// under "imageUrl", QQ friends as a single "imageLocalUrl".
		String logoPath = saveLogo2Local(context);
		switch (share_where) {
		case share_kongjian:
			ArrayList<String> imgs = new ArrayList<String>();
	        imgs.add(logoPath);
		params.putInt("req_type", 1);
		params.putString("title", title);// 标题
		params.putString("summary", desc);// 摘要
		params.putString("targetUrl", url);// 内容地址
        params.putStringArrayList("imageUrl", imgs);
        // A new ShareListener is made on each call here, unlike shareTo, which reuses the
        // shareListener field.
        mTencent.shareToQzone((Activity) context, params, new ShareListener(context));
		break;
		case share_haoyou:
		params.putInt("req_type", 1);

		params.putString("title", title);// 标题
		params.putString("summary", desc);// 摘要
		params.putString("targetUrl", url);// 内容地址
	    params.putString("imageLocalUrl", logoPath);
		params.putString("appName", context.getResources().getString(R.string.xuetangjiaoyu_app_name));// 应用名称
		mTencent.shareToQQ((Activity) context, params, new ShareListener(context));
		break;		
		}
	}

	/**
	 * Set from outside or created lazily in shareTo; once created, it is kept and reused by later
	 * shareTo calls.
	 */
	private ShareListener shareListener;
	public void setShareListener(ShareListener shareListener) {
		this.shareListener = shareListener;
	}

	@Override
	public void shareTo(Context context, ShareBody body) {
	        if (!isQQClientAvailable(context)) {
	        	MousekeTools.showToast("请安装QQ客户端", context);
	        	return;
	        }
		// Kept in the inherited field so other code in the class hierarchy can read the current
		// share.
		this.shareBody = body;

		String shareUrl = "";
		if (body.shareUrl != null && !body.shareUrl.equals("")) {
			shareUrl = body.shareUrl;
		} else {
			shareUrl = this.getDefaultShareUrl(null);
		}
		Bundle params = new Bundle();
		String title = "";
        
        if (body.badgeTitle != null && !body.badgeTitle.equals(""))
            title = body.badgeTitle;
        else
            title = MousekeTools.getTextFromResId(context, R.string.xuetangjiaoyu_app_name);
		
        
        if (TextUtils.isEmpty(title))
            title = MousekeTools.getTextFromResId(context, R.string.xuetangjiaoyu_app_name);

		String desc = "";

        String shareImgPath = getShareImgPath(body, context);
        // desc falls back to the inherited description field when badgeDescription is null or
        // empty.
        if (body.badgeDescription != null)
            desc = body.badgeDescription;
        if (TextUtils.isEmpty(desc))
            desc = description;

        switch (share_where) {
        case share_kongjian:

        	// Only Qzone clears the summary when AppConfig.shareWithSummary is off. QQ friends still
        	// sends desc.
        	if (!AppConfig.shareWithSummary)
    	        desc = "";
        	
            ArrayList<String> imgs = new ArrayList<String>();
            imgs.add(shareImgPath);
    		params.putInt("req_type", 1);
    		params.putString("title", title);// 标题
    		params.putString("summary",  desc);// 摘要
    		params.putString("targetUrl", shareUrl);// 内容地址
            params.putStringArrayList("imageUrl", imgs);
    		// Only created when no listener was set, so one set earlier through setShareListener
    		// is the one the SDK reports to.
    		if (shareListener == null)
    			shareListener = new ShareListener(context);
            mTencent.shareToQzone((Activity) context, params, shareListener);
        	break;
        case share_haoyou:
        

    		params.putInt("req_type", 1);
    		params.putString("title", title);// 标题
    		params.putString("summary", desc);// 摘要
    		params.putString("targetUrl", shareUrl);// 内容地址
    	    params.putString("imageLocalUrl", shareImgPath);
    		params.putString("appName",  context.getResources().getString(R.string.xuetangjiaoyu_app_name));// 应用名称
    		if (shareListener == null)
    			shareListener = new ShareListener(context);
    		mTencent.shareToQQ((Activity) context, params,  shareListener);
    		
        	break;
        
        	
    	}
        
        // Runs after the switch on every path past the client check, even when share_where matches
        // neither case and nothing is sent.
        sendShareCallBackRequest(body,
                context);
	}
}
