package app.message;

/**
 * Posted on the event bus when a chat's messages change, so the open chat refreshes.
 */
public final class MessageConstants {
}
