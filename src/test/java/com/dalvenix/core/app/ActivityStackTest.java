/*
 * Feeds ActivityLifecycleHelper callbacks by hand for two activities and checks that
 * BaseApp.gStack tracks them. getTopActivity follows creation and destruction. currentActivity
 * follows resume, and it becomes null once the resumed activity is paused and destroyed.
 */
package com.dalvenix.core.app;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.lifecycle3.ActivityLifecycleHelper;

@RunWith(RobolectricTestRunner.class)
public class ActivityStackTest {
    @Test
    public void stackFollowsActivitiesThroughTheirLifecycle() {
        ActivityLifecycleHelper helper = new ActivityLifecycleHelper();
        ActivityStack stack = BaseApp.gStack;
        // The activities are only built, never driven through a lifecycle, so the helper sees just
        // the callbacks passed below.
        Activity first = Robolectric.buildActivity(Activity.class).get();
        Activity second = Robolectric.buildActivity(Activity.class).get();

        helper.onActivityCreated(first, null);
        helper.onActivityResumed(first);
        assertSame(first, stack.getTopActivity());
        assertSame(first, stack.currentActivity());

        helper.onActivityPaused(first);
        helper.onActivityCreated(second, null);
        helper.onActivityResumed(second);
        assertSame(second, stack.getTopActivity());
        assertSame(second, stack.currentActivity());

        helper.onActivityPaused(second);
        helper.onActivityDestroyed(second);
        // Nothing is resumed now, so currentActivity is null while first, still created, is on
        // top.
        assertNull(stack.currentActivity());
        assertSame(first, stack.getTopActivity());

        helper.onActivityDestroyed(first);
        assertNull(stack.getTopActivity());
    }
}
