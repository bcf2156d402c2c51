/*
 * Callback invoked with no arguments when the user confirms.
 */
package i.o.a.b.live;

public interface ConfirmListener {
    void onConfirm();
}
