// Stand-in for the StartApp ad SDK's splash settings: no splash is drawn, so only the app name
// is kept, for the log line of StartAppAd.showSplash.
package com.startapp.android.publish.splash;

public class SplashConfig {
	public enum Theme { BLAZE }
	public enum Orientation { PORTRAIT }

	private String appName;

	public SplashConfig setTheme(Theme theme) {
		return this;
	}

	public SplashConfig setAppName(String appName) {
		this.appName = appName;
		return this;
	}

	public String getAppName() {
		return appName;
	}

	public SplashConfig setLogo(int logo) {
		return this;
	}

	public SplashConfig setOrientation(Orientation orientation) {
		return this;
	}
}
