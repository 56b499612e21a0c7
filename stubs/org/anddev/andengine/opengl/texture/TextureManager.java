// Stand-in for AndEngine's TextureManager: holds the textures loaded.
package org.anddev.andengine.opengl.texture;

import java.util.ArrayList;
import java.util.Arrays;

public class TextureManager {
	private final ArrayList<Texture> textures = new ArrayList<Texture>();

	public void loadTexture(Texture texture) {
		// Unlike AndEngine, duplicates are added again.
		textures.add(texture);
	}

	public void loadTextures(Texture... textures) {
		this.textures.addAll(Arrays.asList(textures));
	}
}
