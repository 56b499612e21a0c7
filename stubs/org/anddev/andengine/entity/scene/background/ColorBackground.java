// Stand-in for AndEngine's ColorBackground: nothing is drawn.
package org.anddev.andengine.entity.scene.background;

public class ColorBackground {
	public ColorBackground(float red, float green, float blue) {
	}

	public void onUpdate(float pSecondsElapsed) {
	}

	public void clearBackgroundModifiers() {
	}
}
