// Stand-in for AndEngine's IUpdateHandler: called once per update frame.
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
