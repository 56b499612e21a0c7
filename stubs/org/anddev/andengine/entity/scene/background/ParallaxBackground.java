// Stand-in for AndEngine's ParallaxBackground: keeps its layers and the parallax offset that
// would scroll them; nothing is drawn.
package org.anddev.andengine.entity.scene.background;

import java.util.ArrayList;

import org.anddev.andengine.entity.shape.Shape;

public class ParallaxBackground extends ColorBackground {
	public static class ParallaxEntity {
		public ParallaxEntity(float parallaxFactor, Shape shape) {
		}
	}

	private final ArrayList<ParallaxEntity> parallaxEntities = new ArrayList<ParallaxEntity>();
	protected float parallaxValue;

	public ParallaxBackground(float red, float green, float blue) {
		super(red, green, blue);
	}

	public void addParallaxEntity(ParallaxEntity parallaxEntity) {
		parallaxEntities.add(parallaxEntity);
	}

	public float getParallaxValue() {
		return parallaxValue;
	}

	public void setParallaxValue(float parallaxValue) {
		this.parallaxValue = parallaxValue;
	}
}
