/*
 * Plain holder for a fetched configuration's two tags, set directly.
 */
package app.linkpartner.sdk.smartlink.model;

/** The smart-link configuration as last fetched: its version tag and the tag of the data it holds. */
public class ConfigResponse {
    public String tag;
    public String data;
}
