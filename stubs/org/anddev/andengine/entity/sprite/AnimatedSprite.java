// Stand-in for AndEngine's AnimatedSprite: a sprite the size of one tile. Nothing is drawn, so
// animating leaves the frame as it is.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class AnimatedSprite extends Sprite {
	public AnimatedSprite(float x, float y, TiledTextureRegion tiledTextureRegion) {
		super(x, y, tiledTextureRegion.getTileWidth(), tiledTextureRegion.getTileHeight());
	}

	public void animate(long frameDurationEach) {
	}

	public void animate(long[] frameDurations, int firstTileIndex, int lastTileIndex, boolean loop) {
	}
}
