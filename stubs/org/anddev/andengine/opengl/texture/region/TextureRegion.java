// Stand-in for AndEngine's TextureRegion: the size of an asset placed on a texture.
package org.anddev.andengine.opengl.texture.region;

public class TextureRegion {
	private final int width;
	private final int height;

	public TextureRegion(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
