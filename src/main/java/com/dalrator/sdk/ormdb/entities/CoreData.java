/*
 * Opens the app's private SQLite database and makes sure its one table exists; Item carries one
 * row's title, subtitle and description path, read-only after construction.
 */
package com.dalrator.sdk.ormdb.entities;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * The app's SQLite database and its entities.
 */
public class CoreData {
	/**
	 * IF NOT EXISTS lets open run this on every call; the composite key rejects a second row with
	 * the same id pair.
	 */
	public static final String SCHEMA = "CREATE TABLE IF NOT EXISTS item (first_id INTEGER, second_id INTEGER,"
			+ " title TEXT, subtitle TEXT, desc_url TEXT, PRIMARY KEY (first_id, second_id))";

	/** Opens the app's database, with the schema in place. */
	public static SQLiteDatabase open(Context context) {
		// The caller owns the returned database and must close it.
		SQLiteDatabase db = context.openOrCreateDatabase("core.db", Context.MODE_PRIVATE, null);
		db.execSQL(SCHEMA);
		return db;
	}

	public static class Item {
		private String title;
		private String subtitle;
		private String desc_url;

		public Item(String title, String subtitle, String desc_url) {
			this.title = title;
			this.subtitle = subtitle;
			this.desc_url = desc_url;
		}

		public String getTitle() {
			return title;
		}

		public String getSubtitle() {
			return subtitle;
		}

		public String getDesc_url() {
			return desc_url;
		}
	}
}
