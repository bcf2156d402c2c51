package app.core.base.model;

/**
 * Marks a value object that a bridge hands across to its callers whole; it declares nothing.
 */
public interface MphObject {
}
