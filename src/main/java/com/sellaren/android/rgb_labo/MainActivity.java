/*
 * Edits one RGB colour held in three int fields and shows it as a tinted background, an #RRGGBB
 * code and, when the colour appears in the local colour database, its name. The colour can be
 * changed by typing in an EditText, dragging a SeekBar, pressing step buttons or taking a colour
 * back from the colour list or user-colour screens. The buttons and the SeekBars write the
 * channel's EditText. That EditText's TextWatcher clamps the value to 0..255, moves the bar and
 * repaints through setWindowColor. The three values are read from SharedPreferences in onCreate
 * and written back in onStop, so they carry over between launches.
 */
package com.sellaren.android.rgb_labo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sellaren.android.rgb_lab.R;

public class MainActivity extends Activity {
	
	//////////////////////////////////////////////////////
	//
	//	変数
	//
	//////////////////////////////////////////////////////

	//////////////////////////////////////////////////////
	//	カラー情報
	//////////////////////////////////////////////////////
	// カラー
	private int redPoint;	// 赤
	/**
	 * These three channels are the shared state: the watchers, bar listeners, buttons,
	 * onActivityResult and onStop all read or write them, and the TextWatchers pull them back into
	 * 0..255 after each text change.
	 */
	private int greenPoint;	// 緑
	private int bluePoint;	// 青
	
	// カラー読み出し用
	private SharedPreferences colorPreferences;
	// カラー書き込み用
	private SharedPreferences.Editor colorEditor;
	
	//////////////////////////////////////////////////////
	//	Views
	//////////////////////////////////////////////////////
	// メニューID
	private final int MENU_ID_01 = 2;	// Web-color
	/**
	 * Item IDs passed to menu.add and matched in onOptionsItemSelected; as constant case labels
	 * they must stay distinct or the switch will not compile.
	 */
	private final int MENU_ID_02 = 3;	// ユーザーカラー
	private final int MENU_ID_03 = 4;	// セーブ
	
	// 窓の背景
	private ImageView windowBack;
	/**
	 * colorText receives the name found in setColorText and RGBText16 the hex code; setWindowColor
	 * switches both between black and white text.
	 */
	private TextView colorText;
	private TextView RGBText16;
	
	// テキスト
	private EditText redEditText;
	private EditText greenEditText;
	private EditText blueEditText;
	// シークバー
	private SeekBar redSeekBar;
	private SeekBar greenSeekBar;
	private SeekBar blueSeekBar;

	
	//////////////////////////////////////////////////////
	//
	//	Methods
	//
	//////////////////////////////////////////////////////
	
	//////////////////////////////////////////////////////
	//	onCreate()
	//////////////////////////////////////////////////////
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature has to be requested before setContentView, because Android rejects
		// window feature requests once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// ソフトキーボードを非表示にする
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		
		// XMLレイアウト
		setContentView(R.layout.main);
		
		//////////////////////////////////////////////////////
		//	広告
		//////////////////////////////////////////////////////
		setAd();

		//////////////////////////////////////////////////////
		//	カラー読み出し
		//////////////////////////////////////////////////////
		// 前回の書き込み
		colorPreferences = getSharedPreferences("RGB_COLOR", Context.MODE_PRIVATE);
		// 書き込み準備
		colorEditor = colorPreferences.edit();
		
		// 前回の数値を読み出し
		// RED
		redPoint = colorPreferences.getInt("RED_DATA", 0);
		// GREEN
		greenPoint = colorPreferences.getInt("GREEN_DATA", 0);
		// BLUE
		bluePoint = colorPreferences.getInt("BLUE_DATA", 0);
		
		//////////////////////////////////////////////////////
		//	Findview
		//////////////////////////////////////////////////////
		// 背景
		windowBack = (ImageView)findViewById(R.id.WindowBack);
		// カラーテキスト
		colorText = (TextView)findViewById(R.id.ColorText);
		// RGB16進数
		RGBText16 = (TextView)findViewById(R.id.RGBText16);
		
