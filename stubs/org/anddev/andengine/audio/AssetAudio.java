// Stand-in helper for AndEngine's sound and music factories: opens an audio asset to check that
// it is there; a missing one is the IOException that the factories pass on.
package org.anddev.andengine.audio;

import android.content.Context;

import java.io.IOException;

public class AssetAudio {
	public static void open(Context context, String assetPath) throws IOException {
		context.getAssets().open(assetPath).close();
	}
}
