/*
 * An empty final class that declares no fields, methods or constructors.
 */
package app.user.model;

public final class ModelK {
}
