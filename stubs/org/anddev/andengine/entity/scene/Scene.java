// Stand-in for AndEngine's Scene: layers of entities, update handlers and touch areas. Nothing
// is drawn.
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.layer.Layer;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.input.touch.TouchEvent;

public class Scene {
	public interface IOnSceneTouchListener {
		boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent);
	}

	private final Layer[] layers;
	private final ArrayList<IUpdateHandler> updateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<Shape> touchAreas = new ArrayList<Shape>();
	private IOnSceneTouchListener onSceneTouchListener;
	private ColorBackground background;
	private boolean ignoreUpdate;

	public Scene(int layerCount) {
		layers = new Layer[layerCount];
		for (int i = 0; i < layerCount; i++) {
			layers[i] = new Layer();
		}
	}

	public Layer getTopLayer() {
		return layers[layers.length - 1];
	}

	public void setBackground(ColorBackground background) {
		this.background = background;
	}

	public void setOnSceneTouchListener(IOnSceneTouchListener onSceneTouchListener) {
		this.onSceneTouchListener = onSceneTouchListener;
	}

	public void registerUpdateHandler(IUpdateHandler updateHandler) {
		updateHandlers.add(updateHandler);
	}

	public void registerTouchArea(Shape touchArea) {
		touchAreas.add(touchArea);
	}

	public void setIgnoreUpdate(boolean ignoreUpdate) {
		this.ignoreUpdate = ignoreUpdate;
	}

	public void reset() {
		ignoreUpdate = false;
	}

	/** Runs the update handlers, then the background and the entities, unless updates are ignored. */
	public void onUpdate(float pSecondsElapsed) {
		if (ignoreUpdate) {
			return;
		}
		for (IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(updateHandlers)) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
		if (background != null) {
			background.onUpdate(pSecondsElapsed);
		}
		for (Layer layer : layers) {
			layer.onUpdate(pSecondsElapsed);
		}
	}

	/**
	 * The touch area under the finger gets the event, visible or not; when none takes it, the
	 * scene's touch listener does.
	 */
	public boolean onSceneTouchEvent(TouchEvent touchEvent) {
		for (int i = touchAreas.size() - 1; i >= 0; i--) {
			Shape touchArea = touchAreas.get(i);
			if (touchArea.contains(touchEvent.getX(), touchEvent.getY())
					&& touchArea.onAreaTouched(touchEvent, touchEvent.getX() - touchArea.getX(), touchEvent.getY() - touchArea.getY())) {
				return true;
			}
		}
		return onSceneTouchListener != null && onSceneTouchListener.onSceneTouchEvent(this, touchEvent);
	}
}
