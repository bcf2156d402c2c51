/*
 * Turns proximity readings into state changes for ProximityWakeManager. A reading of exactly 0
 * acquires the screen-off wake lock, and any other reading releases it. The manager's near flag is
 * set to false after a 0 reading and true after any other, and each change is passed to the
 * callback. Repeated readings in the same state do nothing.
 */
package app.chat.input;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import timber.log.Timber;

public class ProximitySensorListener implements SensorEventListener {
    public final ProximityWakeManager owner;
    public ProximitySensorListener(ProximityWakeManager manager) {
        this.owner = manager;
    }
    @Override
    public void onSensorChanged(SensorEvent event) {
        float[] its = event.values;
        if (its != null && event.sensor.getType() == Sensor.TYPE_PROXIMITY) {
            System.out.println("its[0]:" + its[0]);
            // Only an exact 0 takes this branch; readings such as 0.5 or 5.0 go to the else
            // branch.
            if (its[0] == 0.0) {
                // Because near starts as true, the first 0 reading gets through. A null flag would
                // let a first reading in either direction through.
                if (ProximityWakeManager.getNear(owner) == null || ProximityWakeManager.getNear(owner)) {
                    ProximityWakeManager.setNear(owner, false);
                    Timber.d("距离传感器：贴近手机");
                    // The isHeld check keeps the lock from being acquired twice, which a
                    // reference-counted WakeLock would need two releases to undo.
                    if (!ProximityWakeManager.getWakeLock(owner).isHeld()) {
                        ProximityWakeManager.getWakeLock(owner).acquire();
                    }
                    if (ProximityWakeManager.getCallback(owner) != null) {
                        ProximityWakeManager.getCallback(owner).onNearChanged(ProximityWakeManager.getNear(owner));
                    }
                }
            } else {
                // The flag starts as true, so a first non-zero reading causes no callback and no
                // release.
                if (ProximityWakeManager.getNear(owner) == null || !ProximityWakeManager.getNear(owner)) {
                    ProximityWakeManager.setNear(owner, true);
                    Timber.d("距离传感器：远离手机");
                    if (ProximityWakeManager.getWakeLock(owner).isHeld()) {
                        ProximityWakeManager.getWakeLock(owner).release();
                    }
                    if (ProximityWakeManager.getCallback(owner) != null) {
                        ProximityWakeManager.getCallback(owner).onNearChanged(ProximityWakeManager.getNear(owner));
                    }
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
