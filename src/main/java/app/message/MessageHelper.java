package app.message;

/**
 * Posted on the event bus when the unread marks are cleared, so the conversations are marked read.
 */
public final class MessageHelper {
}
