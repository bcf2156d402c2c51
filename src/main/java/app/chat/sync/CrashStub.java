/*
 * Holds one static method that does nothing when called.
 */
package app.chat.sync;

public class CrashStub {
    public static void noop() {
    }
}
