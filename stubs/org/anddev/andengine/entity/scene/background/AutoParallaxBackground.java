// Stand-in for AndEngine's AutoParallaxBackground: the parallax offset also grows by its change
// per second on each updated frame.
package org.anddev.andengine.entity.scene.background;

public class AutoParallaxBackground extends ParallaxBackground {
	private final float parallaxChangePerSecond;

	public AutoParallaxBackground(float red, float green, float blue, float parallaxChangePerSecond) {
		super(red, green, blue);
		this.parallaxChangePerSecond = parallaxChangePerSecond;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		parallaxValue += parallaxChangePerSecond * pSecondsElapsed;
	}
}
