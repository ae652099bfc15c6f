/*
 * Registers itself for the accelerometer on start and unregisters on stop, calling the
 * ShakeListener whenever a sample's magnitude minus standard gravity passes the threshold. There
 * is no debounce, so every sample over the threshold fires onShake.
 */
package com.neu.airchina.activity.yaoyiyao;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 摇一摇：监听加速度传感器，手机被摇动时回调ShakeListener。start开始监听，stop释放传感器。
 */
public class ShakeManager implements SensorEventListener {

    /**
     * 去掉重力后的加速度超过此值(m/s²)算作摇动
     */
    private static final float SHAKE_THRESHOLD = 8f;

    public interface ShakeListener {
        void onShake();
    }

    private final SensorManager sensorManager;
    private ShakeListener shakeListener;

    public ShakeManager(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void setOnShakeListener(ShakeListener shakeListener) {
        this.shakeListener = shakeListener;
    }

    public void start() {
        // Without a sensor service or an accelerometer, start does nothing and reports nothing.
        Sensor sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void stop() {
        if (sensorManager != null) {
            // Unregistering this listener drops every sensor it registered, so calling stop twice
            // does no harm.
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        // At rest this is about 0; a sample (12, 9, 6) has magnitude 16.16, giving 6.35, under 8,
        // while (15, 10, 5) gives 18.71 - 9.81 = 8.9 and fires.
        double acceleration = Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH;
        // The null check lets samples arrive before a listener is set without failing.
        if (acceleration > SHAKE_THRESHOLD && shakeListener != null) {
            shakeListener.onShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
