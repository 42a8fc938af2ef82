/*
 * Checks that each AdLayout custom event leaves exactly one child in the AdWhirl slot, that
 * network's view, replacing whatever an earlier event put there.
 */
package com.sellaren.android.rgb_labo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.adwhirl.AdWhirlLayout;

import jp.Adlantis.Android.AdlantisView;

import net.nend.android.NendAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Plays AdWhirl's part: calls the custom events on an ad slot built for a started main screen. */
@RunWith(RobolectricTestRunner.class)
public class AdLayoutTest {

	/**
	 * JUnit makes a new instance for each test, so each test gets its own started MainActivity and
	 * slot.
	 */
	private final AdLayout adLayout =
			new AdLayout(Robolectric.buildActivity(MainActivity.class).setup().get());
	private final AdWhirlLayout slot = adLayout.getAdLayout();

	@Test
	public void eachCustomEventLeavesOneNetworkViewInTheSlot() {
		adLayout.performEventNend();
		assertEquals(1, slot.getChildCount());
		assertTrue(slot.getChildAt(0) instanceof NendAdView);

		adLayout.performEventAdlantis();
		assertEquals(1, slot.getChildCount());
		assertTrue(slot.getChildAt(0) instanceof AdlantisView);
	}

	@Test
	public void medibaWithNoAdFallsBackToAdlantis() {
		adLayout.performEventNend();
		adLayout.performEventMediba();
		// MasAdView reports that no ad came through a main-looper post, so the Adlantis fallback
		// appears only after the looper runs.
		ShadowLooper.idleMainLooper();
		assertEquals(1, slot.getChildCount());
		assertTrue(slot.getChildAt(0) instanceof AdlantisView);
	}
}
