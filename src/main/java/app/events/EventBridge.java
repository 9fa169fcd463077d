/*
 * Receives typed network responses through the inner callback, casts each message to the class it
 * was delivered with, and publishes it through CoreUtils.post.
 */
package app.events;

import com.google.protobuf.nano.MessageNano;

import app.core.CoreUtils;
import app.network.TypedCallback;

import java.util.Map;

public class EventBridge {
    public class EventLogger implements TypedCallback {

        @Override
        public void onResponse(int i, Class cls, MessageNano messageNano, Map<String, String> map) {
            Object cast = cls.cast(messageNano);
            CoreUtils.post(cast);
        }
    }
}
