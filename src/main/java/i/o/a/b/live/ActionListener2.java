/*
 * Callback for an action that takes no arguments and returns nothing.
 */
package i.o.a.b.live;

public interface ActionListener2 {
    void onAction();
}
