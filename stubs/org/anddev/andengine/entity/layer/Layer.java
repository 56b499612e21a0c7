// Stand-in for AndEngine's Layer: a list of entities that move on each updated frame.
package org.anddev.andengine.entity.layer;

import java.util.ArrayList;

import org.anddev.andengine.entity.shape.Shape;

public class Layer {
	private final ArrayList<Shape> entities = new ArrayList<Shape>();

	public void addEntity(Shape entity) {
		entities.add(entity);
	}

	public void removeEntity(Shape entity) {
		entities.remove(entity);
	}

	public void clear() {
		entities.clear();
	}

	public void onUpdate(float pSecondsElapsed) {
		for (Shape entity : new ArrayList<Shape>(entities)) {
			entity.onUpdate(pSecondsElapsed);
		}
	}
}
