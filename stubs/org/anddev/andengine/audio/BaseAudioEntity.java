// Stand-in for AndEngine's audio entity: nothing is played, it only keeps whether it is playing.
package org.anddev.andengine.audio;

public class BaseAudioEntity {
	private boolean playing;

	public void play() {
		playing = true;
	}

	public void pause() {
		playing = false;
	}

	public void stop() {
		playing = false;
	}

	public void release() {
		playing = false;
	}

	public boolean isPlaying() {
		return playing;
	}
}
