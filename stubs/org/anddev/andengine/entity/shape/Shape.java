// Stand-in for AndEngine's shapes: a rectangle with position, scale, rotation and visibility
// that its velocities move on each updated frame. Nothing is drawn.
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.input.touch.TouchEvent;

public class Shape {
	private final float width;
	private final float height;
	private float x;
	private float y;
	private float scaleX = 1;
	private float scaleY = 1;
	private float scaleCenterX;
	private float scaleCenterY;
	private float rotation;
	private float velocityX;
	private float velocityY;
	private float angularVelocity;
	private boolean visible = true;

	public Shape(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.scaleCenterX = width / 2;
		this.scaleCenterY = height / 2;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void setScale(float scale) {
		setScale(scale, scale);
	}

	public void setScale(float scaleX, float scaleY) {
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}

	public float getScaleY() {
		return scaleY;
	}

	public void setScaleCenterY(float scaleCenterY) {
		this.scaleCenterY = scaleCenterY;
	}

	public float getRotation() {
		return rotation;
	}

	public void setRotation(float rotation) {
		this.rotation = rotation;
	}

	public void setVelocity(float velocityX, float velocityY) {
		this.velocityX = velocityX;
		this.velocityY = velocityY;
	}

	public void setAngularVelocity(float angularVelocity) {
		this.angularVelocity = angularVelocity;
	}

	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}

	public void onUpdate(float pSecondsElapsed) {
		x += velocityX * pSecondsElapsed;
		y += velocityY * pSecondsElapsed;
		rotation += angularVelocity * pSecondsElapsed;
	}

	private float left() {
		return x + scaleCenterX * (1 - scaleX);
	}

	private float top() {
		return y + scaleCenterY * (1 - scaleY);
	}

	/** Whether the point lies in the scaled rectangle. */
	public boolean contains(float pointX, float pointY) {
		// The rectangle is tested without rotation here, while AndEngine checks the point against
		// the shape's rotated and scaled corners.
		return pointX >= left() && pointX < left() + width * scaleX && pointY >= top() && pointY < top() + height * scaleY;
	}

	/** Whether the two scaled rectangles overlap. */
	public boolean collidesWith(Shape other) {
		// Rotation is ignored here too, while AndEngine tests the rotated outlines against each
		// other.
		return left() < other.left() + other.width * other.scaleX && other.left() < left() + width * scaleX
				&& top() < other.top() + other.height * other.scaleY && other.top() < top() + height * scaleY;
	}
}
