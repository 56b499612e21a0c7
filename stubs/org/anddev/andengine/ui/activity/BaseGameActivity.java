// Stand-in for AndEngine's BaseGameActivity: a plain View stands for the render surface and
// hands its touches to the engine. On the first resume the game loads its resources and scene;
// the engine runs while the activity is resumed.
package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.sensor.accelerometer.AccelerometerData;
import org.anddev.andengine.sensor.accelerometer.IAccelerometerListener;

public abstract class BaseGameActivity extends Activity {
	protected Engine mEngine;
	private boolean gameLoaded;

	public abstract Engine onLoadEngine();

	public abstract void onLoadResources();

	public abstract Scene onLoadScene();

	public abstract void onLoadComplete();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mEngine = onLoadEngine();
		EngineOptions engineOptions = mEngine.getEngineOptions();
		if (engineOptions.isFullscreen()) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		if (engineOptions.getScreenOrientation() == EngineOptions.ScreenOrientation.LANDSCAPE) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		View renderView = new View(this);
		renderView.setOnTouchListener(mEngine);
		setContentView(renderView);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Loading starts as soon as the activity resumes, while AndEngine's BaseGameActivity also
		// waits for the window to gain focus.
		if (!gameLoaded) {
			gameLoaded = true;
			onLoadResources();
			mEngine.setScene(onLoadScene());
			onLoadComplete();
		}
		mEngine.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mEngine.stop();
	}

	public Engine getEngine() {
		return mEngine;
	}

	/** Hands each accelerometer reading to the listener; false when the device has none. */
	protected boolean enableAccelerometerSensor(final IAccelerometerListener accelerometerListener) {
		SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (accelerometer == null) {
			return false;
		}
		sensorManager.registerListener(new SensorEventListener() {
			@Override
			public void onSensorChanged(SensorEvent event) {
				accelerometerListener.onAccelerometerChanged(new AccelerometerData(event.values));
			}

			@Override
			public void onAccuracyChanged(Sensor sensor, int accuracy) {
			}
		}, accelerometer, SensorManager.SENSOR_DELAY_GAME);
		return true;
	}
}
