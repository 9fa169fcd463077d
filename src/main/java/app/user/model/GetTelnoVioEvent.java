package app.user.model;

/**
 * Posted when the member's star stones were claimed.
 */
public final class GetTelnoVioEvent {
}
