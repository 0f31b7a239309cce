// Stand-in for the Facebook SDK: there is no analytics service here.
package com.facebook;

import android.content.Context;

public class AppEventsLogger {
	/**
	 * Sends nothing, unlike the SDK.
	 */
	public static void activateApp(Context context) {
	}
}
