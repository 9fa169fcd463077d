/*
 * Holds the app's endpoint settings, all read from system properties. appId is read once, when the
 * class loads. The getters read their property again on every call, so a property changed later
 * shows up in the getters but not in appId. buildWebUrl builds its URL from the scheme, host and
 * port getters.
 */
package app.env;

/**
 * The environment the app talks to: the backend's host, port, scheme and long-link URL, the H5
 * pages' base address and the IM SDK's app id, and whether requests go over the long link. Each
 * comes from a system property (backend.host, backend.port, backend.https, backend.longlink,
 * backend.longlink.requests, im.appId), so a run points the app at its server without a fixed
 * address in the code.
 */
public class EnvSwitcher {
    /**
     * Read once at class load, so setting im.appId afterwards has no effect on this field.
     */
    public static String appId = System.getProperty("im.appId", "0");

    public static String getHost() {
        return System.getProperty("backend.host", "localhost");
    }

    public static int getPort() {
        // A non-numeric backend.port makes parseInt throw NumberFormatException on every call.
        return Integer.parseInt(System.getProperty("backend.port", "80"));
    }

    public static boolean isHttps() {
        return Boolean.parseBoolean(System.getProperty("backend.https", "false"));
    }

    public static String getLongLinkUrl() {
        // With backend.longlink unset, this returns the same value as getHost.
        return System.getProperty("backend.longlink", getHost());
    }

    /** Whether requests that are not cacheable go over the long link instead of HTTP. */
    public static boolean isLongLinkRequests() {
        return Boolean.parseBoolean(System.getProperty("backend.longlink.requests", "false"));
    }

    /** The H5 page {@code path} on the web host; a path without a leading '/' gets one. */
    public static String buildWebUrl(String path) {
        StringBuilder url = new StringBuilder(isHttps() ? "https://" : "http://").append(getHost());
        int port = getPort();
        if (port != (isHttps() ? 443 : 80)) {
            url.append(':').append(port);
        }
        // path must be non-null, since startsWith is called on it.
        if (!path.startsWith("/")) {
            url.append('/');
        }
        return url.append(path).toString();
    }
}
