/*
 * Exercises the saved-colour path through MainActivity's options menu: item 4 opens the save
 * dialog for the current colour, and item 3 starts UserColorActivity for a result. Robolectric
 * only records that start, so the tests build the list from the captured intent. Dialogs come from
 * ShadowDialog's latest dialog, and their button actions take effect only after the main looper
 * runs. Each test starts with no saved colours, which the zero count in the cancel test relies on.
 */
package com.sellaren.android.rgb_labo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sellaren.android.rgb_lab.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class UserColorTest {

	private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/**
	 * Red is set before the menu fires, so the dialog saves that value with green and blue at
	 * their starting 0.
	 */
	private AlertDialog menuSave(String red) {
		((EditText) main.findViewById(R.id.RedEditText)).setText(red);
		main.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, 4, 0);
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	private static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// AlertDialog posts its click handling and dismiss to the main looper, so idling here runs
		// them before the test looks at the outcome.
		ShadowLooper.idleMainLooper();
	}

	private Intent menuUserColor() {
		main.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, 3, 0);
		// Robolectric records the startActivityForResult intent instead of starting
		// UserColorActivity, so callers build the list from it themselves.
		return shadowOf(main).getNextStartedActivityForResult().intent;
	}

	/** Presses and holds a row as a finger does, then lets go. */
	private static void longPress(ListView listView, int position) {
		// getChildAt counts laid-out rows, so the list must have had a layout pass first; that is
		// why the long-press test idles the looper after setup.
		View row = listView.getChildAt(position);
		float x = row.getLeft() + row.getWidth() / 2f;
		float y = row.getTop() + row.getHeight() / 2f;
		long down = SystemClock.uptimeMillis();
		listView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		// Waiting for the long-press timeout plus the tap timeout, with 100 ms to spare, lets the
		// view's delayed long-press check fire while the finger is still down.
		ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout()
				+ ViewConfiguration.getTapTimeout() + 100, TimeUnit.MILLISECONDS);
		listView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(),
				MotionEvent.ACTION_UP, x, y, 0));
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void savedColourIsListedAndATapHandsItBack() {
		AlertDialog save = menuSave("12");
		EditText name = save.findViewById(R.id.ColorNameText);
		assertEquals("", name.getText().toString());
		name.setText("Mine");
		press(save, DialogInterface.BUTTON_POSITIVE);
		((EditText) main.findViewById(R.id.RedEditText)).setText("0");

		// Red was set back to 0 just before, so the 12 seen later can only come from the
		// hand-back.
		Intent request = menuUserColor();
		Activity list = Robolectric.buildActivity(UserColorActivity.class, request).setup().get();
		assertEquals(View.INVISIBLE, list.findViewById(R.id.EmptyText).getVisibility());
		ListView listView = list.findViewById(R.id.ListView);
		assertEquals(1, listView.getAdapter().getCount());
		View row = listView.getAdapter().getView(0, null, listView);
		assertEquals("Mine", text(row, R.id.nameText));
		assertEquals("#0C0000", text(row, R.id.pointText));

		listView.performItemClick(row, 0, 0);
		assertTrue(list.isFinishing());
		shadowOf(main).receiveResult(request, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
		assertEquals("12", text(main.getWindow().getDecorView(), R.id.RedEditText));
	}

	@Test
	public void cancelStoresNothingAndTheEmptyListSaysSo() {
		press(menuSave("12"), DialogInterface.BUTTON_NEGATIVE);

		Activity list = Robolectric.buildActivity(UserColorActivity.class, menuUserColor()).setup().get();
		assertEquals(0, ((ListView) list.findViewById(R.id.ListView)).getAdapter().getCount());
		assertEquals(View.VISIBLE, list.findViewById(R.id.EmptyText).getVisibility());
	}

	@Test
	public void longPressAsksBeforeDeletingAndCancelKeepsTheColour() {
		// This row is saved with the name field left untouched, and is later shown as No Name.
		press(menuSave("1"), DialogInterface.BUTTON_POSITIVE);
		AlertDialog second = menuSave("2");
		((EditText) second.findViewById(R.id.ColorNameText)).setText("Two");
		press(second, DialogInterface.BUTTON_POSITIVE);

		Activity list = Robolectric.buildActivity(UserColorActivity.class, menuUserColor()).setup().get();
		ListView listView = list.findViewById(R.id.ListView);
		ShadowLooper.idleMainLooper();

		// Position 1 is Two, the colour saved second, so rows follow save order.
		longPress(listView, 1);
		assertFalse(list.isFinishing());
		AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(ask.isShowing());
		assertEquals("Two", text(ask.getWindow().getDecorView(), R.id.NameText));
		press(ask, DialogInterface.BUTTON_NEGATIVE);
		assertEquals(2, listView.getAdapter().getCount());

		longPress(listView, 0);
		ask = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("No Name", text(ask.getWindow().getDecorView(), R.id.NameText));
		press(ask, DialogInterface.BUTTON_POSITIVE);
		assertFalse(list.isFinishing());
		// Deleting keeps the list open and sets no result, so the result code stays at its
		// default, RESULT_CANCELED.
		assertEquals(Activity.RESULT_CANCELED, shadowOf(list).getResultCode());
		assertEquals(1, listView.getAdapter().getCount());
		View row = listView.getAdapter().getView(0, null, listView);
		assertEquals("Two", text(row, R.id.nameText));
	}

	@Test
	public void listsMoreThanAHundredColours() {
		// Rows are written straight through the user-colour helper, with the channels as integers,
		// to get past a hundred without using the dialog.
		SQLiteDatabase db = new UserColorSQLiteOpenHelper(main).getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("name", "Grey");
		for (int i = 0; i < 101; i++) {
			values.put("red", i);
			values.put("green", i);
			values.put("blue", i);
			db.insert("color_list", null, values);
		}
		db.close();

		Activity list = Robolectric.buildActivity(UserColorActivity.class, menuUserColor()).setup().get();
		ListView listView = list.findViewById(R.id.ListView);
		assertEquals(101, listView.getAdapter().getCount());
		// Position 100 is the row inserted last, with red 100; the -1 default tells a missing
		// extra apart from a real 0.
		listView.performItemClick(null, 100, 0);
		assertEquals(100, shadowOf(list).getResultIntent().getIntExtra("int redPoint", -1));
	}
}
