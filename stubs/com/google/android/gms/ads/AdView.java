/* Stand-in for the Google Mobile Ads SDK: shows no ad and reaches no network. */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	private AdSize adSize_;
	private String adUnitId_;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
		adSize_ = adSize;
	}

	public void setAdUnitId(String adUnitId) {
		adUnitId_ = adUnitId;
	}

	/**
	 * Empty here; the real AdView starts loading an ad.
	 */
	public void loadAd(AdRequest request) {
	}

	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
	}
}
