/*
 * Does one blocking HTTP GET on its own thread and posts the whole response body, decoded as
 * UTF-8, to the handler's thread. Success and failure arrive under the same what, so the receiver
 * can only tell them apart by the text. Any exception, including the IOException that
 * getInputStream throws for an error status, delivers an empty result instead.
 */
package sdk.social.core.base.util;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches an access-token url on its own thread and hands the answer text to the handler as a
 * message with the given what, under the bundle key "result" (read by WechatHandlerActivity).
 */
public class AccessTokenTask extends Thread {
    private final Handler handler;
    private final String url;
    private final int what;

    public AccessTokenTask(Handler handler, String url, int what) {
        this.handler = handler;
        this.url = url;
        this.what = what;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // try-with-resources closes the stream, and finally then drops the connection even
            // when reading fails.
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // Reads in 4096-byte chunks until read returns -1 at end of stream.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                Bundle bundle = new Bundle();
                bundle.putString("result", out.toString("UTF-8"));
                // obtainMessage takes a pooled Message already targeted at this handler.
                Message message = handler.obtainMessage(what);
                message.setData(bundle);
                handler.sendMessage(message);
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Bundle bundle = new Bundle();
            bundle.putString("result", "");
            Message message = handler.obtainMessage(what);
            message.setData(bundle);
            handler.sendMessage(message);
        }
    }
}
