/*
 * Declares an empty configuration type with no fields or methods.
 */
package thread.pool.config;

public class ThreadPoolConfig {
}
