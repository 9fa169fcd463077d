package app.user.model;

/**
 * Posted when a partner app's login was authorised.
 */
public final class SDKAuthorizeEvent {
}
