// Stand-in for AndEngine's FontFactory: loads the typeface from the assets under the base path.
package org.anddev.andengine.opengl.font;

import android.content.Context;
import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.Texture;

public class FontFactory {
	private static String assetBasePath = "";

	public static void setAssetBasePath(String assetBasePath) {
		FontFactory.assetBasePath = assetBasePath;
	}

	public static Font createFromAsset(Texture texture, Context context, String assetPath, float size, boolean antiAlias, int color) {
		return new Font(Typeface.createFromAsset(context.getAssets(), assetBasePath + assetPath), size);
	}
}
