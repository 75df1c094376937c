/* Stand-in for the cocos2d-android engine: a plain replacement that draws nothing. */
package org.cocos2d.layers;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.MotionEvent;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;

public class CCLayer extends CCNode {
	private boolean isTouchEnabled_;
	private final SensorEventListener accelerometer_ = new SensorEventListener() {
		public void onSensorChanged(SensorEvent event) {
			ccAccelerometerChanged(event.values[0], event.values[1], event.values[2]);
		}

		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}
	};

	/**
	 * Only stored here; the engine's layer also registers with the touch dispatcher.
	 */
	public void setIsTouchEnabled(boolean enabled) {
		isTouchEnabled_ = enabled;
	}

	public boolean isTouchEnabled() {
		return isTouchEnabled_;
	}

	public void setIsAccelerometerEnabled(boolean enabled) {
		SensorManager sensors = (SensorManager) CCDirector.sharedDirector().getActivity().getSystemService(Context.SENSOR_SERVICE);
		Sensor sensor = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		sensors.unregisterListener(accelerometer_);
		if (enabled && sensor != null)
			sensors.registerListener(accelerometer_, sensor, SensorManager.SENSOR_DELAY_GAME);
	}

	@Override
	public void onExit() {
		setIsAccelerometerEnabled(false);
		super.onExit();
	}

	/**
	 * Cancelled touches reach no handler here, unlike the engine's ccTouchesCancelled.
	 */
	public void touch(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			ccTouchesBegan(event);
			break;
		case MotionEvent.ACTION_MOVE:
			ccTouchesMoved(event);
			break;
		case MotionEvent.ACTION_UP:
			ccTouchesEnded(event);
			break;
		}
	}

	public boolean ccTouchesBegan(MotionEvent event) {
		return false;
	}

	public boolean ccTouchesMoved(MotionEvent event) {
		return false;
	}

	public boolean ccTouchesEnded(MotionEvent event) {
		return false;
	}

	public void ccAccelerometerChanged(float accelX, float accelY, float accelZ) {
	}
}