		// テキスト
		redEditText = (EditText)findViewById(R.id.RedEditText);
		// These lookups depend on setContentView having run above; before it, findViewById finds
		// no views.
		greenEditText = (EditText)findViewById(R.id.GreenEditText);
		blueEditText = (EditText)findViewById(R.id.BlueEditText);
		// シークバー
		redSeekBar = (SeekBar)findViewById(R.id.RedSeekBar);
		// The setText and setProgress calls below run before any listener is attached, so they
		// fill the widgets without feeding values back through the watchers, which is why
		// setWindowColor is called once directly.
		greenSeekBar = (SeekBar)findViewById(R.id.GreenSeekBar);
		blueSeekBar = (SeekBar)findViewById(R.id.BlueSeekBar);
		
		//////////////////////////////////////////////////////
		//	数値のセット
		//////////////////////////////////////////////////////
		
		// 窓の背景色の変更
		setWindowColor();
		
		// RED
		redEditText.setText(String.valueOf(redPoint));
		// GREEN
		greenEditText.setText(String.valueOf(greenPoint));
		// BLUE
		blueEditText.setText(String.valueOf(bluePoint));
		
		// RED
		redSeekBar.setProgress(redPoint);
		// GREEN
		greenSeekBar.setProgress(greenPoint);
		// BLUE
		blueSeekBar.setProgress(bluePoint);

		//////////////////////////////////////////////////////
		//	EditText Listener
		//////////////////////////////////////////////////////
		// RED
		redEditText.addTextChangedListener(redTextWatcher);
		// GREEN
		greenEditText.addTextChangedListener(greenTextWatcher);
		// BLUE
		blueEditText.addTextChangedListener(blueTextWatcher);

