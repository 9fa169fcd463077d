package app.user.model;

/**
 * Posted when the daily sign-in went through.
 */
public final class SignInSuccessEvent {
}
