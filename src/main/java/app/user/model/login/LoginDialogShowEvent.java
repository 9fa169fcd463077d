package app.user.model.login;

/**
 * Posted when a login gate screen is shown.
 */
public final class LoginDialogShowEvent {
}
