package app.user.model.login;

/**
 * Posted when a quick (one-key) login screen opens or closes.
 */
public final class QuickLoginEvent {
}
