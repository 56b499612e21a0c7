// Stand-in for AndEngine's Font: holds the typeface that text would be drawn with.
package org.anddev.andengine.opengl.font;

import android.graphics.Typeface;

public class Font {
	private final Typeface typeface;
	private final float size;

	public Font(Typeface typeface, float size) {
		this.typeface = typeface;
		this.size = size;
	}
}
