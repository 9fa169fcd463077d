/*
 * Holds weak references to the app's activities, a started counter and the resumed activity, so
 * the stack never keeps a finished activity in memory. The fields are public and are written from
 * outside this class.
 */
package com.dalvenix.core.app;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's activities in creation order, kept up to date by ActivityLifecycleHelper.
 */
public class ActivityStack {
    public final List<WeakReference<Activity>> activityList = new ArrayList<>();

    /** Activities started and not yet stopped. */
    public int startedCount;

    /** The resumed activity; cleared when it pauses. */
    public WeakReference<Activity> currentActivity;

    public boolean isValid(WeakReference<Activity> reference) {
        return reference != null && reference.get() != null;
    }

    public Activity currentActivity() {
        WeakReference<Activity> reference = currentActivity;
        return reference == null ? null : reference.get();
    }

    /** The most recently created activity that is still alive. */
    public Activity getTopActivity() {
        // Walks from newest to oldest and skips collected entries without removing them. With [A,
        // B] where B was collected, A is returned; an empty list gives null.
        for (int i = activityList.size() - 1; i >= 0; i--) {
            Activity activity = activityList.get(i).get();
            if (activity != null) {
                return activity;
            }
        }
        return null;
    }
}
