/*
 * The connection kinds that NetworkMonitor tracks and posts when they change.
 */
package app.network.state;

/** The device's connection: none, Wi-Fi, or mobile data. */
public enum NetworkType {
    NONE,
    WIFI,
    GPRS
}
