/*
 * The callbacks a host activity or fragment makes to forward its lifecycle, visibility, focus,
 * new-intent and activity-result events to a registered view.
 */
package app.toast.inflate;

import android.content.Intent;

/**
 * Lifecycle calls an activity or fragment hands on to views registered with its ViewRegistry.
 */
public interface LifecycleListener {
    void onNewIntent(Intent intent);

    void onDestroy();

    void onPause();

    void onResume();

    void onStart();

    void onStop();

    void onSupportInvisible();

    void onSupportVisible();

    void onWindowFocusChanged(boolean hasFocus);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    LifecycleListener getLifecycleListener();
}
