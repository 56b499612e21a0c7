// Stand-in for AndEngine's ChangeableText: keeps its text; nothing is drawn.
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

public class ChangeableText extends Shape {
	private String text;

	public ChangeableText(float x, float y, Font font, String text, HorizontalAlign horizontalAlign, int maxCharacters) {
		// Sized zero here, so contains never holds; AndEngine sizes it to its text.
		super(x, y, 0, 0);
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
