/*
 * Opens the web colour list through MainActivity's options-menu item 2 and builds
 * ColorListActivity from the captured intent. It checks the title, the row count and the first and
 * last rows. It then taps one row and hands the result back by hand, to see MainActivity take up
 * the colour and its name.
 */
package com.sellaren.android.rgb_labo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sellaren.android.rgb_lab.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class WebColorListTest {

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	@Test
	public void webColorMenuListsTheNamedColoursAndATapHandsOneBack() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, 2, 0);
		ShadowActivity shadowMain = shadowOf(main);
		Intent request = shadowMain.getNextStartedActivityForResult().intent;
		assertEquals(ColorListActivity.class.getName(), request.getComponent().getClassName());

		ColorListActivity list = Robolectric.buildActivity(ColorListActivity.class, request).setup().get();
		assertEquals("Web colours", text(list.getWindow().getDecorView(), R.id.ListTitle));
		assertEquals(View.INVISIBLE, list.findViewById(R.id.EmptyText).getVisibility());
		ListView listView = list.findViewById(R.id.ListView);
		ListAdapter adapter = listView.getAdapter();
		// There are 140 rows, one per entry of the helper's colour array and in its order, which
		// puts AliceBlue at 0 and YellowGreen at 139.
		assertEquals(140, adapter.getCount());
		View first = adapter.getView(0, null, listView);
		assertEquals("AliceBlue", text(first, R.id.nameText));
		// Each row shows the stored channels as # followed by two hex digits per channel.
		assertEquals("#F0F8FF", text(first, R.id.pointText));
		View last = adapter.getView(139, null, listView);
		assertEquals("YellowGreen", text(last, R.id.nameText));
		assertEquals("#9ACD32", text(last, R.id.pointText));

		View tapped = adapter.getView(20, null, listView);
		// Position 20 is Cyan, 00FFFF.
		listView.performItemClick(tapped, 20, adapter.getItemId(20));
		ShadowActivity shadowList = shadowOf(list);
		assertTrue(list.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowList.getResultCode());
		shadowMain.receiveResult(request, shadowList.getResultCode(), shadowList.getResultIntent());
		assertEquals("#00FFFF", text(main.getWindow().getDecorView(), R.id.RGBText16));
		// Aqua, at position 2, holds the same 00FFFF, yet the label must name Cyan, the row that
		// was tapped.
		assertEquals("Cyan", text(main.getWindow().getDecorView(), R.id.ColorText));
	}
}
