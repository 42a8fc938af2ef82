/*
 * Stand-in for the mediba ad SDK's listener, which no registry serves: the callbacks a MasAdView
 * makes when an ad comes or fails to come.
 */
package mediba.ad.sdk.android;

public abstract class MasAdProxyListener {

	public MasAdProxyListener(String tagName) {
	}

	public abstract void onReceiveAd(MasAdView view);

	public abstract void onReceiveRefreshedAd(MasAdView view);

	public abstract void onFailedToReceiveAd(MasAdView view);

	public abstract void onFailedToReceiveRefreshedAd(MasAdView view);
}
