/*
 * An empty final class that declares no fields, methods or constructors.
 */
package app.game.load.state;

public final class LoadStateA {
}
