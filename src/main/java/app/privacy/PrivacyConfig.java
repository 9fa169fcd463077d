/*
 * A plain mutable static flag, false until start-up code sets it.
 */
package app.privacy;

/**
 * Whether the user has read and agreed to the privacy policy, as loaded at start from the
 * "PROLICY_READ" preference.
 */
public class PrivacyConfig {
    public static boolean policyRead;
}
