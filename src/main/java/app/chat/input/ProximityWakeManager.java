/*
 * Turns the screen off while something is close to the proximity sensor. create fills in the
 * sensor and PowerManager services and a PROXIMITY_SCREEN_OFF_WAKE_LOCK from the given context;
 * the bare constructor only builds the listener, so create must be used. After register,
 * ProximitySensorListener reads and writes near, wakeLock and callback through the static
 * accessors. unregister detaches the listener and releases a held lock.
 */
package app.chat.input;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.PowerManager;

import timber.log.Timber;

/**
 * 距离感应器熄灭屏幕管理器
 */

public class ProximityWakeManager {

    public SensorManager sensorManager;
    public Context context;
    public Sensor proximitySensor;
    public SensorEventListener listener;
    public PowerManager powerManager;
    public PowerManager.WakeLock wakeLock;
    /**
     * Starts true; it is set to false after a 0 reading and true after any other, and is passed
     * unchanged to the callback.
     */
    public Boolean near = true;
    public ProximityCallback callback;
    /**
     * Guards register, so a second register call without unregister adds the listener only once.
     */
    public boolean registered = false;

    public ProximityWakeManager() {
        listener = new ProximitySensorListener(this);
    }

    public static ProximityWakeManager create(Context context) {
        ProximityWakeManager proximityWakeManager = new ProximityWakeManager();
        proximityWakeManager.context = context;
        proximityWakeManager.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        proximityWakeManager.proximitySensor = proximityWakeManager.sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        proximityWakeManager.powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // The lock tag is the class's simple name, "ProximityWakeManager".
        proximityWakeManager.wakeLock = proximityWakeManager.powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, ProximityWakeManager.class.getSimpleName());
        return proximityWakeManager;
    }

    public static Boolean getNear(ProximityWakeManager proximityWakeManager) {
        return proximityWakeManager.near;
    }

    public static PowerManager.WakeLock getWakeLock(ProximityWakeManager proximityWakeManager) {
        return proximityWakeManager.wakeLock;
    }

    public static ProximityCallback getCallback(ProximityWakeManager proximityWakeManager) {
        return proximityWakeManager.callback;
    }

    public static Boolean setNear(ProximityWakeManager proximityWakeManager, Boolean near) {
        proximityWakeManager.near = near;
        return near;
    }

    public ProximityWakeManager setCallback(ProximityCallback callback) {
        this.callback = callback;
        return this;
    }

    public ProximityWakeManager register() {
        Timber.d("感应器注册逻辑，当前注册状态 %s", registered);
        if (!registered) {
            sensorManager.registerListener(listener, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
        registered = true;
        return this;
    }

    public ProximityWakeManager unregister() {
        registered = false;
        // Each reference is checked, so unregister is harmless if create could not supply a
        // sensor.
        if (sensorManager != null && listener != null && proximitySensor != null)
            sensorManager.unregisterListener(listener, proximitySensor);
        // Releasing a held lock lets the screen turn back on, which the log message records.
        if (wakeLock.isHeld()) {
            Timber.d("亮屏");
            wakeLock.release();
        }
        return this;
    }

    /**
     * Clears only the service references, the lock and the registered flag; context, listener and
     * callback keep their values.
     */
    public ProximityWakeManager reset() {
        //把对象引用设置为null
        sensorManager = null;
        powerManager = null;
        proximitySensor = null;
        wakeLock = null;
        registered = false;
        return this;
    }

    public interface ProximityCallback {
        void onNearChanged(boolean near);
    }
}
