/*
 * Keeps the latest accelerometer, orientation and pressure readings in one process-wide instance.
 * start sets a running flag and queues listener registration on a worker thread. stop clears the
 * flag and unregisters all three listeners. Both steps run under one lock, so a registration
 * queued by start cannot take effect after a later stop. Each listener copies event values into
 * plain fields, which the getters return: 0 before the first event, and the last value once
 * stopped.
 */
package com.didi.sdk.foundation.tools;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

import com.didi.sdk.tools.utils.ThreadUtils;
import com.peltelin.driver.util.ServiceUtil;

import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

/*-
 * 传感器检测器: 加速计、方向与气压.
 *
 */
public final class AccelerometerSensor {
    /**
     * Axes 0 to 2 of the latest accelerometer event, written only by accelListener.
     */
    private float accelX;
    private float accelY;
    private float accelZ;

    /**
     * Values 0 to 2 of the latest TYPE_ORIENTATION event, written only by orientationListener.
     */
    private float azimuth;
    private float pitch;
    private float roll;

    /**
     * Value 0 of the latest pressure event.
     */
    private float pressure;

    /**
     * A fair lock that makes the worker's running check and its registrations one step with
     * respect to stop's unregistration.
     */
    private final ReentrantLock lock = new ReentrantLock(true);
    /**
     * Copies the first three values of each event; accuracy changes are ignored.
     */
    private final SensorEventListener accelListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            accelX = event.values[0];
            accelY = event.values[1];
            accelZ = event.values[2];
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    private final SensorEventListener orientationListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            azimuth = event.values[0];
            pitch = event.values[1];
            roll = event.values[2];
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    private final SensorEventListener pressureListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            pressure = event.values[0];
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    /**
     * Resolved once from the application context when the singleton is built.
     */
    private final SensorManager sensorManager = (SensorManager) ServiceUtil.getSystemService(
            AppContextHolder.getContext(), Context.SENSOR_SERVICE);

    /**
     * Volatile so the worker thread and isRunning see what start and stop set.
     */
    private volatile boolean running;

    private AccelerometerSensor() {
    }

    /**
     * The holder class is first loaded on this call, and class initialisation builds exactly one
     * instance even if threads race.
     */
    public static AccelerometerSensor getInstance() {
        return InstanceHolder.instance;
    }

    public float getAccelX() {
        return accelX;
    }

    public float getAccelY() {
        return accelY;
    }

    public float getAccelZ() {
        return accelZ;
    }

    public float getAzimuth() {
        return azimuth;
    }

    public float getPitch() {
        return pitch;
    }

    public float getRoll() {
        return roll;
    }

    public float getPressure() {
        return pressure;
    }

    /**
     * Running turns true on return; registration runs later on a worker thread, and is skipped when
     * a stop came first.
     */
    public void start() {
        // Set before the task is queued, so a stop right after start clears it before the task
        // checks it.
        running = true;
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    lock.lock();
                    // A stop that ran after start but before this task took the lock leaves
                    // running false, so nothing is registered.
                    if (!running) {
                        return;
                    }
                    Log.d("AccelerometerSensor", "====== start ======");
                    // Only the first sensor of each type is used; a null or empty list skips that
                    // type, and its fields stay at their last value or 0.
                    List<Sensor> sensorList =
                            sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER);
                    if (sensorList != null && sensorList.size() > 0) {
                        Sensor sensor = sensorList.get(0);
                        sensorManager.registerListener(
                                accelListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
                    }

                    sensorList = sensorManager.getSensorList(Sensor.TYPE_ORIENTATION);
                    if (sensorList != null && sensorList.size() > 0) {
                        Sensor sensor = sensorList.get(0);
                        sensorManager.registerListener(
                                orientationListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
                    }

                    sensorList = sensorManager.getSensorList(Sensor.TYPE_PRESSURE);
                    if (sensorList != null && sensorList.size() > 0) {
                        Sensor sensor = sensorList.get(0);
                        sensorManager.registerListener(
                                pressureListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
                    }
                } finally {
                    lock.unlock();
                }
            }
        });
    }

    public void stop() {

        try {
            lock.lock();
            running = false;
            Log.d("AccelerometerSensor", "====== stop ======");
            // Each unregister has its own try, so an exception from one still lets the other two
            // be removed.
            try {
                sensorManager.unregisterListener(accelListener);
            } catch (Exception ignored) {
            }
            try {
                sensorManager.unregisterListener(orientationListener);
            } catch (Exception ignored) {
            }
            try {
                sensorManager.unregisterListener(pressureListener);
            } catch (Exception ignored) {
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Reports the requested state, not whether a sensor was registered: it is true straight after
     * start even on a device with none of the three sensors.
     */
    public boolean isRunning() {
        return running;
    }

    private static final class InstanceHolder {
        static final AccelerometerSensor instance = new AccelerometerSensor();
    }
}
