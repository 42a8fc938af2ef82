/*
 * Opens user_color.db at version 1 and, when the file is first created, makes the color_list table
 * with an autoincrement _id and required name, red, green and blue columns; onUpgrade is empty, so
 * a version change alters nothing.
 */
package com.sellaren.android.rgb_labo;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class UserColorSQLiteOpenHelper extends SQLiteOpenHelper {

	/** DB information　データベースの名前とバージョン */
	private static final String DB_NAME = "user_color.db";
	private static final int DB_VERSION = 1;


	public UserColorSQLiteOpenHelper(Context context) {
		super(context, DB_NAME,null, DB_VERSION);
	}

	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS color_list (_id INTEGER PRIMARY KEY AUTOINCREMENT,name TEXT NOT NULL,red INTEGER NOT NULL,green INTEGER NOT NULL,blue INTEGER NOT NULL);");
	}

	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}


}
