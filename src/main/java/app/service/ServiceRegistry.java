/*
 * A thread-safe map from interface to implementation class name. Registering the same interface
 * again replaces the earlier name. ServiceManager reads it through the package-private lookup.
 */
package app.service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Which implementation class stands behind each service interface.
 */
public final class ServiceRegistry {
    private final Map<Class<?>, String> implementations = new ConcurrentHashMap<>();

    public void registerService(Class<?> service, String implClassName) {
        implementations.put(service, implClassName);
    }

    String implementationOf(Class<?> service) {
        return implementations.get(service);
    }
}
