// Stand-in for AndEngine's Sound: nothing is played, it keeps its state.
package org.anddev.andengine.audio.sound;

import org.anddev.andengine.audio.BaseAudioEntity;

public class Sound extends BaseAudioEntity {
}
