/*
 * Shows a dialog asking for a name. When save is pressed, it stores that name with the given red,
 * green and blue values as a new color_list row in the user-color database. It extends View so it
 * can call getResources for the button labels. readDialog builds and shows a fresh dialog on each
 * call, and the save listener captures the three values passed in.
 */
package com.sellaren.android.rgb_labo;

import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.sellaren.android.rgb_lab.R;

public class ColorSaveDialog extends View {
	private Context mContext;

	// コンストラクタ
	public ColorSaveDialog(Context context) {
		super(context);
		mContext = context;
	}

	// ダイアログの表示 
	public void readDialog(final int redPoint, final int greenPoint,
			final int bluePoint) {
		// Viewの取得
		View actionAlertView = LayoutInflater.from(mContext).inflate(
				R.layout.save_dialog, null);
		// AlertDialogBuilder
		MyAlertDialog alertDialogBuilder = new MyAlertDialog(
				mContext, R.style.MyDialog);
		// アイコンを設定しない
		alertDialogBuilder.setIcon(0);
		// 表題の設定
		alertDialogBuilder.setTitle(R.string.save_explain);
		// Cleared so each dialog starts with an empty name; save may still store an empty name.
		final EditText colorNameText = (EditText) actionAlertView.findViewById(R.id.ColorNameText);
		colorNameText.setText("");
		alertDialogBuilder.setView(actionAlertView);
		// 保存ボタンを押した時
		alertDialogBuilder.setButton(getResources().getString(R.string.save),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						SQLiteOpenHelper helper =
								new UserColorSQLiteOpenHelper(mContext);
						// Opened only when save is pressed, and closed right after the single
						// insert.
						SQLiteDatabase db = helper.getWritableDatabase();
						String tableName = "color_list"; // データを格納するテーブルの名前を指定
						ContentValues values = new ContentValues();
						// The name is read from the field at press time, not when the dialog
						// opened.
						values.put("name", colorNameText.getText().toString()); // カラム名と値を指定
						values.put("red", redPoint); // カラム名と値を指定
						values.put("green", greenPoint); // カラム名と値を指定
						values.put("blue", bluePoint); // カラム名と値を指定
						db.insert(tableName, null, values);
						db.close();
					}
				});
		// キャンセルボタンを押した時
		alertDialogBuilder.setButton2(getResources().getString(R.string.cancel),
				new DialogInterface.OnClickListener() {
					// Cancel stores nothing.
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});
		alertDialogBuilder.show();
	}
}
