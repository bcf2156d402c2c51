package app.core.common.callback;

/** Receives the lifecycle of the screen it is added to (BaseActivity, BaseFragment). */
public interface LifeCycleListener {
    void onCreate();

    void onReStart();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
