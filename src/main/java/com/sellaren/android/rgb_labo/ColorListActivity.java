/*
 * Shows every row with a positive _id from the color_list table as a coloured list entry and
 * returns the tapped color to the caller. onCreate sets the layout before setListView, because
 * setListView looks up views in it. setListView copies all rows into ItemBean objects, closes the
 * database and binds them through ListAdapter, which paints each row and picks readable text. A
 * tap reopens the database and looks up the row whose _id is position + 1. It puts that row's name
 * and components into the result Intent, then finishes the activity.
 */
package com.sellaren.android.rgb_labo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sellaren.android.rgb_lab.R;

import java.util.ArrayList;
import java.util.List;

public class ColorListActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// ウィンドウタイトルを非表示
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Must follow requestWindowFeature, since the platform rejects window features requested
		// after content is set.
		setContentView(R.layout.color_list);

		// リストの設定
		setListView();

		TextView ListTitle = (TextView) findViewById(R.id.ListTitle);
		ListTitle.setText(R.string.web_color_list);
	}

	// ListViewの要素を設定
	private void setListView() {
		// データベースを読み出し
		ColorListSQLiteOpenHelper helper =
				new ColorListSQLiteOpenHelper(ColorListActivity.this);
		SQLiteDatabase db = helper.getReadableDatabase();
		String tableName = "color_list"; // データを取得するテーブルの名前を指定
		String[] columns = { "_id", "name", "red", "green", "blue" }; // 取得する列を指定
		// The tap handler maps list position p back to _id p + 1, so a tap finds the shown row
		// only when the displayed rows have consecutive ids starting at 1.
		String selection = "_id > ?"; // 取得する行を指定する条件を指定
		String[] selectionArgs = new String[] { "0" }; // 取得する行を指定する条件を指定
		String groupBy = null; // グループ化する行を指定
		String having = null; // 取得する行をグループ化して抽出する条件
		String orderBy = null; // ソートする行を指定

		Cursor cursor = db.query(tableName, columns, selection,
				selectionArgs, groupBy, having, orderBy);
		List<ItemBean> items = new ArrayList<ItemBean>();
		// moveToFirst returns false on an empty result, so the loop body never runs and the list
		// stays empty.
		for (Boolean isEof = cursor.moveToFirst(); isEof; isEof = cursor.moveToNext()) {
			ItemBean item = new ItemBean();
			item.setName(cursor.getString(cursor.getColumnIndex("name")));
			item.setRedPoint(cursor.getInt(cursor.getColumnIndex("red")));
			item.setGreenPoint(cursor.getInt(cursor.getColumnIndex("green")));
			item.setBluePoint(cursor.getInt(cursor.getColumnIndex("blue")));
			items.add(item);
		}
		// Values are already copied into ItemBean objects, so the cursor and database can close
		// before the adapter uses them.
		cursor.close();
		db.close();

		TextView EmptyText = (TextView) findViewById(R.id.EmptyText);
		// Hidden whether or not any rows were read.
		EmptyText.setVisibility(View.INVISIBLE);

		// アダプタの生成とリストにアダプタを設定
		ListAdapter adapter = new ListAdapter(
				getApplicationContext(),
				items);

		ListView listView = (ListView) findViewById(R.id.ListView);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// データベースを読み出し
				ColorListSQLiteOpenHelper _helper =
						new ColorListSQLiteOpenHelper(getBaseContext());
				SQLiteDatabase _db = _helper.getReadableDatabase();
				String _tableName = "color_list"; // データを取得するテーブルの名前を指定
				String[] _columns = { "_id", "name", "red", "green", "blue" }; // 取得する列を指定
				String _selection = "_id = ?"; // 取得する行を指定する条件を指定
				// Position 0 queries _id "1", and position 4 queries "5".
				String[] _selectionArgs = new String[] { String.valueOf(position + 1) }; // 取得する行を指定する条件を指定
				String _groupBy = null; // グループ化する行を指定
				String _having = null; // 取得する行をグループ化して抽出する条件
				String _orderBy = null; // ソートする行を指定

				Cursor _cursor = _db.query(_tableName, _columns, _selection,
						_selectionArgs, _groupBy, _having, _orderBy);
				// Each matching row overwrites the result. If none matches, setResult is never
				// called and the caller gets the default canceled result with no data.
				for (Boolean _isEof = _cursor.moveToFirst(); _isEof; _isEof = _cursor.moveToNext()) {
					Intent intent = new Intent(ColorListActivity.this,
							MainActivity.class);
					intent.setAction(Intent.ACTION_VIEW);
					intent.setFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
					// Extra keys are the literal strings shown, type word and space included, so
					// the receiver must read exactly these keys.
					intent.putExtra("String nameString", _cursor.getString(_cursor.getColumnIndex("name")));
					intent.putExtra("int redPoint", _cursor.getInt(_cursor.getColumnIndex("red")));
					intent.putExtra("int greenPoint", _cursor.getInt(_cursor.getColumnIndex("green")));
					intent.putExtra("int bluePoint", _cursor.getInt(_cursor.getColumnIndex("blue")));
					setResult(RESULT_OK, intent);
				}
				_cursor.close();
				_db.close();
				// Finishes even when no row matched.
				ColorListActivity.this.finish();
			}
		});
	}

	/**
	 * ListViewの表示を設定するアダプタークラス
	 */
	class ListAdapter extends ArrayAdapter<ItemBean> {
		/**
		 * These fields are overwritten on each getView call and hold only the views of the row
		 * being bound.
		 */
		private LayoutInflater mInflater;
		private TextView nameText;
		private TextView pointText;
		private ImageView windowBack;

		public ListAdapter(Context context, List<ItemBean>
		objects) {
			// Resource id 0 is passed because getView inflates R.layout.row itself instead of
			// relying on ArrayAdapter's default view creation.
			super(context, 0, objects);
			mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view;
			// Reuses a recycled row when the list offers one, and inflates only for new rows.
			if (convertView == null) {
				view = mInflater.inflate(R.layout.row, null);
			} else {
				view = convertView;
			}
			ItemBean item = getItem(position);
			if (item != null) {
				// 要素の登録
				nameText = (TextView) view.findViewById(R.id.nameText);
				nameText.setText(item.getName());
				// 要素の登録
				String redHexPoint = Integer.toHexString(item.getRedPoint());
				String greenHexPoint = Integer.toHexString(item.getGreenPoint());
				String blueHexPoint = Integer.toHexString(item.getBluePoint());
				if (Integer.toHexString(item.getRedPoint()).length() < 2)
					redHexPoint = "0" + redHexPoint;
				if (Integer.toHexString(item.getGreenPoint()).length() < 2)
					greenHexPoint = "0" + greenHexPoint;
				if (Integer.toHexString(item.getBluePoint()).length() < 2)
					blueHexPoint = "0" + blueHexPoint;
				pointText = (TextView) view.findViewById(R.id.pointText);
				pointText.setText(("#" + redHexPoint +
						greenHexPoint + blueHexPoint).toUpperCase());
				// 要素の登録
				windowBack = (ImageView) view.findViewById(R.id.BlackBack03);
				// SRC_IN keeps the image's shape but replaces its pixels with the opaque row
				// color.
				windowBack.setColorFilter(Color.argb(255, item.getRedPoint(),
						item.getGreenPoint(), item.getBluePoint()),
						PorterDuff.Mode.SRC_IN);
				// 背景色の上の文字色の設定
				if (item.getRedPoint() + item.getGreenPoint() + item.getBluePoint() > 420) {
					nameText.setTextColor(Color.argb(255, 0, 0, 0));
					pointText.setTextColor(Color.argb(255, 0, 0, 0));
				} else {
					nameText.setTextColor(Color.argb(255, 255, 255, 255));
					pointText.setTextColor(Color.argb(255, 255, 255, 255));
				}
			}
			return view;
		}
	}
}
