/*
 * Declares an empty class with no state or behaviour.
 */
package app.stats;

public class Marker {
}
