/*
 * Registers itself with CoreUtils on construction. Its inner BroadcastListener receives typed
 * responses, casts each raw message to the given class and posts it through CoreUtils. For any
 * command id other than 101002, it first sends a broadcast carrying the id and the message's JSON.
 */
package app.push;

import android.content.Intent;

import com.google.protobuf.nano.MessageNano;

import app.core.CoreUtils;
import app.core.CoreValue;
import app.network.TypedCallback;
import app.util.JsonUtil;

import java.util.Map;

public class PushManager {
    public PushManager() {
        CoreUtils.register(this);
    }

    public class BroadcastListener implements TypedCallback {
        @Override
        public void onResponse(int cmdId, Class target,
                               MessageNano rawMessage, Map<String, String> meta) {
            // Throws ClassCastException if the message is not an instance of target.
            Object message = target.cast(rawMessage);
            if (cmdId == 101002) {
                CoreUtils.post(message);
            } else {
                Intent intent = new Intent();
                intent.setAction("com.torsavio.miremex.mars.push.BROADCAST");
                intent.putExtra("cmd_id", cmdId);
                intent.putExtra("data", JsonUtil.toJson(message));
                // Limits delivery of the broadcast to receivers in this app's own package.
                intent.setPackage(CoreValue.app.getPackageName());
                CoreValue.app.sendBroadcast(intent);
                CoreUtils.post(message);
            }
        }
    }
}
