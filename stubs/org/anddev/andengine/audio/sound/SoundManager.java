// Stand-in for AndEngine's SoundManager: the engine hands it out only when sound was enabled.
package org.anddev.andengine.audio.sound;

public class SoundManager {
}
