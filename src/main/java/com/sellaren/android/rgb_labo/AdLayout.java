/*
 * Builds a full-width ad container anchored bottom-centre and fills it with one ad view at a time.
 * getAdLayout creates the container and registers this object as its callback target. It must run
 * before any performEvent method, because those methods all use the stored container. Each
 * performEvent method clears the container, adds a single ad view and schedules the next rotation.
 * A failed first load of the MasAdView falls through to the AdlantisView path.
 */
package com.sellaren.android.rgb_labo;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.widget.RelativeLayout;

import com.adwhirl.AdWhirlLayout;

import jp.Adlantis.Android.AdlantisView;

import mediba.ad.sdk.android.MasAdProxyListener;
import mediba.ad.sdk.android.MasAdView;

import net.nend.android.NendAdView;

public class AdLayout implements AdWhirlLayout.AdWhirlInterface {
	private AdWhirlLayout adWhirlLayout;
	/**
	 * Must be an Activity, because getAdLayout and performEventMediba cast it.
	 */
	private Context mContext;

	// コンストラクタ
	public AdLayout(Context context) {
		mContext = context;
	}

	// AdWhirlLayout を返す
	public AdWhirlLayout getAdLayout() {
		// Replaces any earlier container, so later performEvent calls act only on the newest one.
		adWhirlLayout = new AdWhirlLayout((Activity) mContext,
				"YOUR_ADWHIRL_KEY");
		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		adWhirlLayout.setLayoutParams(adParams);
		adWhirlLayout.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		adWhirlLayout.setAdWhirlInterface(this);
		return adWhirlLayout;
	}

	@Override
	public void adWhirlGeneric() {
	}

	/* 「MedibaAd」  */
	public void performEventMediba() {
		adWhirlLayout.removeAllViews();
		MasAdView mad = new MasAdView((Activity) mContext);
		mad.setRefreshAnimation(0);

		adWhirlLayout.addView(mad);

		// This listener acts only when the initial load fails; the other callbacks do nothing.
		AppMasADListener listener = new AppMasADListener("AdLayout");

		mad.setAdListener(listener);

		// Hands control back to the container's rotation once the new view is in place.
		adWhirlLayout.rotateThreadedDelayed();
	}

	/* Mediba広告用インターフェース */
	public class AppMasADListener extends MasAdProxyListener {

		public AppMasADListener(String tagName) {
			super(tagName);
		}

		@Override
		public void onReceiveAd(MasAdView view) {
		}

		@Override
		public void onReceiveRefreshedAd(MasAdView view) {
		}

		@Override
		public void onFailedToReceiveAd(MasAdView view) {
			// Falls back to another ad view in the same container; failed refreshes are ignored.
			performEventAdlantis();
		}

		@Override
		public void onFailedToReceiveRefreshedAd(MasAdView view) {
		}

	}

	/* AdlantisSDK広告用インターフェース  */
	public void performEventAdlantis() {
		adWhirlLayout.removeAllViews();

		AdlantisView mAdlantisView = new AdlantisView(mContext);
		adWhirlLayout.addView(mAdlantisView);

		adWhirlLayout.rotateThreadedDelayed();
	}

	/* nendSDK広告用インターフェース*/
	public void performEventNend() {
		adWhirlLayout.removeAllViews();

		NendAdView nendAdView = new NendAdView(mContext,
				4631, "YOUR_NEND_API_KEY");

		adWhirlLayout.addView(nendAdView);

		adWhirlLayout.rotateThreadedDelayed();
	}
}
