package app.user.model;

/**
 * Posted when the friend list changed (a request accepted, a friend deleted).
 */
public final class FriendRefreshEvent {
}
