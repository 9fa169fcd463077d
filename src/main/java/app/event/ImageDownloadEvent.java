package app.event;

/**
 * Posted on the event bus when a chat image has been downloaded, so screens showing it can refresh.
 */
public final class ImageDownloadEvent {
}
