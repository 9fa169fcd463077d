/*
 * Receives the registry when LifecycleDispatcher registers the implementing listener.
 */
package app.toast.inflate;

public interface Attachable {
    void attach(ViewRegistry registry);
}
