/*
 * Collects lifecycle listeners; LifecycleDispatcher implements it, and ViewInflaterFactory
 * registers views through it.
 */
package app.toast.inflate;

public interface ViewRegistry {
    void registerLifecycleView(LifecycleListener listener);
}
