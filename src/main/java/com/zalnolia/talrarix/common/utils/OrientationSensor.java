/*
 * Receives sensor events and passes pressure and orientation readings, each taken from values[0],
 * to one SensorCallback, and ignores every other sensor type. A single shared instance is built
 * from the first Activity given to getInstance, and unregister detaches this listener from that
 * SensorManager.
 */
package com.zalnolia.talrarix.common.utils;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class OrientationSensor implements SensorEventListener {

    public static OrientationSensor instance;
    private SensorManager sensorManager;
    private SensorCallback callback;

    private OrientationSensor(Activity activity) {
        sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
    }

    /**
     * Later calls ignore their activity argument and return the instance built on the first call,
     * whose SensorManager came from that first activity.
     */
    public static OrientationSensor getInstance(Activity activity) {
        if (instance == null) {
            instance = new OrientationSensor(activity);
        }
        return instance;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Readings are dropped while no callback is set. onPressure always receives true as its
        // flag.
        if (event.sensor.getType() == Sensor.TYPE_PRESSURE) {
            float value = event.values[0];
            if (callback != null) {
                callback.onPressure(true, value);
            }
        } else if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            float value = event.values[0];
            if (callback != null) {
                callback.onOrientation(value);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    public void unregister() {
        if (sensorManager != null) sensorManager.unregisterListener(this);
    }

    public interface SensorCallback {
        void onPressure(boolean has, float value);

        void onOrientation(float value);
    }
}
