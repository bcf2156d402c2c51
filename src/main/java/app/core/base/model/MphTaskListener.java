package app.core.base.model;

/**
 * Marks a bridge class whose public members are called from outside the app's own code (the SDK
 * bridges in app.cyvevia); it declares nothing.
 */
public interface MphTaskListener {
}
