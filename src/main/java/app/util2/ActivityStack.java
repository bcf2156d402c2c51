/*
 * Tracks live activities in one static synchronized list in creation order, so the last element is
 * the newest. The list is filled by the ActivityLifecycleLogger that registerLifecycleCallbacks
 * installs on the application, which pushes on create and pops on destroy. Each finish helper
 * first collects matching activities, then removes them from the list, and only then calls finish
 * on each, so the later destroy callback finds them already gone. Because the list is static,
 * every ActivityStack object reads and writes the same entries.
 */
package app.util2;

import android.app.Activity;
import android.os.Build;

import com.solsanix.chat.MyApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import androidx.annotation.NonNull;
import timber.log.Timber;

/**
 * 应用程序Activity管理类
 */
public class ActivityStack {

    /**
     * Created lazily by getInstance.
     */
    public static ActivityStack instance;
    /**
     * Each single call on the list is synchronized by the wrapper; entries keep insertion order.
     */
    public static List<Activity> activities = Collections.synchronizedList(new LinkedList<Activity>());

    /**
     * Returns the same shared list object, as a raw List.
     */
    public static List getActivities() {
        return activities;
    }

    /**
     * The outer null check avoids locking once the instance exists; the inner one stops two
     * threads that both saw null from each creating an instance.
     */
    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {

                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    public void pushActivity(Activity activity) {
        if (activities == null) {
            Timber.d("pushActivity: mActivitys == null");
            return;
        }
        activities.add(activity);
        Timber.d("pushActivity: activityList:size:" + activities.size());
    }

    public Activity getTopActivity() {
        // Scans from the newest entry down and stops at the first activity that is neither
        // finishing nor destroyed. If none qualifies, the loop ends holding index 0, so the oldest
        // activity is returned even when finishing; for [A, B(finishing)] the result is A. An
        // empty list returns null.
        int i = activities.size() - 1;
        Activity activity = null;
        for (; i >= 0; i--) {
            activity = activities.get(i);
            if (!activity.isFinishing() && !activity.isDestroyed())
                break;
        }
        return activity;
    }

    public List<Activity> getActivityList() {
        return activities;
    }

    public void registerLifecycleCallbacks() {
        // registerActivityLifecycleCallbacks exists only from API 14. Each call registers another
        // logger, so a second call would push every later activity twice.
        if (Build.VERSION.SDK_INT >= 14) {
            MyApplication.getInstance().registerActivityLifecycleCallbacks(new ActivityLifecycleLogger(this));
        }
    }


    /**
     * 结束Activity（可包含Activity）
     *
     * @param cls
     * @param isContainIt 是不是包含找到的这个class
     */
    public void finishAboveClass(Class<?> cls, boolean isContainIt) {
        if (activities == null) {
            Timber.d("popActivity:  mActivitys == null");
            return;
        }
        // Walks from the top down and collects every activity above the topmost instance of cls,
        // adding that instance too when isContainIt is set, then stops. For [A, B, C, D] and cls B
        // the result is D, C, plus B with isContainIt. If cls is absent, every activity is
        // collected. Matching is by exact class, so subclasses do not stop the scan.
        List<Activity> needFinishedActivityList = new ArrayList<>();
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (activity == null) {
                continue;
            }
            if (activity.getClass().equals(cls)) {
                if (isContainIt && !needFinishedActivityList.contains(activity)) {
                    needFinishedActivityList.add(activity);
                }
                break;
            } else {
                if (!needFinishedActivityList.contains(activity)) {
                    needFinishedActivityList.add(activity);
                }
            }
        }
        // Removal comes before finish so the destroy callback's contains check already sees these
        // activities gone.
        activities.removeAll(needFinishedActivityList);
        for (int i = 0; i < needFinishedActivityList.size(); i++) {
            Activity activity = needFinishedActivityList.get(i);
            if (activity != null)
                activity.finish();
        }
    }

    /**
     * Finishes every activity whose class is exactly cls, subclasses excluded; an empty list
     * returns at once.
     */
    public void finishActivitiesOfClass(Class<?> cls) {
        if (activities == null || activities.isEmpty()) {
            return;
        }
        List<Activity> needFinishedActivityList = new ArrayList<>();
        for (Activity activity : activities) {
            if (activity != null) {
                if (activity.getClass().equals(cls)) {
                    needFinishedActivityList.add(activity);
                }
            }
        }
        activities.removeAll(needFinishedActivityList);
        for (int i = 0; i < needFinishedActivityList.size(); i++) {
            Activity activity = needFinishedActivityList.get(i);
            if (activity != null)
                activity.finish();
        }
    }


