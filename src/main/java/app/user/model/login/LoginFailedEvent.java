package app.user.model.login;

/**
 * Posted when a login attempt fails.
 */
public final class LoginFailedEvent {
}
