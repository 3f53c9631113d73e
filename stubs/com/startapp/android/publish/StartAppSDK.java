// Stand-in for the StartApp ad service, which no registry serves: init does nothing and no ads are
// shown.
package com.startapp.android.publish;

import android.app.Activity;

public class StartAppSDK {

	/**
	 * This stub's init has an empty body, whereas the StartApp SDK sets itself up with these ids.
	 */
	public static void init(Activity activity, String developerId, String appId, boolean returnAds) {
	}
}
