// Stand-in for AndEngine's TimerHandler: calls back once its time has passed, and again each
// period while it resets itself.
package org.anddev.andengine.engine.handler.timer;

import org.anddev.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
	private final float timerSeconds;
	private final boolean autoReset;
	private final ITimerCallback timerCallback;
	private float secondsElapsed;
	private boolean timerCallbackTriggered;

	public TimerHandler(float timerSeconds, boolean autoReset, ITimerCallback timerCallback) {
		this.timerSeconds = timerSeconds;
		this.autoReset = autoReset;
		this.timerCallback = timerCallback;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		if (timerCallbackTriggered) {
			return;
		}
		secondsElapsed += pSecondsElapsed;
		if (secondsElapsed >= timerSeconds) {
			if (autoReset) {
				secondsElapsed -= timerSeconds;
			} else {
				timerCallbackTriggered = true;
			}
			timerCallback.onTimePassed(this);
		}
	}

	@Override
	public void reset() {
		secondsElapsed = 0;
		timerCallbackTriggered = false;
	}
}
