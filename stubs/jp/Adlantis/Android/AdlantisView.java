/*
 * Stand-in for the Adlantis ad SDK's view, which no registry serves: a plain view that shows no ad.
 */
package jp.Adlantis.Android;

import android.content.Context;
import android.view.View;

public class AdlantisView extends View {

	public AdlantisView(Context context) {
		super(context);
	}
}
