// Stand-in for AndEngine's AccelerometerData: one accelerometer reading.
package org.anddev.andengine.sensor.accelerometer;

public class AccelerometerData {
	private final float x;

	public AccelerometerData(float[] values) {
		this.x = values[0];
	}

	public float getX() {
		return x;
	}
}
