/*
 * A single-method callback, so a lambda can serve as one.
 */
package app.view;

/** Receives the text confirmed in an input dialog (a message, a name, a remark). */
public interface ShareSessionListener {
    void onConfirm(String text);
}
