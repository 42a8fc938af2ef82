/*
 * Creates the color_list table of color_list.db the first time the database is opened, then fills
 * it with one row per WEB_COLORS entry, in array order. Each six-digit hex value is split into
 * three text channels that start with 0x. onCreate runs only when the file does not exist yet, and
 * onUpgrade is empty, so nothing rewrites these rows later. Edits to WEB_COLORS therefore reach
 * only databases created after the edit. The list test expects exactly 140 rows, with AliceBlue
 * first and YellowGreen last.
 */
package com.sellaren.android.rgb_labo;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ColorListSQLiteOpenHelper extends SQLiteOpenHelper {

	/** DB information　データベースの名前とバージョン */
	private static final String DB_NAME = "color_list.db";
	/**
	 * SQLiteOpenHelper stores this number in the file. It calls onCreate for a new file and
	 * onUpgrade when this value is higher than the stored one; lowering it makes opening fail with
	 * a downgrade error.
	 */
	private static final int DB_VERSION = 1;

	/** The named web colours in list order: name and RRGGBB. */
	private static final String[][] WEB_COLORS = {
			{"AliceBlue", "F0F8FF"},
			{"AntiqueWhite", "FAEBD7"},
			{"Aqua", "00FFFF"},
			{"Aquamarine", "7FFFD4"},
			{"Azure", "F0FFFF"},
			{"Beige", "F5F5DC"},
			{"Bisque", "FFE4C4"},
			{"Black", "000000"},
			{"BlanchedAlmond", "FFEBCD"},
			{"Blue", "0000FF"},
			{"BlueViolet", "8A2BE2"},
			{"Brown", "A52A2A"},
			{"BurlyWood", "DEB887"},
			{"CadetBlue", "5F9EA0"},
			{"Chartreuse", "7FFF00"},
			{"Chocolate", "D2691E"},
			{"Coral", "FF7F50"},
			{"CornflowerBlue", "6495ED"},
			{"Cornsilk", "FFF8DC"},
			{"Crimson", "DC143C"},
			{"Cyan", "00FFFF"},
			{"DarkBlue", "00008B"},
			{"DarkCyan", "008B8B"},
			{"DarkGoldenRod", "B8860B"},
			{"DarkGray", "A9A9A9"},
			{"DarkGreen", "006400"},
			{"DarkKhaki", "BDB76B"},
			{"DarkMagenta", "8B008B"},
			{"DarkOliveGreen", "556B2F"},
			{"DarkOrange", "FF8C00"},
			{"DarkOrchid", "9932CC"},
			{"DarkRed", "8B0000"},
			{"DarkSalmon", "E9967A"},
			{"DarkSeaGreen", "8FBC8F"},
			{"DarkSlateBlue", "483D8B"},
			{"DarkSlateGray", "2F4F4F"},
			{"DarkTurquoise", "00CED1"},
			{"DarkViolet", "9400D3"},
			{"DeepPink", "FF1493"},
			{"DeepSkyBlue", "00BFFF"},
			{"DimGray", "696969"},
			{"DodgerBlue", "1E90FF"},
			{"FireBrick", "B22222"},
			{"FloralWhite", "FFFAF0"},
			{"ForestGreen", "228B22"},
			{"Fuchsia", "FF00FF"},
			{"Gainsboro", "DCDCDC"},
			{"GhostWhite", "F8F8FF"},
			{"Gold", "FFD700"},
			{"GoldenRod", "DAA520"},
			{"Gray", "808080"},
			{"Green", "008000"},
			{"GreenYellow", "ADFF2F"},
			{"HoneyDew", "F0FFF0"},
			{"HotPink", "FF69B4"},
			{"IndianRed", "CD5C5C"},
			{"Indigo", "4B0082"},
			{"Ivory", "FFFFF0"},
			{"Khaki", "F0E68C"},
			{"Lavender", "E6E6FA"},
			{"LavenderBlush", "FFF0F5"},
			{"LawnGreen", "7CFC00"},
			{"LemonChiffon", "FFFACD"},
			{"LightBlue", "ADD8E6"},
			{"LightCoral", "F08080"},
			{"LightCyan", "E0FFFF"},
			{"LightGoldenRodYellow", "FAFAD2"},
			{"LightGray", "D3D3D3"},
			{"LightGreen", "90EE90"},
			{"LightPink", "FFB6C1"},
			{"LightSalmon", "FFA07A"},
			{"LightSeaGreen", "20B2AA"},
			{"LightSkyBlue", "87CEFA"},
			{"LightSlateGray", "778899"},
			{"LightSteelBlue", "B0C4DE"},
			{"LightYellow", "FFFFE0"},
			{"Lime", "00FF00"},
			{"LimeGreen", "32CD32"},
			{"Linen", "FAF0E6"},
			{"Magenta", "FF00FF"},
			{"Maroon", "800000"},
			{"MediumAquaMarine", "66CDAA"},
			{"MediumBlue", "0000CD"},
			{"MediumOrchid", "BA55D3"},
			{"MediumPurple", "9370DB"},
			{"MediumSeaGreen", "3CB371"},
			{"MediumSlateBlue", "7B68EE"},
			{"MediumSpringGreen", "00FA9A"},
			{"MediumTurquoise", "48D1CC"},
			{"MediumVioletRed", "C71585"},
			{"MidnightBlue", "191970"},
			{"MintCream", "F5FFFA"},
			{"MistyRose", "FFE4E1"},
			{"Moccasin", "FFE4B5"},
			{"NavajoWhite", "FFDEAD"},
			{"Navy", "000080"},
			{"OldLace", "FDF5E6"},
			{"Olive", "808000"},
			{"OliveDrab", "6B8E23"},
			{"Orange", "FFA500"},
			{"OrangeRed", "FF4500"},
			{"Orchid", "DA70D6"},
			{"PaleGoldenRod", "EEE8AA"},
			{"PaleGreen", "98FB98"},
			{"PaleTurquoise", "AFEEEE"},
			{"PaleVioletRed", "DB7093"},
			{"PapayaWhip", "FFEFD5"},
			{"PeachPuff", "FFDAB9"},
			{"Peru", "CD853F"},
			{"Pink", "FFC0CB"},
			{"Plum", "DDA0DD"},
			{"PowderBlue", "B0E0E6"},
			{"Purple", "800080"},
			{"Red", "FF0000"},
			{"RosyBrown", "BC8F8F"},
			{"RoyalBlue", "4169E1"},
			{"SaddleBrown", "8B4513"},
			{"Salmon", "FA8072"},
			{"SandyBrown", "F4A460"},
			{"SeaGreen", "2E8B57"},
			{"SeaShell", "FFF5EE"},
			{"Sienna", "A0522D"},
			{"Silver", "C0C0C0"},
			{"SkyBlue", "87CEEB"},
			{"SlateBlue", "6A5ACD"},
			{"SlateGray", "708090"},
			{"Snow", "FFFAFA"},
			{"SpringGreen", "00FF7F"},
			{"SteelBlue", "4682B4"},
			{"Tan", "D2B48C"},
			{"Teal", "008080"},
			{"Thistle", "D8BFD8"},
			{"Tomato", "FF6347"},
			{"Turquoise", "40E0D0"},
			{"Violet", "EE82EE"},
			{"Wheat", "F5DEB3"},
			{"White", "FFFFFF"},
			{"WhiteSmoke", "F5F5F5"},
			{"Yellow", "FFFF00"},
			{"YellowGreen", "9ACD32"}
	};


	/**
	 * The null factory selects the default cursor factory. The file is created or opened only on
	 * the first getReadableDatabase or getWritableDatabase call, not here.
	 */
	public ColorListSQLiteOpenHelper(Context context) {
		super(context, DB_NAME,null, DB_VERSION);
	}

	/**
	 * SQLiteOpenHelper runs this inside one transaction, so if any insert throws, the table and
	 * every earlier row are rolled back and the next open tries again.
	 */
	public void onCreate(SQLiteDatabase db) {
		// _id runs 1, 2, 3 ... in list order, and each channel is stored as text such as "0x0A": the
		// form MainActivity matches a colour's name by, which getInt reads back as hex.
		db.execSQL("CREATE TABLE IF NOT EXISTS color_list (_id INTEGER PRIMARY KEY AUTOINCREMENT,name TEXT NOT NULL,red TEXT NOT NULL,green TEXT NOT NULL,blue TEXT NOT NULL);");
		// Names are unique but values are not: Aqua and Cyan both hold 00FFFF, and Fuchsia and
		// Magenta both hold FF00FF, so one RGB triple can match two rows.
		for (String[] color : WEB_COLORS) {
			// Example: {"AliceBlue", "F0F8FF"} becomes name AliceBlue, red "0xF0", green "0xF8"
			// and blue "0xFF". Every value needs at least six characters, or substring throws and
			// the whole creation rolls back; the bound Object[] keeps a quote in a name from
			// breaking the SQL.
			db.execSQL("INSERT INTO color_list (name,red,green,blue) VALUES (?,?,?,?);", new Object[] {color[0],
					"0x" + color[1].substring(0, 2), "0x" + color[1].substring(2, 4), "0x" + color[1].substring(4, 6)});
		}
	}

	/**
	 * This only runs when DB_VERSION is raised; the table is then left unchanged.
	 */
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}


}