    public void recreateAll(Activity activity) {
        // The size is read once before the loop, and the activity parameter is not read.
        int size = activities.size();
        for (int i = 0; i < size; i++) {
            Activity act = activities.get(i);
            act.recreate();
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivities() {
        //当前Activity栈如果为空则返回
        if (activities == null) {
            return;
        }
        // The outer loop repeats the inner pass once per entry, but the contains check keeps each
        // non-null activity only once, so the list ends up holding every activity once in creation
        // order.
        List<Activity> needFinishedActivityList = new ArrayList<>();
        for (int i = 0; i < activities.size(); i++) {
            for (Activity activity : activities) {
                if (activity == null) {
                    continue;
                }

                if (!needFinishedActivityList.contains(activity)) {
                    needFinishedActivityList.add(activity);
                }
            }
        }
        // Remove first, then finish, matching the other finish helpers.
        activities.removeAll(needFinishedActivityList);
        Timber.d("needFinishedActivityList :" + needFinishedActivityList);
        for (int i = 0; i < needFinishedActivityList.size(); i++) {

            Activity activity = needFinishedActivityList.get(i);
            if (activity != null) {

                activity.finish();
            }
        }
    }


    public void popActivity(Activity activity) {
        if (activities == null) {
            Timber.d("popActivity:  mActivitys == null");
            return;
        }
        // Removes the first equal occurrence only; an activity that is not listed leaves the list
        // unchanged.
        activities.remove(activity);
        Timber.d("popActivity: activityList:size:" + activities.size());
    }


    /**
     * 结束Activity（可包含Activity）
     *
     * @param simpleName  activity simpleName
     * @param isContainIt 是不是包含找到的这个class
     */
    public void finishAboveSimpleName(String simpleName, boolean isContainIt) {
        if (activities == null) {
            Timber.d("popActivity:  mActivitys == null");
            return;
        }
        List<Activity> needFinishList = new ArrayList<>();
        Activity activity;
        // Same walk as finishAboveClass, except that it compares simple names. Classes with the
        // same simple name in different packages therefore all match, and the topmost of them
        // stops the scan.
        for (int i = activities.size() - 1; i >= 0; i--) {
            activity = activities.get(i);
            if (activity == null) {
                continue;
            }
            if (activity.getClass().getSimpleName().equals(simpleName)) {
                if (isContainIt && !needFinishList.contains(activity)) {
                    needFinishList.add(activity);
                }
                break;
            } else {
                if (!needFinishList.contains(activity)) {
                    needFinishList.add(activity);
                }
            }
        }
        activities.removeAll(needFinishList);
        for (int i = 0; i < needFinishList.size(); i++) {
            activity = needFinishList.get(i);
            if (activity != null)
                activity.finish();
        }
    }

    /**
     * 结束列表中各类的Activity
     *
     * @param classes
     */
    public void finishActivitiesOfClasses(@NonNull List<Class<?>> classes) {
        if (activities == null || activities.isEmpty()) {
            return;
        }
        List<Activity> needFinishedActivityList = new ArrayList<>();
        Class<?> cls;
        // One pass over the activities per listed class, so finish order follows the order of
        // classes. The contains check avoids adding an activity twice when a class is repeated in
        // the list.
        for (int i = 0; i < classes.size(); i++) {
            cls = classes.get(i);
            for (Activity activity : activities) {
                if (activity == null) {
                    continue;
                }
                if (activity.getClass().equals(cls) && !needFinishedActivityList.contains(activity)) {
                    needFinishedActivityList.add(activity);
                }
            }
        }
        activities.removeAll(needFinishedActivityList);
        for (int i = 0; i < needFinishedActivityList.size(); i++) {
            Activity activity = needFinishedActivityList.get(i);
            if (activity != null)
                activity.finish();
        }
    }

    /**
     * Exact class match over the whole list, counting activities that are already finishing.
     */
    public boolean hasActivity(Class<?> cls) {
        Activity activity;
        for (int i = 0; i < activities.size(); i++) {
            activity = activities.get(i);
            if (activity != null && activity.getClass().equals(cls)) {

                return true;
            }
        }
        return false;
    }


}
