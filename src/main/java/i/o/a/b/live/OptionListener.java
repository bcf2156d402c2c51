/*
 * Receives option actions keyed by an int type: select, select with text, remove, mute and block.
 */
package i.o.a.b.live;

public interface OptionListener {
    void onOptionSelected(int type);

    void onOptionTextSelected(int type, String text);

    void onOptionRemoved(int type);

    void onOptionMuted(int type);

    void onOptionBlocked(int type);
}
