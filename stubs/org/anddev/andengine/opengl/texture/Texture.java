// Stand-in for AndEngine's Texture: holds the assets placed on it; each must fit inside it.
package org.anddev.andengine.opengl.texture;

import java.util.ArrayList;

public class Texture {
	private final int width;
	private final int height;
	private final ArrayList<String> textureSources = new ArrayList<String>();

	/**
	 * Any size is taken here, while AndEngine's Texture rejects sizes that are not powers of two.
	 */
	public Texture(int width, int height, TextureOptions textureOptions) {
		this.width = width;
		this.height = height;
	}

	public void addTextureSource(String assetPath, int x, int y, int sourceWidth, int sourceHeight) {
		if (x < 0 || y < 0 || x + sourceWidth > width || y + sourceHeight > height) {
			throw new IllegalArgumentException(assetPath + " (" + sourceWidth + "x" + sourceHeight + " at " + x + "," + y
					+ ") does not fit the " + width + "x" + height + " texture");
		}
		textureSources.add(assetPath);
	}

	public void clearTextureSources() {
		textureSources.clear();
	}
}
