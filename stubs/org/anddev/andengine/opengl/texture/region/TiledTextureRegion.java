// Stand-in for AndEngine's TiledTextureRegion: a region cut into columns x rows tiles.
package org.anddev.andengine.opengl.texture.region;

public class TiledTextureRegion extends TextureRegion {
	private final int tileColumns;
	private final int tileRows;

	public TiledTextureRegion(int width, int height, int tileColumns, int tileRows) {
		super(width, height);
		this.tileColumns = tileColumns;
		this.tileRows = tileRows;
	}

	public int getTileWidth() {
		return getWidth() / tileColumns;
	}

	public int getTileHeight() {
		return getHeight() / tileRows;
	}
}
