/*
 * Wraps ServiceManager.onForeground so it can be posted to a Handler or executor. The callbacks
 * run on whichever thread executes it.
 */
package app.service;

/** Tells the started services that the app came to the foreground. */
public final class ForegroundRunnable implements Runnable {
    private final ServiceManager manager;

    public ForegroundRunnable(ServiceManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.onForeground();
    }
}
