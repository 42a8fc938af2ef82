/*
 * Shows the colors saved in the color_list table as a list of rows, each with its name, its
 * #RRGGBB code and a swatch tinted to that color. setListView fills the list and also a parallel
 * array, itemId, that maps each list position to the row's _id. The click and long-click listeners
 * use that array to query one row again. A tap sends that row's name and red, green and blue
 * values back to the caller and finishes the activity. A long press opens a delete dialog, and
 * confirming it removes the row and calls setListView again.
 */
package com.sellaren.android.rgb_labo;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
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

public class UserColorActivity extends Activity {

	/** ユーザーが保有する色リストのデータベースから選択した色のID */
	private int[] itemId;
	
	/** データベースのアイテムの数 */
	private int itemCount = 0; 
	
	/** コンテキストを保持する */
	private Context mContext;
	
	/** {@inheritDoc}*/
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		
		//タイトルバーの削除
		requestWindowFeature(Window.FEATURE_NO_TITLE);  
		// requestWindowFeature has to run before this call, because window features cannot be
		// requested once content is set.
		setContentView(R.layout.color_list);
		
		// mContext is assigned only after this call, which is fine because it is read only in
		// deleteDialog, and that is reached later by a long press.
		setListView();
		
		/*
		 * コンテキストを取得して保持する
		 */
		mContext = this;

