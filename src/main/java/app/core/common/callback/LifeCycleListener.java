package app.core.common.callback;

/** Receives the lifecycle of the screen it is added to (BaseActivity, BaseFragment); each step does nothing unless overridden. */
public interface LifeCycleListener {
    default void onCreate() {
    }

    default void onReStart() {
    }

    default void onStart() {
    }

    default void onResume() {
    }

    default void onPause() {
    }

    default void onStop() {
    }

    default void onDestroy() {
    }
}
