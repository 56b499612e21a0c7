// Stand-in for AndEngine's FontManager: holds the fonts loaded.
package org.anddev.andengine.opengl.font;

import java.util.ArrayList;
import java.util.Arrays;

public class FontManager {
	private final ArrayList<Font> fonts = new ArrayList<Font>();

	public void loadFonts(Font... fonts) {
		this.fonts.addAll(Arrays.asList(fonts));
	}
}
