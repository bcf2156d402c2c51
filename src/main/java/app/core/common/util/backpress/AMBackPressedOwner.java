package app.core.common.util.backpress;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

/**
 * An activity's back-key dispatcher: the callbacks its fragments add, each living as long as the
 * fragment that added it. The newest callback is asked first.
 */
public class AMBackPressedOwner {
    public final List<AMBackPressedCallback> callbacks = new ArrayList<>();

    public void addCallback(LifecycleOwner owner, AMBackPressedCallback callback) {
        callbacks.add(callback);
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    callbacks.remove(callback);
                }
            }
        });
    }

    /** Dispatches a back press; true when a callback handled it. */
    public boolean d() {
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            if (callbacks.get(i).handleBackPressed(this)) {
                return true;
            }
        }
        return false;
    }
}
