package app.user.model;

/**
 * Posted when a phone number was bound to the account.
 */
public final class BindPhoneEvent {
}
