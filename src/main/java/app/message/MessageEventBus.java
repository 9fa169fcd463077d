package app.message;

/**
 * Posted on the event bus when IM conversations change, so the notice list reloads.
 */
public final class MessageEventBus {
}
