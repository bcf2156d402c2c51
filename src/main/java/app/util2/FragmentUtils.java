/*
 * Wraps FragmentManager transactions, and none of them adds to the back stack. replace is
 * scheduled to run later and tolerates state loss. add, addFragment, show and setCurrent use
 * commitNow, so the change has taken effect when the call returns.
 */
package app.util2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Puts fragments into containers of an activity.
 */
public class FragmentUtils {

    /** Replaces what the container shows with the fragment. */
    public static void replace(FragmentManager manager, Fragment fragment, int containerId) {
        // commitAllowingStateLoss lets this run after the activity saved its state, but the change
        // can be lost if the activity is then recreated.
        manager.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    public static void loadFragment(FragmentManager manager, Fragment fragment, int containerId) {
        replace(manager, fragment, containerId);
    }

    /** Adds the fragment to the container hidden; show() then brings it up, which a lazy fragment takes as its cue to load. */
    public static void add(FragmentManager manager, Fragment fragment, int containerId) {
        // commitNow runs before returning and throws if the manager has already saved its state.
        manager.beginTransaction().add(containerId, fragment).hide(fragment).commitNow();
    }

    /** Adds the fragment to the container, over what it shows. */
    public static void addFragment(FragmentManager manager, Fragment fragment, int containerId) {
        manager.beginTransaction().add(containerId, fragment).commitNow();
    }

    public static void show(Fragment fragment) {
        // Uses the manager that holds the fragment, so the fragment must already be added;
        // getParentFragmentManager throws otherwise.
        fragment.getParentFragmentManager().beginTransaction().show(fragment).commitNow();
    }

    /** Makes the fragment its manager's primary one (the one back presses go to first). */
    public static void setCurrent(Fragment fragment) {
        fragment.getParentFragmentManager().beginTransaction().setPrimaryNavigationFragment(fragment).commitNow();
    }
}
