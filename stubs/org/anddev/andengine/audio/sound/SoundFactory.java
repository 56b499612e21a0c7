// Stand-in for AndEngine's SoundFactory: the asset must exist under the base path set.
package org.anddev.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

import org.anddev.andengine.audio.AssetAudio;

public class SoundFactory {
	private static String assetBasePath = "";

	public static void setAssetBasePath(String assetBasePath) {
		SoundFactory.assetBasePath = assetBasePath;
	}

	public static Sound createSoundFromAsset(SoundManager soundManager, Context context, String assetPath) throws IOException {
		AssetAudio.open(context, assetBasePath + assetPath);
		return new Sound();
	}
}