		/*
		 * ListTitleにタイトルを表示する
		 */
		TextView listTitle = (TextView)findViewById(R.id.ListTitle);
		listTitle.setText(R.string.user_color_list);

	}

	/**
	 * ListViewのセットをまとめたメソッド
	 */
	private void setListView() {

		// This method is run again after a delete, so the count is reset and the id table is made
		// anew, sized to the rows, before the list is rebuilt from the database.
		itemCount = 0;
		
		/*
		 * DBの定義
		 */
		UserColorSQLiteOpenHelper mColorSQLite = new UserColorSQLiteOpenHelper(this);
		SQLiteDatabase mColorDB = mColorSQLite.getReadableDatabase();
		
		/*
		 * カラムを指定してデータベースから取り出す。
		 */
		String columns[] = {"_id","name","red","green","blue"};
		// AUTOINCREMENT keys start at 1, so "_id > 0" matches every row; with no order clause,
		// rows come back in whatever order SQLite gives.
		String selection = "_id > ?";
		String[] selectionArgs = new String[]{"0"};
		Cursor mCursor = mColorDB.query("color_list", columns, selection, selectionArgs, null, null, null);
		// Sized to the row count so that itemId[itemCount] stays in range for every pass of the
		// loop below.
		itemId = new int[mCursor.getCount()];
		
		/*
		 * アイテムを形成する
		 */
		ItemBean mItemBean;
		List<ItemBean> itemList = new ArrayList<ItemBean>();
		
		// moveToFirst returns false on an empty cursor, so for an empty table the body never runs
		// and itemCount stays 0.
		for(Boolean cursorBool = mCursor.moveToFirst(); cursorBool; cursorBool = mCursor.moveToNext()) {			
			/*
			 * アイテムを一つ作ってリストに入れる
			 */
			mItemBean = new ItemBean();
			mItemBean.setName(mCursor.getString(mCursor.getColumnIndex("name")));
			mItemBean.setRedPoint(mCursor.getInt(mCursor.getColumnIndex("red")));
			mItemBean.setGreenPoint(mCursor.getInt(mCursor.getColumnIndex("green")));
			mItemBean.setBluePoint(mCursor.getInt(mCursor.getColumnIndex("blue")));
			// Beans are added in cursor order, the same order in which ids are stored into itemId,
			// so list position n matches itemId[n].
			itemList.add(mItemBean);
			
			/*
			 * アイテム(DB)のIDを保存し、アイテムの数のカウントをする
			 */
			itemId[itemCount] = Integer.parseInt(mCursor.getString(mCursor.getColumnIndex("_id")));
			itemCount++;
		}
		
		mCursor.close();
		mColorDB.close();

		/*
		 * 空のリストの場合には、「空のリスト」のテキストを表示する
		 */
		TextView emptyText = (TextView)findViewById(R.id.EmptyText);
		// INVISIBLE hides the empty-list text but keeps its place in the layout.
		if(itemCount > 0) {
			emptyText.setVisibility(TextView.INVISIBLE);
		} else {
			emptyText.setVisibility(TextView.VISIBLE);
		}
		
		/*
		 * ItemBeanのリストをListViewにセットするアダプタを作成
		 */
		ListAdapter mAdapter = new ListAdapter(getApplicationContext(), itemList);
		ListView listView = (ListView)findViewById(R.id.ListView);
		listView.setAdapter(mAdapter);

		/*
		 * ListViewをクリックした時の処理
		 */
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				UserColorSQLiteOpenHelper mColorSQLite = new UserColorSQLiteOpenHelper(getBaseContext());
				SQLiteDatabase mColorDB = mColorSQLite.getReadableDatabase();
				
				String columns[] = {"_id","name","red","green","blue"};
				String selection = "_id = ?";
				// Relies on position matching the itemId order built in setListView.
				String[] selectionArgs = new String[]{String.valueOf(itemId[position])};
				Cursor mCursor = mColorDB.query("color_list", columns, selection, selectionArgs, null, null, null);
				
				
				// _id is the primary key, so this loop runs at most once; if the row is gone, no
				// result is set and the caller gets the default RESULT_CANCELED.
				for(Boolean cursorBool = mCursor.moveToFirst(); cursorBool; cursorBool = mCursor.moveToNext()) {
					Intent mIntent;
					mIntent =new Intent(UserColorActivity.this,MainActivity.class);
			        mIntent.setAction(Intent.ACTION_VIEW);
			        mIntent.setFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);  
					// The extra keys are literal strings such as "int redPoint", and the receiving
					// activity must read them with exactly these keys.
					mIntent.putExtra("String nameString", mCursor.getString(mCursor.getColumnIndex("name")));
					mIntent.putExtra("int redPoint", mCursor.getInt(mCursor.getColumnIndex("red")));
					mIntent.putExtra("int greenPoint", mCursor.getInt(mCursor.getColumnIndex("green")));
					mIntent.putExtra("int bluePoint", mCursor.getInt(mCursor.getColumnIndex("blue")));
					setResult(RESULT_OK, mIntent);
				}

				mCursor.close();
				mColorDB.close();
				// finish comes after setResult so the caller receives the intent set above.
				finish();

			}
		});

		/*
		 * ListViewを長押しした時の処理
		 */
		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				/*
				 * 長押しされたアイテムの名前とIDの初期化
				 */
				String itemName = "";
				// If the row is not found, the dialog still opens with an empty name and id 0.
				int deleteId = 0;

				/*
				 * DBに選択アイテムの値を問い合わせ、名前とIDを取得する
				 */
				UserColorSQLiteOpenHelper mColorSQLite = new UserColorSQLiteOpenHelper(getBaseContext());
				SQLiteDatabase mColorDB = mColorSQLite.getReadableDatabase();
				String columns[] = {"_id","name","red","green","blue"};
				String selection = "_id = ?";
				String[] selectionArgs = new String[]{String.valueOf(itemId[position])};
				Cursor mCursor = mColorDB.query("color_list", columns, selection, selectionArgs, null, null, null);
				for(Boolean cursorBoolean = mCursor.moveToFirst(); cursorBoolean; cursorBoolean = mCursor.moveToNext()) {
					itemName = mCursor.getString(mCursor.getColumnIndex("name"));
					deleteId = mCursor.getInt(mCursor.getColumnIndex("_id"));
				}
				mCursor.close();
				mColorDB.close();
				
				/*
				 * アイテム削除のためのダイアログを出す
				 */
				deleteDialog(itemName, deleteId);

				// Returning true consumes the long press, so the ordinary click listener is not
				// also fired.
				return true;
			}
		});

	}
	
	/**
	 * アイテム削除のためのダイアログを出す
	 * @param name DBのアイテムの名前
	 * @param id DBのアイテムのID
	 */
	public void deleteDialog(String name,final int id){
		// Uses the activity context kept in onCreate.
		LayoutInflater mLayoutInflater = LayoutInflater.from(mContext);
		View actionAlertView = mLayoutInflater.inflate(R.layout.delete_dialog, null);
		MyAlertDialog my_alertDialogBuilder = new MyAlertDialog(mContext, R.style.MyDialog);
		my_alertDialogBuilder.setIcon(0);
		my_alertDialogBuilder.setTitle(getResources().getString(R.string.delete_explain));
		
		TextView listText = (TextView)actionAlertView.findViewById(R.id.NameText);
		listText.setText(name);
		// An empty stored name leaves the TextView empty, and "No Name" is shown in its place.
		if (listText.length() == 0) {
			listText.setText("No Name");
		}
		
		my_alertDialogBuilder.setView(actionAlertView);
		
		
		my_alertDialogBuilder.setButton(getResources().getString(R.string.delete), new DialogInterface.OnClickListener(){

			public void onClick(DialogInterface dialog, int which) {
				
				/*
				 * DBの定義
				 */
				UserColorSQLiteOpenHelper mColorSQLite = new UserColorSQLiteOpenHelper(mContext);
				// Writable, because the handler deletes a row.
				SQLiteDatabase mColorDB = mColorSQLite.getWritableDatabase();
				
				/*
				 * カラムを指定してデータベースから取り出す。
				 */
				String columns[] = {"_id","name","red","green","blue"};
				String selection = "_id = ?";
				String[] selectionArgs = new String[]{String.valueOf(id)};
				Cursor mCursor = mColorDB.query("color_list", columns, selection, selectionArgs, null, null, null);
				
				// Deletes only when the query finds the row, and at most one row matches because
				// _id is the primary key.
				for(Boolean cursorBool = mCursor.moveToFirst(); cursorBool; cursorBool = mCursor.moveToNext()) {
					mColorDB.delete("color_list", selection, selectionArgs);
				}
				
				mCursor.close();
				mColorDB.close();
				
				// Rebuilds the list, itemId and the empty-text state so positions match the table
				// after the delete.
				setListView();
				
			}
			
		});
		
		my_alertDialogBuilder.setButton2(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener(){

			// Empty handler: cancelling leaves the database and the list untouched.
			public void onClick(DialogInterface dialog, int which) {
			}
			
		});
		
		my_alertDialogBuilder.show();
	}
	
	
	
	/**
	 * カスタムアダプタ (DBのリストを表示するアダプタ)
	 */
	class ListAdapter extends ArrayAdapter<ItemBean> {

		/**
		 * These views are kept as fields but are looked up again on every getView call, so they
		 * only ever hold the latest row's views.
		 */
		private TextView nameText;
		private TextView pointText;
		private ImageView windowBack;
		
		private LayoutInflater mInflater;

		public ListAdapter(Context context,List<ItemBean> objects) {
			// Resource id 0 is passed because getView inflates R.layout.row itself.
			super(context,0,objects);
			mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			
			// A recycled row view is reused; only a new one is inflated.
			if(convertView == null)
				convertView = mInflater.inflate(R.layout.row, null);
			
			ItemBean mItem = getItem(position);
			
			if(mItem != null) {
				
				nameText = (TextView)convertView.findViewById(R.id.nameText);
				nameText.setText(mItem.getName());
				
				String redHexPoint = Integer.toHexString(mItem.getRedPoint());
				String greenHexPoint = Integer.toHexString(mItem.getGreenPoint());
				String blueHexPoint = Integer.toHexString(mItem.getBluePoint());
				
				
				// Pads single hex digits to two, so red 10 gives "a" then "0a", while 255 stays
				// "ff"; for example (10,255,0) becomes "#0AFF00" after toUpperCase.
				if(Integer.toHexString(mItem.getRedPoint()).length() < 2) {
					redHexPoint = "0" + redHexPoint;
				}
				if(Integer.toHexString(mItem.getGreenPoint()).length() < 2) {
					greenHexPoint = "0" + greenHexPoint;
				}
				if(Integer.toHexString(mItem.getBluePoint()).length() < 2) {
					blueHexPoint = "0" + blueHexPoint;
				}
				
				pointText = (TextView)convertView.findViewById(R.id.pointText);
				pointText.setText(("#" + redHexPoint + greenHexPoint + blueHexPoint).toUpperCase());
				
				windowBack = (ImageView)convertView.findViewById(R.id.BlackBack03);
				// SRC_IN paints the image's opaque pixels in the row's color at full alpha, so the
				// swatch shows that color.
				windowBack.setColorFilter(Color.argb(0xFF, mItem.getRedPoint(), mItem.getGreenPoint(), mItem.getBluePoint()), PorterDuff.Mode.SRC_IN);
				
				// When the channel sum is above 420 (out of a maximum of 765), the text is black,
				// otherwise white; for example (200,200,30) sums to 430 and gets black, while
				// (128,128,128) sums to 384 and gets white.
				if(mItem.getRedPoint() + mItem.getGreenPoint() + mItem.getBluePoint() > 420) {
					nameText.setTextColor(Color.argb(0xFF, 0x00,0x00,0x00));
					pointText.setTextColor(Color.argb(0xFF, 0x00,0x00,0x00));
				} else {
					nameText.setTextColor(Color.argb(0xFF, 0xFF,0xFF,0xFF));
					pointText.setTextColor(Color.argb(0xFF, 0xFF,0xFF,0xFF));
				}
				
			}
			
			return convertView;
		}

	}


}
