/* Stand-in for the Google Mobile Ads SDK: shows no ad and reaches no network. */
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
	private String adUnitId_;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		adUnitId_ = adUnitId;
	}

	public void loadAd(AdRequest request) {
	}

	/**
	 * Empty here; the real InterstitialAd shows a loaded ad full screen.
	 */
	public void show() {
	}
}
