package app.user.model.login;

/**
 * Posted when the user leaves a login flow before it finishes.
 */
public final class LoginAbortedEvent {
}
