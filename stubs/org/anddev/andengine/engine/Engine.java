// Stand-in for AndEngine's Engine: nothing is drawn. While started it runs update frames on the
// main thread's looper at a fixed step of 1/60 s, and hands touches on the render view to the
// scene in camera coordinates.
package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

public class Engine implements Runnable, View.OnTouchListener {
	/**
	 * Every frame is passed a fixed 1/60 s here, while AndEngine passes each update the time that
	 * actually elapsed since the previous one.
	 */
	private static final float SECONDS_PER_FRAME = 1 / 60f;

	private final EngineOptions engineOptions;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final ArrayList<IUpdateHandler> updateHandlers = new ArrayList<IUpdateHandler>();
	private final TextureManager textureManager = new TextureManager();
	private final FontManager fontManager = new FontManager();
	private final SoundManager soundManager = new SoundManager();
	private final MusicManager musicManager = new MusicManager();
	private Scene scene;
	private boolean running;
	private long startTime;
	private long frames;

	public Engine(EngineOptions engineOptions) {
		this.engineOptions = engineOptions;
	}

	public EngineOptions getEngineOptions() {
		return engineOptions;
	}

	public void start() {
		if (!running) {
			running = true;
			startTime = SystemClock.uptimeMillis();
			frames = 0;
			scheduleNextFrame();
		}
	}

	public void stop() {
		running = false;
		handler.removeCallbacks(this);
	}

	@Override
	public void run() {
		frames++;
		for (IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(updateHandlers)) {
			updateHandler.onUpdate(SECONDS_PER_FRAME);
		}
		if (scene != null) {
			scene.onUpdate(SECONDS_PER_FRAME);
		}
		if (running) {
			scheduleNextFrame();
		}
	}

	private void scheduleNextFrame() {
		handler.postAtTime(this, startTime + (frames + 1) * 1000 / 60);
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (!running || scene == null) {
			return false;
		}
		Camera camera = engineOptions.getCamera();
		float x = event.getX() * camera.getWidth() / view.getWidth();
		float y = event.getY() * camera.getHeight() / view.getHeight();
		return scene.onSceneTouchEvent(new TouchEvent(event.getActionMasked(), x, y));
	}

	public void registerUpdateHandler(IUpdateHandler updateHandler) {
		updateHandlers.add(updateHandler);
	}

	/**
	 * The runnable is posted to the main looper and runs when the test idles it. In AndEngine it
	 * is queued for the engine's own update thread.
	 */
	public void runOnUpdateThread(Runnable runnable) {
		handler.post(runnable);
	}

	public Scene getScene() {
		return scene;
	}

	public void setScene(Scene scene) {
		this.scene = scene;
	}

	public TextureManager getTextureManager() {
		return textureManager;
	}

	public FontManager getFontManager() {
		return fontManager;
	}

	public SoundManager getSoundManager() {
		if (!engineOptions.needsSound()) {
			throw new IllegalStateException("Sound is not enabled in the EngineOptions");
		}
		return soundManager;
	}

	public MusicManager getMusicManager() {
		if (!engineOptions.needsMusic()) {
			throw new IllegalStateException("Music is not enabled in the EngineOptions");
		}
		return musicManager;
	}
}
