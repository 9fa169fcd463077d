/*
 * A process-wide singleton that turns a service interface into one started instance. loadService
 * looks up the implementation class name in registry and loads that class by reflection. It first
 * loads every interface the class's @DependsOn names, recursively through the same method, then
 * constructs the class, records it and calls onStart. Interfaces mapped to the same class name
 * share one instance. Foreground and background changes fan out to the started list on the
 * caller's thread.
 */
package app.service;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Creates the registered services on first use, starting the services each one depends on first,
 * and hands foreground/background changes to the started ones on the service thread.
 */
public final class ServiceManager {
    private static final ServiceManager INSTANCE = new ServiceManager();

    public final ServiceRegistry registry = new ServiceRegistry();

    /**
     * Maps interface to instance; checked first on every load.
     */
    private final Map<Class<?>, ServiceLifecycle> services = new HashMap<>();
    /**
     * Maps class name to instance, so two interfaces registered to the same implementation share
     * one object.
     */
    private final Map<String, ServiceLifecycle> byImplementation = new HashMap<>();
    /**
     * Lists services in the order they were constructed. Dependencies are always added before the
     * services that depend on them.
     */
    private final List<ServiceLifecycle> started = new ArrayList<>();
    /**
     * Holds the interfaces being loaded in the current call chain, used to detect cycles.
     */
    private final Set<Class<?>> resolving = new HashSet<>();
    private final Object handlerLock = new Object();
    private Handler serviceHandler;
    private boolean debug;

    private ServiceManager() {
    }

    public static ServiceManager getInstance() {
        return INSTANCE;
    }

    public void init(boolean debug) {
        this.debug = debug;
        // Creates the service thread eagerly, so later handler requests find it ready.
        getServiceHandler();
    }

    public boolean isDebug() {
        return debug;
    }

    /**
     * Locks apart from the services: a service's start holds the manager's lock, and what it waits
     * on may itself ask for this handler on another thread.
     */
    public Handler getServiceHandler() {
        synchronized (handlerLock) {
            if (serviceHandler == null) {
                HandlerThread thread = new HandlerThread("service-thread");
                // The thread must be started before getLooper is called; getLooper then waits
                // until the looper exists.
                thread.start();
                serviceHandler = new Handler(thread.getLooper());
            }
            return serviceHandler;
        }
    }

    /**
     * The service registered under this interface, created and started on first use; null when
     * nothing is registered for it.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> T loadService(Class<T> service) {
        ServiceLifecycle instance = services.get(service);
        if (instance != null) {
            return (T) instance;
        }
        String implClassName = registry.implementationOf(service);
        if (implClassName == null) {
            return null;
        }
        instance = byImplementation.get(implClassName);
        if (instance != null) {
            services.put(service, instance);
            return (T) instance;
        }
        // add returns false when this interface is already in the chain. For example, if A depends
        // on B and B on A, loading A adds A and then loads B. B asks for A again, and this add
        // fails.
        if (!resolving.add(service)) {
            throw new IllegalStateException("Circular service dependency at " + service.getName());
        }
        try {
            Class<?> implClass = Class.forName(implClassName);
            DependsOn dependsOn = implClass.getAnnotation(DependsOn.class);
            // A class without @DependsOn gets an empty array, so its onStart receives no
            // arguments.
            Class<?>[] depend = dependsOn == null ? new Class<?>[0] : dependsOn.depend();
            ServiceLifecycle[] dependencies = new ServiceLifecycle[depend.length];
            for (int i = 0; i < depend.length; i++) {
                dependencies[i] = (ServiceLifecycle) loadService(depend[i]);
                if (dependencies[i] == null) {
                    // Nothing has been recorded for this service yet, so a later call tries the
                    // whole load again.
                    throw new IllegalStateException(implClassName + " depends on unregistered " + depend[i].getName());
                }
            }
            // Needs a no-argument constructor; a missing or inaccessible one ends up in the catch
            // below.
            instance = (ServiceLifecycle) implClass.getDeclaredConstructor().newInstance();
            services.put(service, instance);
            byImplementation.put(implClassName, instance);
            // Recorded before onStart, and the lock is reentrant. So if onStart asks for this
            // interface again, it gets the instance instead of a cycle error.
            started.add(instance);
            instance.onStart(dependencies);
            return (T) instance;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create service " + implClassName, e);
        } finally {
            // Always clears the cycle marker, even when creation throws, so a failed load can be
            // retried.
            resolving.remove(service);
        }
    }

    /**
     * Copies under the lock, so the callbacks below run without holding it, and a service loaded
     * meanwhile does not disturb the loop.
     */
    private synchronized List<ServiceLifecycle> startedServices() {
        return new ArrayList<>(started);
    }

    /**
     * Runs on the calling thread, in start order.
     */
    public void onForeground() {
        for (ServiceLifecycle service : startedServices()) {
            service.onForeground();
        }
    }

    public void onBackground() {
        for (ServiceLifecycle service : startedServices()) {
            service.onBackground();
        }
    }
}
