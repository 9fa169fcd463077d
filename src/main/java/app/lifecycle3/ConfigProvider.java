/*
 * Implementations may rely on prepare running before the one configure method, and on finishConfig
 * running last.
 */
package app.lifecycle3;

/**
 * The app's configuration for MarsAppConfig.init(): prepare, then the call for the run mode, then
 * finishConfig.
 */
public interface ConfigProvider {
    void prepare();

    void configureTest();

    void configureStaging();

    void configureProduct();

    void finishConfig();
}
