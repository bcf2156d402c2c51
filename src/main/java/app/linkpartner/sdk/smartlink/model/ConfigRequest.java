/*
 * Plain holder naming the configuration to apply by its tag.
 */
package app.linkpartner.sdk.smartlink.model;

/** A smart-link configuration to apply, known by its version tag. */
public class ConfigRequest {
    public String tag;
}
