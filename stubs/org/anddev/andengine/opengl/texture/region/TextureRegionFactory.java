// Stand-in for AndEngine's TextureRegionFactory: reads each asset's pixel size and places it on
// the texture; a missing asset fails here.
package org.anddev.andengine.opengl.texture.region;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.anddev.andengine.opengl.texture.Texture;

public class TextureRegionFactory {
	public static TextureRegion createFromAsset(Texture texture, Context context, String assetPath, int x, int y) {
		BitmapFactory.Options bounds = place(texture, context, assetPath, x, y);
		return new TextureRegion(bounds.outWidth, bounds.outHeight);
	}

	public static TiledTextureRegion createTiledFromAsset(Texture texture, Context context, String assetPath, int x, int y, int tileColumns, int tileRows) {
		BitmapFactory.Options bounds = place(texture, context, assetPath, x, y);
		return new TiledTextureRegion(bounds.outWidth, bounds.outHeight, tileColumns, tileRows);
	}

	private static BitmapFactory.Options place(Texture texture, Context context, String assetPath, int x, int y) {
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		try {
			InputStream in = context.getAssets().open(assetPath);
			try {
				BitmapFactory.decodeStream(in, null, bounds);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			// A missing asset throws here, while AndEngine's asset source only logs the failure.
			throw new IllegalArgumentException("Failed loading asset " + assetPath, e);
		}
		texture.addTextureSource(assetPath, x, y, bounds.outWidth, bounds.outHeight);
		return bounds;
	}
}
