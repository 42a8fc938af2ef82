/*
 * Resolves the launch intent and checks that it names MainActivity. It then starts that activity
 * with the same intent and checks the first screen: black with white hex text, the name Black, and
 * an AdWhirlLayout as the ad frame's first child.
 */
package com.sellaren.android.rgb_labo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.adwhirl.AdWhirlLayout;
import com.sellaren.android.rgb_lab.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as the launcher does: the manifest's launcher intent, resolved and started. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherStartsMainActivityInBlackWithTheAdSlot() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// forName throws if the named class cannot be loaded, and asSubclass throws
		// ClassCastException if it is not an Activity, so either fails the test before the
		// equality check.
		Class<? extends Activity> launcher =
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		assertEquals(MainActivity.class, launcher);

		Activity main = Robolectric.buildActivity(launcher, launch).setup().get();

		TextView hex = main.findViewById(R.id.RGBText16);
		assertEquals("#000000", hex.getText().toString());
		assertEquals(Color.WHITE, hex.getCurrentTextColor());
		assertEquals("Black", ((TextView) main.findViewById(R.id.ColorText)).getText().toString());
		FrameLayout slot = main.findViewById(R.id.AdFrameLayout);
		assertTrue(slot.getChildAt(0) instanceof AdWhirlLayout);
	}
}
