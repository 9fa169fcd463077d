/*
 * Registers itself for accelerometer events between enable and disable, and turns each reading
 * into pad 0's analog x and y in -1..1. enabled becomes true only when registration succeeds, so
 * without a context or an accelerometer it stays disabled.
 */
package com.torsavio.miremex.mame.input;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.torsavio.miremex.mame.emulator.EmulatorManager;
import com.torsavio.miremex.mame.helpers.ContextHelper;

/**
 * Tilt control: while enabled, the accelerometer drives pad 0's analog stick.
 */
public class TiltSensor implements SensorEventListener {
    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public void enable() {
        if (enabled) return;
        SensorManager manager = sensorManager();
        if (manager == null) return;
        Sensor sensor = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            // The registerListener result is kept, so after a failed registration enable can
            // simply be called again.
            enabled = manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void disable() {
        if (!enabled) return;
        SensorManager manager = sensorManager();
        if (manager != null) manager.unregisterListener(this);
        enabled = false;
        // The analog axes are zeroed on disable so the stick does not stay tilted.
        EmulatorManager.INSTANCE.setAnalogData(0, 0f, 0f);
    }

    private SensorManager sensorManager() {
        Context context = ContextHelper.getContext();
        return context == null ? null : (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Landscape: tilting towards the player (y) steers left/right, tilting sideways (x) up/down.
        float x = clamp(event.values[1] / 5f);
        // Dividing by 5 makes 5 m/s² full deflection. Example: values[1] 2.5 gives x 0.5;
        // values[0] 5 gives y 0, and values[0] 0 gives y 1.
        float y = clamp(-event.values[0] / 5f + 1f);
        EmulatorManager.INSTANCE.setAnalogData(0, x, y);
    }

    private static float clamp(float v) {
        // Readings past the ±1 range stay at the edge.
        return Math.max(-1f, Math.min(1f, v));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
