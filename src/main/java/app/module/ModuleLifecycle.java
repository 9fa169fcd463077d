/*
 * ModuleManager calls registerServices, registerARouter, init and registerRouterAction in that
 * order, then delayInit later for every registered module.
 */
package app.module;

/**
 * A feature module: registered by ModuleManager, which calls the first four at once and
 * delayInit after start-up.
 */
public interface ModuleLifecycle {
    void registerServices();

    void registerARouter();

    void init();

    void registerRouterAction();

    void delayInit();
}
