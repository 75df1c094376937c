/* Stand-in for the cocos2d-android engine: a plain replacement that draws nothing. */
package org.cocos2d.config;

import android.util.Log;

public class ccMacros {
	public static void CCLOG(String tag, String message) {
		Log.d(tag, message);
	}
}
