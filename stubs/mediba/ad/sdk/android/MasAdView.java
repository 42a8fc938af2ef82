/*
 * Stand-in for the mediba ad SDK's view, which no registry serves: a plain view that shows no ad.
 * There is no ad server here, so once it has a listener it tells it, on the main thread, that no
 * ad came.
 */
package mediba.ad.sdk.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class MasAdView extends View {

	public MasAdView(Activity context) {
		super(context);
	}

	public void setRefreshAnimation(int animation) {
	}

	public void setAdListener(final MasAdProxyListener listener) {
		new Handler(Looper.getMainLooper()).post(() -> listener.onFailedToReceiveAd(this));
	}
}