		//////////////////////////////////////////////////////
		//	SeekBar Listener
		//////////////////////////////////////////////////////
		// RED
		redSeekBar.setOnSeekBarChangeListener(redOnSeekBarChangeListener);
		// GREEN
		greenSeekBar.setOnSeekBarChangeListener(greenOnSeekBarChangeListener);
		// BLUE
		blueSeekBar.setOnSeekBarChangeListener(blueOnSeekBarChangeListener);
		

	}
	// onCreate()
	
	//////////////////////////////////////////////////////
	//	onDestroy()
	//////////////////////////////////////////////////////
	@Override
	public void onDestroy(){
		super.onDestroy();
	}
	// onDestroy()
	
	//////////////////////////////////////////////////////
	//	onPause()
	//////////////////////////////////////////////////////
	@Override
	protected void onPause(){
		super.onPause();
	}
	// onPause()
	
	//////////////////////////////////////////////////////
	//	onRestart()
	//////////////////////////////////////////////////////
	@Override
	public void onRestart(){
		super.onRestart();
	}
	// onRestart()
	
	//////////////////////////////////////////////////////
	//	onStop()
	////////////////////////////////////////////////////// 
	@Override
	public void onStop(){
		// Saves the current channels through the editor created in onCreate; commit writes
		// synchronously, and the next onCreate reads the same keys, using 0 for any key that is
		// absent.
		super.onStop();
		//////////////////////////////////////////////////////
		//	カラー情報書き込み	
		//////////////////////////////////////////////////////
		// RED
		colorEditor.putInt("RED_DATA", redPoint);
		// GREEN
		colorEditor.putInt("GREEN_DATA", greenPoint);
		// BLUE
		colorEditor.putInt("BLUE_DATA", bluePoint);
		// 書き込み
		colorEditor.commit();
	}
	// onStop()
	
	//////////////////////////////////////////////////////
	//	広告を設置
	//////////////////////////////////////////////////////
	private void setAd(){
		// Puts the AdLayout view into the AdFrameLayout container of the main layout, so this must
		// be called after setContentView.
		AdLayout mAdLayout = new AdLayout(this);
        FrameLayout mFrameLayout = (FrameLayout)findViewById(R.id.AdFrameLayout);
		mFrameLayout.addView(mAdLayout.getAdLayout());
	}
	
	//////////////////////////////////////////////////////
	//	リスナ
	//////////////////////////////////////////////////////
	// TextWatcher
	// RED
	private TextWatcher redTextWatcher = new TextWatcher(){
		// 変更後
		@Override
		public void afterTextChanged(Editable s) {
			// Runs after onTextChanged has parsed and clamped redPoint, so the bar and background
			// follow the final value; for a blank field the bar goes to 0.
			redSeekBar.setProgress(redPoint);
			setWindowColor();
		}
		// 変更前
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}
		// 変更中
		@Override
		public void onTextChanged(CharSequence cs, int start, int before,
				int count) {
			
			// Parses the whole text and clamps it to 0..255: typing 300 sets redPoint to 255 and
			// rewrites the field, and -5 from a minus button becomes 0.
			if(cs.toString().trim().length() != 0){
				redPoint = Integer.parseInt(cs.toString());
				if(redPoint > 255){
					redPoint = 255;
					// Writing the field inside its own watcher re-enters onTextChanged with 255,
					// which is in range, so the nested pass stops there and its afterTextChanged
					// updates the bar.
					redEditText.setText(String.valueOf(redPoint));
				}else if(redPoint < 0){
					redPoint = 0;
					redEditText.setText(String.valueOf(redPoint));
				}
			}else{
				// A blank red field counts as 0, while the field itself stays blank.
				redPoint = 0;
			}
		}
	};
	// GREEN
	private TextWatcher greenTextWatcher = new TextWatcher(){
		// 変更後
		@Override
		public void afterTextChanged(Editable s) {
			greenSeekBar.setProgress(greenPoint);
			setWindowColor();
		}
		// 変更前
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}
		// 変更中
		@Override
		public void onTextChanged(CharSequence cs, int start, int before,
				int count) {
			
			// Unlike red, a blank green field leaves greenPoint at its previous value, so the bar
			// and background keep the last colour.
			if(cs.toString().trim().length() != 0){
				greenPoint = Integer.parseInt(cs.toString());
				if(greenPoint > 255){
					greenPoint = 255;
					greenEditText.setText(String.valueOf(greenPoint));
				}else if(greenPoint < 0){
					greenPoint = 0;
					greenEditText.setText(String.valueOf(greenPoint));
				}
			}
		}
	};
	// BLUE
	private TextWatcher blueTextWatcher = new TextWatcher(){
		// 変更後
		@Override
		public void afterTextChanged(Editable s) {
			blueSeekBar.setProgress(bluePoint);
			setWindowColor();
		}
		// 変更前
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}
		// 変更中
		@Override
		public void onTextChanged(CharSequence cs, int start, int before,
				int count) {
			
			// As with green, a blank field keeps the previous bluePoint.
			if(cs.toString().trim().length() != 0){
				bluePoint = Integer.parseInt(cs.toString());
				if(bluePoint > 255){
					bluePoint = 255;
					blueEditText.setText(String.valueOf(bluePoint));
				}else if(bluePoint < 0){
					bluePoint = 0;
					blueEditText.setText(String.valueOf(bluePoint));
				}
			}
		}
	};
	

	//////////////////////////////////////////////////////
	// onSeekBarChangeListener
	// RED
	private SeekBar.OnSeekBarChangeListener redOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener(){
		// 変更後
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			// Sends the bar position into the EditText, whose watcher then repaints; this runs
			// whether the change came from a drag or from setProgress in code, since fromUser is
			// not checked.
			redPoint = progress;
			redEditText.setText(String.valueOf(redPoint));
		}
		// 開始時
		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
			
		}
		// 終了時
		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			
		}
	};
	// GREEN
	private SeekBar.OnSeekBarChangeListener greenOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener(){
		// 変更後
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			// Same bar-to-text path as red, through greenTextWatcher.
			greenPoint = progress;
			greenEditText.setText(String.valueOf(greenPoint));
		}
		// 開始時
		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
			
		}
		// 終了時
		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			
		}
	};
	// BLUE
	private SeekBar.OnSeekBarChangeListener blueOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener(){
		// 変更後
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			bluePoint = progress;
			blueEditText.setText(String.valueOf(bluePoint));
		}
		// 開始時
		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
			
		}
		// 終了時
		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			
		}
	};

	//////////////////////////////////////////////////////
	//
	//	他の画面からのカラー反映用
	//
	//////////////////////////////////////////////////////
	//////////////////////////////////////////////////////
	//	カラーリスト・ユーザーカラーから
	//////////////////////////////////////////////////////
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent){
    	// The request code is not checked, so both the colour list and the user-colour screen
    	// return colours through the same three extras; an extra missing from an OK result reads
    	// as 0.
    	if(resultCode == RESULT_OK){
        	redPoint = intent.getIntExtra("int redPoint", 0);
        	greenPoint = intent.getIntExtra("int greenPoint", 0);
        	bluePoint = intent.getIntExtra("int bluePoint", 0);
    	}
        // Runs for every result, including a cancel, so the bars and background are re-applied
        // from the current fields; a bar whose value changes also rewrites its EditText through
        // its listener.
        redSeekBar.setProgress(redPoint);
        greenSeekBar.setProgress(greenPoint);
        blueSeekBar.setProgress(bluePoint);
    	setWindowColor();
    }
    
	//////////////////////////////////////////////////////
	//
	//button コントロール用
	//
	//////////////////////////////////////////////////////
    // RED(-10)
    public void redButton01Method(View view){
    	// The step buttons do no range check of their own: writing the text hands the value to
    	// redTextWatcher, which clamps it, so 5 minus 10 gives -5, which is then replaced by 0.
    	redPoint = redPoint - 10;
    	redEditText.setText(String.valueOf(redPoint));
    }
    // RED(-1)
    public void redButton02Method(View view){
    	redPoint = redPoint - 1;
    	redEditText.setText(String.valueOf(redPoint));
    }
    // RED(+1)
    public void redButton03Method(View view){
    	redPoint = redPoint + 1;
    	redEditText.setText(String.valueOf(redPoint));
    }
    // RED(+10)
    public void redButton04Method(View view){
    	redPoint = redPoint + 10;
    	redEditText.setText(String.valueOf(redPoint));
    }
    
    // GREEN(-10)
    public void greenButton01Method(View view){
    	// Same step and clamping path as red, through greenTextWatcher; 250 plus 10 gives 260,
    	// which becomes 255.
    	greenPoint = greenPoint - 10;
    	greenEditText.setText(String.valueOf(greenPoint));
    }
    // GREEN(-1)
    public void greenButton02Method(View view){
    	greenPoint = greenPoint - 1;
    	greenEditText.setText(String.valueOf(greenPoint));
    }
    // GREEN(+1)
    public void greenButton03Method(View view){
    	greenPoint = greenPoint + 1;
    	greenEditText.setText(String.valueOf(greenPoint));
    }
    // GREEN(+10)
    public void greenButton04Method(View view){
    	greenPoint = greenPoint + 10;
    	greenEditText.setText(String.valueOf(greenPoint));
    }
    
    // BLUE(-10)
    public void blueButton01Method(View view){
    	// Same step and clamping path, through blueTextWatcher.
    	bluePoint = bluePoint - 10;
    	blueEditText.setText(String.valueOf(bluePoint));
    }
    // BLUE(-1)
    public void blueButton02Method(View view){
    	bluePoint = bluePoint - 1;
    	blueEditText.setText(String.valueOf(bluePoint));
    }
    // BLUE(+1)
    public void blueButton03Method(View view){
    	bluePoint = bluePoint + 1;
    	blueEditText.setText(String.valueOf(bluePoint));
    }
    // BLUE(+10)
    public void blueButton04Method(View view){
    	bluePoint = bluePoint + 10;
    	blueEditText.setText(String.valueOf(bluePoint));
    }
    
    
    
	//////////////////////////////////////////////////////
	//
	//	色の変更
	//
	//////////////////////////////////////////////////////
    private void setWindowColor(){
		// SRC_IN with a fully opaque colour keeps the image's alpha and replaces its colour, so
		// the background shape is filled with the current RGB.
		windowBack.setColorFilter(Color.argb(255, redPoint, greenPoint, bluePoint), PorterDuff.Mode.SRC_IN);
		// 明るい色では黒文字、暗い色では白文字
		if(redPoint + greenPoint + bluePoint > 420){
			colorText.setTextColor(Color.argb(255, 0, 0, 0));
			RGBText16.setTextColor(Color.argb(255, 0, 0, 0));
		}else{
			colorText.setTextColor(Color.argb(255, 255, 255, 255));
			RGBText16.setTextColor(Color.argb(255, 255, 255, 255));
		}

		// toHexString adds no leading zero, so values below 16 get one below: 10 gives "a", then
		// "0a", and red 255, green 10, blue 0 is shown as #FF0A00.
		String redHexPoint = Integer.toHexString(redPoint);
		String greenHexPoint = Integer.toHexString(greenPoint);
		String blueHexPoint = Integer.toHexString(bluePoint);
		
		if(Integer.toHexString(redPoint).length() < 2){
			redHexPoint = "0" + redHexPoint;
		}
		if(Integer.toHexString(greenPoint).length() < 2){
			greenHexPoint = "0" + greenHexPoint;
		}
		if(Integer.toHexString(bluePoint).length() < 2){
			blueHexPoint = "0" + blueHexPoint;
		}
		
		RGBText16.setText(("#" + redHexPoint + greenHexPoint + blueHexPoint).toUpperCase());
		// The padded lower-case parts are passed on; setColorText upper-cases them for the query.
		setColorText(redHexPoint, greenHexPoint, blueHexPoint);
    }
    
    private void setColorText(String redHexPoint, String greenHexPoint, String blueHexPoint){
    	// Clearing first means a colour with no matching row shows no name, not the previous one.
    	colorText.setText("");
		
		// データベースの取得
		SQLiteOpenHelper helper = new ColorListSQLiteOpenHelper(MainActivity.this);
		SQLiteDatabase db = helper.getReadableDatabase();
		
		// 取得したデータベースから「_id」「name」「red」「green」「blue」を取得する
		String[] columns = {"_id", "name", "red", "green", "blue"};
		
		// 条件
		String where = "red = ? and green = ? and blue = ?";
		
		// 条件の値
		String[] where_args = {"0x" + redHexPoint.toUpperCase(), "0x" + greenHexPoint.toUpperCase(), "0x" + blueHexPoint.toUpperCase()};
		
		// Cursorに色名を取得する
		Cursor cursor = db.query("color_list", columns, where, where_args, null, null, null);
		
        // Matching rows hold each channel as text such as "0xFF", hence the "0x" prefix and upper
        // case in where_args; if several rows match, each overwrites colorText, so the last row
        // returned is shown.
        for(boolean isEof = cursor.moveToFirst(); isEof == true; isEof = cursor.moveToNext()) {
        	colorText.setText(cursor.getString(cursor.getColumnIndex("name")));
        }
        
        // データベースとカーソルを閉じる
		cursor.close();
		db.close();
    }
   
	//////////////////////////////////////////////////////
	//
	//	メニュー
	//
	//////////////////////////////////////////////////////
    @Override
    public boolean onCreateOptionsMenu(Menu menu){
    	// メニュー項目の追加
    	menu.add(0, MENU_ID_01, 0, R.string.web_color);
    	menu.add(0, MENU_ID_02, 0, R.string.user_color);
    	menu.add(0, MENU_ID_03, 0, R.string.save);
    	return super.onCreateOptionsMenu(menu);
    }
    
    //////////////////////////////////////////////////////
    //	onPrepareOptionsMenu()
    //////////////////////////////////////////////////////
    @Override	
    public boolean onPrepareOptionsMenu(Menu menu){
    	return super.onPrepareOptionsMenu(menu);
    }

    //////////////////////////////////////////////////////
    //	onOptionsItemSelected()
    //////////////////////////////////////////////////////
    @Override
    public boolean onOptionsItemSelected(MenuItem item){
    	// Stays true for the three items added here and takes the framework's answer for any other
    	// item.
    	boolean ret = true;
		switch(item.getItemId()){
		case MENU_ID_01:
			
			// カラーリスト
			Intent intent_01 = new Intent(MainActivity.this, ColorListActivity.class);
			// Request code 0 is shared with the user-colour screen; onActivityResult treats both
			// results alike.
			startActivityForResult(intent_01, 0);
			
			break;
			
		case MENU_ID_02:
			
			// ユーザーカラー
			Intent intent_02 = new Intent(MainActivity.this, UserColorActivity.class);
			startActivityForResult(intent_02, 0);
			
			break;
			
		case MENU_ID_03:
			
			// ユーザーカラー保存
			ColorSaveDialog mColorSaveDialog = new ColorSaveDialog(MainActivity.this);
			// Hands the current channel values to the dialog; this activity keeps no reference to
			// it.
			mColorSaveDialog.readDialog(redPoint, greenPoint, bluePoint);
			
			break;
			
		default:
    		// Items not added in onCreateOptionsMenu go to the default Activity handling.
    		ret = super.onOptionsItemSelected(item);
    		break;
		}
		
		return ret;
    }
}
// MainActivity
