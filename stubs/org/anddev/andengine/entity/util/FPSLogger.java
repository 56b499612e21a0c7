// Stand-in for AndEngine's FPSLogger: logs the frames per second once a second.
package org.anddev.andengine.entity.util;

import android.util.Log;

import org.anddev.andengine.engine.handler.IUpdateHandler;

public class FPSLogger implements IUpdateHandler {
	private float seconds;
	private int frames;

	@Override
	public void onUpdate(float pSecondsElapsed) {
		seconds += pSecondsElapsed;
		frames++;
		if (seconds >= 1) {
			Log.d("AndEngine", "FPS: " + frames / seconds);
			reset();
		}
	}

	@Override
	public void reset() {
		seconds = 0;
		frames = 0;
	}
}
