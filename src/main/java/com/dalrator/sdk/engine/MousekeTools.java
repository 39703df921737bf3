/*
 * Static helpers for toasts, resource strings and reading one stored item by its two ids. The
 * lookup opens the database through CoreData with the context held in CurrentApp.app, so it works
 * only after CurrentApp.onCreate has set that field.
 */
package com.dalrator.sdk.engine;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import com.dalrator.sdk.ormdb.entities.CoreData;
import com.dalrator.sdk.ormdb.entities.CoreData.Item;

public class MousekeTools {

	public static void showToast(String text, Context context) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	public static String getTextFromResId(Context context, int resId) {
		return context.getString(resId);
	}

	/** The stored item with both ids, or null when there is none. */
	public static Item getItemFromItemId(Long firstId, Long secondId) {
		// Try-with-resources closes the cursor and then the database on every path, including the
		// early return.
		try (SQLiteDatabase db = CoreData.open(CurrentApp.app);
				Cursor c = db.rawQuery("SELECT title, subtitle, desc_url FROM item WHERE first_id = ? AND second_id = ?",
						new String[] { String.valueOf(firstId), String.valueOf(secondId) })) {
			// The primary key on the id pair allows at most one matching row, and the columns come
			// back in the select's order.
			return c.moveToFirst() ? new Item(c.getString(0), c.getString(1), c.getString(2)) : null;
		}
	}
}
