/* Stand-in for the Google Mobile Ads SDK: shows no ad and reaches no network. */
package com.google.android.gms.ads;

public final class AdRequest {
	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
