// Stand-in for AndEngine's SoundFactory: the asset must exist under the base path set; a
// missing one is the IOException passed on.
package org.anddev.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

public class SoundFactory {
	private static String assetBasePath = "";

	public static void setAssetBasePath(String assetBasePath) {
		SoundFactory.assetBasePath = assetBasePath;
	}

	public static Sound createSoundFromAsset(SoundManager soundManager, Context context, String assetPath) throws IOException {
		context.getAssets().open(assetBasePath + assetPath).close();
		return new Sound();
	}
}
