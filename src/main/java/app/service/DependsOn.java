/*
 * Runtime retention lets ServiceManager read it by reflection when it creates a service. Naming an
 * unregistered interface makes that creation fail, and a dependency cycle throws.
 */
package app.service;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The services (by the interface they are registered under) that must be started before this
 * one; they are passed to its onStart in this order.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface DependsOn {
    Class<?>[] depend();
}
