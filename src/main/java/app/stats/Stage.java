/*
 * Marker interface with no methods; pump tells stages apart by their subtypes.
 */
package app.stats;

public interface Stage {
}
