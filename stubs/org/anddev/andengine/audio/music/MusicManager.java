// Stand-in for AndEngine's MusicManager: the engine hands it out only when music was enabled.
package org.anddev.andengine.audio.music;

public class MusicManager {
}
