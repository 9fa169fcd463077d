package app.user;

import app.ui.search.SearchTextWatcher;

/**
 * Storage key names, all prefixed with SearchTextWatcher.prefix so they share one namespace.
 */
public class LoginKeys {
    public static String TAG = "UserService_LoginTAG";

    /**
     * The prefix is read once during class initialization; later changes to it do not alter these
     * keys.
     */
    public static String tokenKey = SearchTextWatcher.prefix + "_token";
    public static String accountIdKey = SearchTextWatcher.prefix + "_accountId";
    public static String loginTypeKey = SearchTextWatcher.prefix + "_loginType";
    public static String deviceIdKey = SearchTextWatcher.prefix + "_DeviceId";
}
