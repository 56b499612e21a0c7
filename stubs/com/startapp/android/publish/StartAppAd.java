// Stand-in for the StartApp ad SDK's ad object: it shows no ad and uses no network; it only logs
// each call under the tag "StartApp".
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.startapp.android.publish.splash.SplashConfig;

public class StartAppAd {
	public enum AdMode { REWARDED_VIDEO }

	public StartAppAd(Context context) {
	}

	public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig config) {
		Log.i("StartApp", "showSplash " + config.getAppName());
	}

	public void loadAd(AdMode mode) {
		Log.i("StartApp", "loadAd " + mode);
	}

	public void showAd() {
		Log.i("StartApp", "showAd");
	}

	public void onBackPressed() {
		Log.i("StartApp", "onBackPressed");
	}
}
