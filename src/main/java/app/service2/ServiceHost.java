/*
 * Declares an empty interface for the object that hosts background services.
 */
package app.service2;

public interface ServiceHost {
}
