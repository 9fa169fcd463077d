package app.user.verification;

/**
 * View of the SMS-code screens: the code was sent (start the resend countdown), the login went
 * through, or it failed.
 */
public interface CountdownListener {
    /** the login with the code failed */
    void onCountdownStart();

    /** a new code was sent */
    void onResendEnabled();

    /** the login with the code went through */
    void onCountdownEnd();
}
