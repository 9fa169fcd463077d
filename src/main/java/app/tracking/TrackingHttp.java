/*
 * Sends one JSON event as an HTTP POST. post only queues the work on the dispatcher for the report
 * type. send then opens the connection, writes the body and reports to the listener: onSuccess
 * with the response body for status 200, onFailure for any other status or exception.
 */
package app.tracking;

import android.content.Context;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.report.ResultListener;
import app.report2.AppEnvConfig;
import app.sensor.ReportType;

/**
 * Posts TrackingIO JSON to the stat server (the report.statHost setting) on the type's
 * dispatcher thread and answers the listener.
 */
public final class TrackingHttp {

    /** Posts data as JSON to path on the stat server; sendType is the caller's kind of data. */
    public static void post(Context context, String path, JSONObject data, int sendType, ResultListener listener, ReportType type) {
        // Returns at once; the listener is called later, from the dispatcher's task.
        TaskDispatcher.getInstance(type).post(() -> send(path, data, listener));
    }

    private static void send(String path, JSONObject data, ResultListener listener) {
        HttpURLConnection connection = null;
        try {
            // The host is read from AppEnvConfig.statHost at send time, and the path follows it
            // after a slash. For example, receive/event comes right after host/.
            connection = (HttpURLConnection) new URL("http://" + AppEnvConfig.statHost + "/" + path).openConnection();
            connection.setRequestMethod("POST");
            // Connect and read timeouts of 10 s each turn a stalled server into an onFailure
            // instead of an endless wait.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(data.toString().getBytes("UTF-8"));
            }
            int code = connection.getResponseCode();
            // Only 200 counts as success. Other 2xx codes such as 201 go to onFailure with the
            // code as the message.
            if (code == HttpURLConnection.HTTP_OK) {
                listener.onSuccess(code, read(connection.getInputStream()));
            } else {
                listener.onFailure(new IOException("HTTP " + code), String.valueOf(code));
            }
        } catch (Exception e) {
            // Any exception, including one thrown inside listener.onSuccess, ends up here as a
            // failure.
            listener.onFailure(e, e.getMessage());
        } finally {
            if (connection != null) {
                // disconnect runs on every path, so the connection is released whatever the
                // outcome.
                connection.disconnect();
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        // The loop stops when read returns -1 at the end of the stream.
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        in.close();
        // The body is decoded as UTF-8, whatever the response headers say.
        return out.toString("UTF-8");
    }
}
