/*
 * Drives MainActivity through its own views and checks that each channel's field, its seek bar,
 * the hex label and the colour-name label stay in step, and that the colour survives the activity
 * being destroyed. JUnit builds a new instance for each test, so the field initialisers give every
 * test a freshly started activity at black.
 */
package com.sellaren.android.rgb_labo;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sellaren.android.rgb_lab.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private final ActivityController<MainActivity> controller =
			Robolectric.buildActivity(MainActivity.class).setup();
	private final MainActivity main = controller.get();

	private String text(int id) {
		return ((TextView) main.findViewById(id)).getText().toString();
	}

	private int progress(int id) {
		return ((SeekBar) main.findViewById(id)).getProgress();
	}

	@Test
	public void typingAChannelClampsItAndMovesItsBar() {
		EditText red = main.findViewById(R.id.RedEditText);
		red.setText("300");
		// 300 is above 255, so the field is rewritten to 255 and the bar follows; with green and
		// blue still 0, the hex reads #FF0000.
		assertEquals("255", text(R.id.RedEditText));
		assertEquals(255, progress(R.id.RedSeekBar));
		assertEquals("#FF0000", text(R.id.RGBText16));
	}

	@Test
	public void movingASeekBarWritesItsField() {
		((SeekBar) main.findViewById(R.id.GreenSeekBar)).setProgress(10);
		assertEquals("10", text(R.id.GreenEditText));
		assertEquals("#000A00", text(R.id.RGBText16));
	}

	@Test
	public void stepButtonsMoveTheirFieldAndBarWithinRange() {
		main.findViewById(R.id.BlueButton04).performClick();
		main.findViewById(R.id.BlueButton03).performClick();
		assertEquals("11", text(R.id.BlueEditText));
		assertEquals(11, progress(R.id.BlueSeekBar));
		main.findViewById(R.id.BlueButton02).performClick();
		main.findViewById(R.id.BlueButton01).performClick();
		main.findViewById(R.id.BlueButton01).performClick();
		// Three more presses from 11 must stop at 0 in both the field and the bar, not go below
		// it.
		assertEquals("0", text(R.id.BlueEditText));
		assertEquals(0, progress(R.id.BlueSeekBar));
	}

	@Test
	public void windowShowsTheNameOfANamedColourAndTextReadableOnIt() {
		((EditText) main.findViewById(R.id.RedEditText)).setText("255");
		assertEquals("Red", text(R.id.ColorText));
		assertEquals(Color.WHITE, ((TextView) main.findViewById(R.id.ColorText)).getCurrentTextColor());
		((EditText) main.findViewById(R.id.GreenEditText)).setText("200");
		// 255, 200, 0 matches no row of the web colour list, so the name label is cleared.
		assertEquals("", text(R.id.ColorText));
		((EditText) main.findViewById(R.id.BlueEditText)).setText("0");
		((EditText) main.findViewById(R.id.GreenEditText)).setText("255");
		assertEquals("Yellow", text(R.id.ColorText));
		// On Yellow the hex label's text is expected to be black, while on Red the name label's
		// text was white, so the text colour follows the shown colour.
		assertEquals(Color.BLACK, ((TextView) main.findViewById(R.id.RGBText16)).getCurrentTextColor());
	}

	@Test
	public void leavingTheScreenSavesTheColourForTheNextStart() {
		((EditText) main.findViewById(R.id.RedEditText)).setText("1");
		((EditText) main.findViewById(R.id.GreenEditText)).setText("2");
		((EditText) main.findViewById(R.id.BlueEditText)).setText("3");
		// Pausing, stopping and destroying runs the lifecycle steps where the colour is stored;
		// the next activity built reads it back as #010203.
		controller.pause().stop().destroy();

		MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals("#010203", ((TextView) next.findViewById(R.id.RGBText16)).getText().toString());
		assertEquals(3, ((SeekBar) next.findViewById(R.id.BlueSeekBar)).getProgress());
	}
}
