/*
 * ServiceManager calls onStart once, right after creating the service, and forwards foreground and
 * background changes to every started one.
 */
package app.service;

/**
 * What ServiceManager calls on a service. onStart gets the started services named in the
 * implementation's @DependsOn, in that order.
 */
public interface ServiceLifecycle {
    void onStart(ServiceLifecycle... dependencies);

    void onLogin();

    void onLogout();

    void onForeground();

    void onBackground();
}
