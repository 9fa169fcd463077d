package app.download.task;

import app.utils.AppUtils;

import kotlinx.coroutines.GlobalScope;

/**
 * Runnable wrapper that starts a PayCoroutine for the held target on GlobalScope, so it is not
 * tied to any lifecycle.
 */
public final class LaunchRunnable implements Runnable {

    public final PayUtil target;

    @Override
    public final void run() {
        PayUtil target = this.target;
        AppUtils.launch(GlobalScope.INSTANCE, null, null, new PayCoroutine(target, 0, null), 3, null);
    }


    public LaunchRunnable(PayUtil target) {
        this.target = target;
    }
}
