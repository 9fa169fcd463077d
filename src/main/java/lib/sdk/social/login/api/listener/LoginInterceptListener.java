package lib.sdk.social.login.api.listener;

/** Listener a login button takes to intercept its login click (LoginGateButton). */
public interface LoginInterceptListener {
}
