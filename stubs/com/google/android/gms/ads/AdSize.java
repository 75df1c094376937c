/* Stand-in for the Google Mobile Ads SDK: shows no ad and reaches no network. */
package com.google.android.gms.ads;

public final class AdSize {
	public static final AdSize SMART_BANNER = new AdSize();
}
