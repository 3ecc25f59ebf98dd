package com.didi.common.orientation;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;

import com.peltelin.driver.util.ServiceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide singleton that watches both the orientation sensor (for heading) and device
 * rotation (for screen-angle correction). It listens only while at least one callback is
 * registered.
 */
public class OrientationSensor extends OrientationEventListener implements SensorEventListener {

    private List<OrientationCallback> callbacks = new ArrayList<OrientationCallback>();

    private Context appContext = null;
    private int displayRotation;

    private static OrientationSensor instance;

    private float smoothedAzimuth;

    private OrientationSensor(Context context) {
        super(context, SensorManager.SENSOR_DELAY_NORMAL);
        this.appContext = context;
    }

    /**
     * The first caller's context is used, reduced to the application context so the singleton
     * holds no Activity. Later calls ignore their argument.
     */
    public static OrientationSensor getInstance(Context context) {
        if (instance == null) {
            instance = new OrientationSensor(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Drops all callbacks and stops both listeners. appContext is nulled afterwards, so the
     * instance is dropped too and the next getInstance builds a new one.
     */
    public void release() {
        this.callbacks.clear();
        try {
            disable();
            SensorManager sensorManager = (SensorManager) ServiceUtil.getSystemService(appContext, Context.SENSOR_SERVICE);
            if (!sensorManager.getSensorList(Sensor.TYPE_ORIENTATION).isEmpty()) {
                sensorManager.unregisterListener(this);
            }
        } catch (Exception ex) {
            // hide crash.
        }
        appContext = null;
        instance = null;
    }

    /**
     * Duplicate registrations are ignored. Only the first callback starts listening, so the sensor
     * is registered once, whatever the number of callbacks.
     */
    public void addCallback(OrientationCallback callback) {
        if (!this.callbacks.contains(callback)) {
            this.callbacks.add(callback);

            if (this.callbacks.size() == 1) {
                try {
                    enable();
                    SensorManager sensorManager = (SensorManager) ServiceUtil.getSystemService(appContext, Context.SENSOR_SERVICE);
                    List<Sensor> deviceSensors = sensorManager.getSensorList(Sensor.TYPE_ORIENTATION);
                    if (!deviceSensors.isEmpty()) {
                        sensorManager.registerListener(this, deviceSensors.get(0),
                                SensorManager.SENSOR_DELAY_UI);
                    }
                } catch (Exception ex) {
                    // hide crash.
                }
            }
        }
    }

    /**
     * Unknown callbacks are ignored. Listening stops only when the last callback is removed.
     */
    public void removeCallback(OrientationCallback callback) {
        if (this.callbacks.contains(callback)) {
            this.callbacks.remove(callback);
            if (this.callbacks.isEmpty()) {
                try {
                    disable();
                    SensorManager sensorManager = (SensorManager) ServiceUtil.getSystemService(appContext, Context.SENSOR_SERVICE);
                    if (!sensorManager.getSensorList(Sensor.TYPE_ORIENTATION).isEmpty()) {
                        sensorManager.unregisterListener(this);
                    }
                } catch (Exception ex) {
                    // hide crash.
                }
            }
        }
    }

    // SensorEventListener
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            float azimuth = event.values[0];
            float pitch = event.values[1];
            float roll = event.values[2];

            // A reading of exactly 0 is treated as invalid and dropped without touching the
            // smoothed value.
            if (azimuth == 0.0f) {    // 排除异常数据
                return;
            }

            // A jump of more than 30 degrees resets the smoothed value and emits nothing for this
            // event. Across north, 359 to 1 counts as a 358-degree jump.
            if (Math.abs(smoothedAzimuth - azimuth) > 30) {
                smoothedAzimuth = azimuth;
                return;
            } else {    // 过渡
                // Halfway averaging, e.g. smoothed 100 and reading 110 give 105.
                smoothedAzimuth = (azimuth + smoothedAzimuth) / 2.0f;
            }

            boolean isLandscape = false;
            try {
                isLandscape = appContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            } catch (Exception ex) {
            }

            float rotated = smoothedAzimuth;
            int rotation = displayRotation;
            try {
                if (isLandscape) {
                    // In landscape, the heading is shifted by the device rotation. For example,
                    // rotation 90 with smoothed 100 gives (100+270)%360 = 10. Rotations near 0 or
                    // 360 leave it unchanged.
                    if (rotation > 45 && rotation <= 135) {
                        rotated = (smoothedAzimuth + 270) % 360;
                    } else if (rotation > 135 && rotation <= 225) {
                        rotated = (smoothedAzimuth + 180) % 360;
                    } else if (rotation > 225 && rotation < 315) {
                        rotated = (smoothedAzimuth + 90) % 360;
                    }
                }

                // Dispatch iterates over a copy, so a callback may add or remove callbacks while
                // being notified.
                List<OrientationCallback> callbacksCopy = new ArrayList<OrientationCallback>();
                callbacksCopy.addAll(callbacks);
                for (OrientationCallback callback : callbacksCopy) {
                    if (callback == null) {
                        continue;
                    }

                    callback.onOrientation(rotated, pitch, roll);
                }

            } catch (OutOfMemoryError | ArrayIndexOutOfBoundsException e) {
            }

        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // Negative values mean the rotation is unknown (device lying flat), so the last known
        // rotation is kept.
        if (orientation >= 0) {
            displayRotation = orientation;
        }
    }
}
