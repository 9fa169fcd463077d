/*
 * Wraps ServiceManager.onBackground so it can be posted to a Handler or executor. The callbacks
 * run on whichever thread executes it.
 */
package app.service;

/** Tells the started services that the app went to the background. */
public final class BackgroundRunnable implements Runnable {
    private final ServiceManager manager;

    public BackgroundRunnable(ServiceManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.onBackground();
    }
}
