/*
 * Describes a selectable list item: its content text, whether it is checked, and whether more than
 * one can be checked.
 */
package app.model;

public interface CheckableItem {
    boolean moreCheck();

    boolean getCheckStatus();

    String getContent();
}
