// Stand-in for AndEngine's Sprite: a shape the size of its texture region.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Sprite extends Shape {
	public Sprite(float x, float y, TextureRegion textureRegion) {
		super(x, y, textureRegion.getWidth(), textureRegion.getHeight());
	}

	protected Sprite(float x, float y, float width, float height) {
		super(x, y, width, height);
	}
}
