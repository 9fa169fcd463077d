// Stand-in for ShareTrace (vendor SDK, not served here): there is no trace service to ask, so the
// install trace query answers with an error; parseUrlParams splits a query string.
package cn.net.shoot.sharetracesdk;

import android.app.Application;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class ShareTrace {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static void getInstallTrace(ShareTraceInstallListener listener) {
        if (listener != null) {
            listener.onError(application == null ? -1 : -2, application == null ? "not initialized" : "install trace service not available");
        }
    }

    /** "a=1&b=2" -> {a=1, b=2}; null for an empty string. */
    public static Map<String, String> parseUrlParams(String paramsData) {
        if (paramsData == null || paramsData.isEmpty()) {
            return null;
        }
        Map<String, String> params = new HashMap<>();
        for (String pair : paramsData.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq >= 0 ? pair.substring(0, eq) : pair;
            String value = eq >= 0 ? pair.substring(eq + 1) : "";
            try {
                params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                params.put(key, value);
            }
        }
        return params;
    }
}
