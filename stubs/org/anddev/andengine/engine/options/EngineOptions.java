// Stand-in for AndEngine's EngineOptions.
package org.anddev.andengine.engine.options;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;

public class EngineOptions {
	public enum ScreenOrientation { LANDSCAPE }

	private final boolean fullscreen;
	private final ScreenOrientation screenOrientation;
	private final Camera camera;
	private boolean needsSound;
	private boolean needsMusic;

	/**
	 * The resolution policy argument is dropped here, while AndEngine's EngineOptions keeps it for
	 * sizing the render view.
	 */
	public EngineOptions(boolean fullscreen, ScreenOrientation screenOrientation, FillResolutionPolicy resolutionPolicy, Camera camera) {
		this.fullscreen = fullscreen;
		this.screenOrientation = screenOrientation;
		this.camera = camera;
	}

	public boolean isFullscreen() {
		return fullscreen;
	}

	public ScreenOrientation getScreenOrientation() {
		return screenOrientation;
	}

	public Camera getCamera() {
		return camera;
	}

	public EngineOptions setNeedsSound(boolean needsSound) {
		this.needsSound = needsSound;
		return this;
	}

	public boolean needsSound() {
		return needsSound;
	}

	public EngineOptions setNeedsMusic(boolean needsMusic) {
		this.needsMusic = needsMusic;
		return this;
	}

	public boolean needsMusic() {
		return needsMusic;
	}
}
