/*
 * An eager singleton holding a list of live activities. BaseActivity adds each one in onCreate and
 * removes it in onDestroy. The finish methods act on that list.
 */
package com.syratra.ypcl.utils;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of open activities, so that screens can close others by class or leave the app.
 */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    /**
     * This is a plain ArrayList: adding twice keeps two entries, and remove drops only the first
     * match.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishActivity(Class<?> cls) {
        // The loop walks a copy, so any removal from the real list while finishing cannot cause a
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            // This is an exact class match, so subclasses of cls are not finished.
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    public void finishAllExcept(Class<?> cls) {
        // Every instance of cls stays open; all others are finished.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    public void exitApp(Context context) {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
