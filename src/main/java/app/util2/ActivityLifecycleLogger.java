/*
 * Keeps an ActivityStack in step with activity lifecycle events. Each created activity is pushed
 * onto the given stack, and a destroyed one is popped only while the shared static list still
 * holds it. Resume, pause, stop and save-state events only log the list size, and start does
 * nothing.
 */
package app.util2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import timber.log.Timber;

public class ActivityLifecycleLogger implements Application.ActivityLifecycleCallbacks {
    public final ActivityStack stack;

    public ActivityLifecycleLogger(ActivityStack stack) {
        this.stack = stack;
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Push happens at creation, so list order is creation order and the newest activity ends
        // up last.
        stack.pushActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The size is read through the static accessor, so it reflects the shared list whichever
        // stack instance was passed in.
        Timber.d("onActivityResumed: activityList:size:" + (ActivityStack.getActivities() != null ? ActivityStack.getActivities().size() : 0));

    }

    @Override
    public void onActivityPaused(Activity activity) {
        Timber.d("onActivityPaused: activityList:size:" + (ActivityStack.getActivities() != null ? ActivityStack.getActivities().size() : 0));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Timber.d("onActivityStopped: activityList:size:" + (ActivityStack.getActivities() != null ? ActivityStack.getActivities().size() : 0));

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Timber.d("onActivitySaveInstanceState: activityList:size:" + (ActivityStack.getActivities() != null ? ActivityStack.getActivities().size() : 0));

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

        // The finish helpers in ActivityStack remove activities from the list before calling
        // finish, so by the time destroy fires the activity may already be gone; the check then
        // skips the pop.
        if ((ActivityStack.getActivities() != null && !ActivityStack.getActivities().isEmpty() && ActivityStack.getActivities().contains(activity))) {
            stack.popActivity(activity);
        }

    }
}
