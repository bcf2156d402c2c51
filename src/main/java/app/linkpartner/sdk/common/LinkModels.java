package app.linkpartner.sdk.common;

/** Models the link-partner SDK shares between its parts. */
public class LinkModels {
    /** What a smart link shows when it is shared. */
    public static class ShareInfo {
    }
}
