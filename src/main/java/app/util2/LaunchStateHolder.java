/*
 * Keeps one shared holder. Its state field is volatile, so a value set on one thread is seen by
 * reads on any other.
 */
package app.util2;

/** How far the app's start has gone (WelcomeActivity sets 2 when it opens). */
public class LaunchStateHolder {
    public static final LaunchStateHolder instance = new LaunchStateHolder();
    public volatile int state;

    public static LaunchStateHolder getInstance() {
        return instance;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
