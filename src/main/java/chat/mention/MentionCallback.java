/*
 * Declares a single callback, onDone, that takes no arguments and returns nothing.
 */
package chat.mention;

public interface MentionCallback {
     void onDone();
}
