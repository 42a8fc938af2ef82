/*
 * Stand-in for the nend ad SDK's view, which no registry serves: a plain view that shows no ad.
 */
package net.nend.android;

import android.content.Context;
import android.view.View;

public class NendAdView extends View {

	/**
	 * spotId and apiKey are ignored here; nend uses them to request ads.
	 */
	public NendAdView(Context context, int spotId, String apiKey) {
		super(context);
	}
}
