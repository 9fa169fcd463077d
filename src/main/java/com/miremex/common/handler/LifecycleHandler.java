/*
 * Handler that, once added as a lifecycle observer, removes all of its pending callbacks and
 * messages when that lifecycle is destroyed.
 */
package com.miremex.common.handler;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public final class LifecycleHandler extends Handler implements LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        removeCallbacksAndMessages(null);
    }
}
