package security.core.sensor;

import security.core.Invoker;

/** Security plug-in 14: the sensor service. */
public interface Sensor2 extends Invoker {
}
