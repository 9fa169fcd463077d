package app.message;

/**
 * Posted on the event bus when a red-point push arrives, so screens with unread marks reload them.
 */
public final class MessageUtils {
}
