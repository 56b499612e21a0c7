// Stand-in for the StartApp ad SDK: no registry serves it and an ad service is not rebuilt. It
// shows no ad and uses no network; it only logs each call under the tag "StartApp".
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {
	public static void init(Context context, String developerId, String appId, boolean returnAds) {
		Log.i("StartApp", "init " + developerId + " " + appId);
	}
}
