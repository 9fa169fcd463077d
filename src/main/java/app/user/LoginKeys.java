package app.user;

/**
 * Storage key names, all prefixed with prefix so they share one namespace.
 */
public class LoginKeys {
    public static String TAG = "UserService_LoginTAG";

    public static String prefix = "UserService";

    /**
     * The prefix is read once during class initialization; later changes to it do not alter these
     * keys.
     */
    public static String tokenKey = prefix + "_token";
    public static String accountIdKey = prefix + "_accountId";
    public static String loginTypeKey = prefix + "_loginType";
    public static String deviceIdKey = prefix + "_DeviceId";
}
