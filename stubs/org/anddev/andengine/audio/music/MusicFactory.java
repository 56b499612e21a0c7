// Stand-in for AndEngine's MusicFactory: the asset must exist under the base path set.
package org.anddev.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

import org.anddev.andengine.audio.AssetAudio;

public class MusicFactory {
	private static String assetBasePath = "";

	public static void setAssetBasePath(String assetBasePath) {
		MusicFactory.assetBasePath = assetBasePath;
	}

	public static Music createMusicFromAsset(MusicManager musicManager, Context context, String assetPath) throws IOException {
		AssetAudio.open(context, assetBasePath + assetPath);
		return new Music();
	}
}
