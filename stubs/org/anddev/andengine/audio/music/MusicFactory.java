// Stand-in for AndEngine's MusicFactory: the asset must exist under the base path set; a
// missing one is the IOException passed on.
package org.anddev.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

public class MusicFactory {
	private static String assetBasePath = "";

	public static void setAssetBasePath(String assetBasePath) {
		MusicFactory.assetBasePath = assetBasePath;
	}

	public static Music createMusicFromAsset(MusicManager musicManager, Context context, String assetPath) throws IOException {
		context.getAssets().open(assetBasePath + assetPath).close();
		return new Music();
	}
}
