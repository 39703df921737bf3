/*
 * Robolectric tests of the QQ friends, Qzone and Weibo choices: labels, icons and tags, the extras
 * each client gets, fallbacks to the app name and default URL, the server callback, and the toasts
 * shown when a client is missing.
 */
package com.dalrator.sdk.tools.ayshare.Items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import com.dalrator.myapp.a.AppConfig;
import com.dalrator.sdk.ormdb.entities.CoreData;
import com.dalrator.sdk.tools.ayshare.ShareBody;
import com.dalrator.sdk.tools.ayshare.interfaces.AyShareItemFunctionInterface;
import com.sun.net.httpserver.HttpServer;
import com.tencent.tauth.Tencent;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareItemsTest {
	/**
	 * Equals the address DalratorShare.getDefaultShareUrl returns, expected whenever a share has
	 * no URL of its own.
	 */
	private static final String DEFAULT_URL = "http://share.example/zapp/5852668c173df";
	/**
	 * JUnit builds a new instance per test, so each test gets its own activity and its own list of
	 * started Intents.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final Tencent tencent = new Tencent("1");

	private void install(String packageName) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		shadowOf(activity.getPackageManager()).installPackage(info);
	}

	/**
	 * One row with ids (1, 2); lookups with (2, 1) find nothing, which tests use for the fallback.
	 */
	private void storeItem() {
		try (SQLiteDatabase db = CoreData.open(activity)) {
			db.execSQL("INSERT INTO item VALUES (1, 2, 'Lesson', 'Part one', 'lesson/12')");
		}
	}

	/**
	 * Null when no Intent was started, which withoutClientsNothingIsSent relies on.
	 */
	private Bundle sent() {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return intent == null ? null : intent.getExtras();
	}

	@Test
	public void choicesGiveTitleIconAndTag() {
		AyShareItemFunctionInterface[] items = { new AyQQ(activity, AyQQ.share_haoyou, tencent),
				new AyQQ(activity, AyQQ.share_kongjian, tencent), new AySina(activity) };
		String[] expected = { "QQ好友 qqchat 128be6", "QQ空间 qqtm f5b000", "新浪微博 weibotm e02030" };
		for (int i = 0; i < items.length; i++) {
			// The mask drops alpha, so an opaque 0xff128be6 becomes 0x128be6 and prints as 128be6.
			int colour = items[i].getBitmap().getPixel(24, 24) & 0xffffff;
			assertEquals(expected[i], items[i].getAyTitle() + " " + items[i].getPlatform() + " "
					+ Integer.toHexString(colour));
		}
	}

	@Test
	public void qqFriendsShareBodyAndTellServer() throws Exception {
		// Port 0 lets the system pick a free port, read back below for the callback URL.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		LinkedBlockingQueue<String> requests = new LinkedBlockingQueue<>();
		server.createContext("/", exchange -> {
			requests.add(exchange.getRequestURI().toString());
			exchange.sendResponseHeaders(204, -1);
			exchange.close();
		});
		server.start();
		install("com.tencent.mobileqq");
		ShareBody body = new ShareBody();
		body.badgeTitle = "Badge";
		body.badgeDescription = "Earned";
		body.shareUrl = "http://share.example/badge/7";
		body.callbackUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/shared?id=7";
		try {
			new AyQQ(activity, AyQQ.share_haoyou, tencent).shareTo(activity, body);
			// The callback runs on its own thread, so poll waits up to five seconds; platform is
			// appended to the query the body already has.
			assertEquals("/shared?id=7&platform=qqchat", requests.poll(5, TimeUnit.SECONDS));
		} finally {
			server.stop(0);
		}
		Bundle sent = sent();
		assertEquals("qq Badge Earned http://share.example/badge/7 Share Tools", sent.getString("target") + " "
				+ sent.getString("title") + " " + sent.getString("summary") + " " + sent.getString("targetUrl")
				+ " " + sent.getString("appName"));
		// The body gave no image, so this path points at the logo file written for the share.
		assertTrue(new File(sent.getString("imageLocalUrl")).length() > 0);
		// Tencent.share calls the listener's onComplete, which shows this toast.
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void qzoneFallsBackAndClearsSummary() {
		// shareWithSummary is a static setting, so the test sets it rather than rely on its
		// starting value.
		AppConfig.shareWithSummary = false;
		install("com.tencent.mobileqq");
		ShareBody body = new ShareBody();
		body.imagePath = "/sdcard/badge.png";
		body.badgeDescription = "Earned";
		new AyQQ(activity, AyQQ.share_kongjian, tencent).shareTo(activity, body);
		Bundle sent = sent();
		// With no title the app name stands in, with shareWithSummary off the summary is empty
		// (hence two spaces), the missing URL gives the default, and the given image goes in the
		// list.
		assertEquals("qzone Share Tools  " + DEFAULT_URL + " [/sdcard/badge.png]", sent.getString("target") + " "
				+ sent.getString("title") + " " + sent.getString("summary") + " " + sent.getString("targetUrl") + " "
				+ sent.getStringArrayList("imageUrl"));
	}

	@Test
	public void withoutClientsNothingIsSent() {
		new AyQQ(activity, AyQQ.share_haoyou, tencent).shareTo(activity, new ShareBody());
		assertEquals("请安装QQ客户端", ShadowToast.getTextOfLatestToast());
		new AyQQ(activity, AyQQ.share_kongjian, tencent).showSendUi(activity, 1L, 2L);
		new AySina(activity).shareTo(activity, new ShareBody());
		assertEquals("没有安装新浪微博客户端", ShadowToast.getTextOfLatestToast());
		new AySina(activity).showSendUi(activity, 1L, 2L);
		assertNull(sent());
	}

	@Test
	public void qqShowSendUiSharesStoredItemOrAppName() {
		AppConfig.shareWithSummary = true;
		install("com.tencent.mobileqq");
		storeItem();
		AyQQ qq = new AyQQ(activity, AyQQ.share_haoyou, tencent);
		qq.showSendUi(activity, 1L, 2L);
		// (2, 1) has no stored row, so it falls back to the app name, default summary and default
		// URL.
		qq.showSendUi(activity, 2L, 1L);
		// Robolectric gives the newest Intent first.
		for (String expected : Arrays.asList("Share Tools 快来一起看看吧 " + DEFAULT_URL,
				"Lesson Part one http://my.share.example/lesson/12")) {
			Bundle sent = sent();
			assertEquals(expected, sent.getString("title") + " " + sent.getString("summary") + " "
					+ sent.getString("targetUrl"));
		}
	}

	@Test
	public void sinaSendsTitleAndText() {
		install("com.sina.weibo");
		storeItem();
		ShareBody body = new ShareBody();
		body.badgeTitle = "Badge";
		AySina sina = new AySina(activity);
		sina.shareTo(activity, body);
		body.shareUrl = "http://share.example/badge/7";
		sina.shareTo(activity, body);
		sina.showSendUi(activity, 1L, 2L);
		sina.showSendUi(activity, 2L, 1L);
		// The text is the title, two tabs and the URL; Intents come back newest first, so the list
		// runs from the last call back to the first.
		for (String expected : Arrays.asList("Share Tools Share Tools\t\t" + DEFAULT_URL,
				"Lesson Lesson\t\thttp://my.share.example/lesson/12", "Badge Badge\t\thttp://share.example/badge/7",
				"Badge Badge\t\t" + DEFAULT_URL)) {
			Bundle sent = sent();
			assertEquals(expected, sent.getString(Intent.EXTRA_TITLE) + " " + sent.getString(Intent.EXTRA_TEXT));
		}
	}
}
