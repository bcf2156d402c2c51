/*
 * GroupItemDecoration draws a title only when isShowSuspension is true and the tag is non-null.
 */
package app.util2.indexbar;

/** A list row that belongs to an index group: its group tag and whether the group title shows above it. */
public interface ISuspension {
    boolean isShowSuspension();

    String getSuspensionTag();
}
