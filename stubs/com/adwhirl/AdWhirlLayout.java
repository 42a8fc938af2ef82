/*
 * Stand-in for the AdWhirl ad mediation SDK's layout, which no registry serves. It is a plain
 * layout that holds whatever ad view is put in it; with no AdWhirl server here it rotates nothing
 * and calls no custom event by itself.
 */
package com.adwhirl;

import android.app.Activity;
import android.widget.RelativeLayout;

public class AdWhirlLayout extends RelativeLayout {

	/** The ad slot's owner; AdWhirl calls its custom events. */
	public interface AdWhirlInterface {
		void adWhirlGeneric();
	}

	/**
	 * keyAdWhirl is ignored here; AdWhirl uses it to fetch its network settings.
	 */
	public AdWhirlLayout(Activity context, String keyAdWhirl) {
		super(context);
	}

	public void setAdWhirlInterface(AdWhirlInterface adWhirlInterface) {
	}

	/** With no server to ask for the next network, there is nothing to rotate to. */
	public void rotateThreadedDelayed() {
	}
}
