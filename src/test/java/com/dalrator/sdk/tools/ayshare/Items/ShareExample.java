/*
 * Runs one share panel under Robolectric and prints what each client would receive. It installs
 * both clients, stores one item and lists the three choices. It then shares a body to QQ friends
 * and the stored item to Weibo, printing each started Intent's extras.
 */
package com.dalrator.sdk.tools.ayshare.Items;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import com.dalrator.sdk.ormdb.entities.CoreData;
import com.dalrator.sdk.tools.ayshare.ShareBody;
import com.dalrator.sdk.tools.ayshare.interfaces.AyShareItemFunctionInterface;
import com.tencent.tauth.Tencent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The README's example: a share panel's part, run with mvn -q test -Dtest=ShareExample. */
@RunWith(RobolectricTestRunner.class)
public class ShareExample {

	@Test
	public void run() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Registering both packages makes the clients' availability checks pass; without them the
		// shares start no Intent.
		for (String client : new String[] { "com.tencent.mobileqq", "com.sina.weibo" }) {
			PackageInfo info = new PackageInfo();
			info.packageName = client;
			shadowOf(activity.getPackageManager()).installPackage(info);
		}
		// The row keyed (1, 2) is what showSendUi(activity, 1L, 2L) reads below.
		try (SQLiteDatabase db = CoreData.open(activity)) {
			db.execSQL("INSERT INTO item VALUES (1, 2, 'Lesson', 'Part one', 'lesson/12')");
		}

		Tencent tencent = new Tencent("1");
		AyShareItemFunctionInterface[] panel = { new AyQQ(activity, AyQQ.share_haoyou, tencent),
				new AyQQ(activity, AyQQ.share_kongjian, tencent), new AySina(activity) };
		for (AyShareItemFunctionInterface item : panel)
			System.out.println(item.getAyTitle() + " " + item.getPlatform());

		ShareBody body = new ShareBody();
		body.badgeTitle = "Badge";
		body.badgeDescription = "Earned";
		body.shareUrl = "http://share.example/badge/7";
		panel[0].shareTo(activity, body);
		print("QQ client received", activity);
		panel[2].showSendUi(activity, 1L, 2L);
		print("Weibo client received", activity);
	}

	private static void print(String what, Activity activity) {
		// Takes the next started Intent, so each print must follow exactly one share; with none
		// started this throws on the null Intent.
		Bundle extras = shadowOf(activity).getNextStartedActivity().getExtras();
		System.out.println(what + ":");
		for (String key : extras.keySet())
			System.out.println("  " + key + " = " + extras.get(key));
	}
}
