/*
 * Turns a JSON event string into a signed ClientLog and sends it. send parses the JSON, takes its
 * "key" entry as the event name and the other entries as parameters, and appends the device
 * parameters collected by DeviceInfo. It stamps the request with server-adjusted time in seconds
 * and signs it with an MD5 digest of the configured prefix, that time and the serialised request.
 * The request then goes to InsightRequest, which adds its own SHA-256 key. Empty content, bad JSON
 * or a missing key is logged and dropped without calling the callback.
 */
package insight.sender;

import android.os.SystemClock;
import android.text.TextUtils;

import app.logging.Logger;
import app.stat.core.ReportPayload;
import app.stat.core.StatConfig;
import app.stat.device.DeviceInfo;

import com.google.protobuf.nano.MessageNano;

import app.util.AppUtils;

import net.dralafen.CachePolicy;
import net.syrovel.NetworkTimeSync;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.tracking2.TrackingParam;
import app.tracking2.TrackingEvent;
import app.tracking2.ClientLog;

public class InsightSender {

    /**
     * Maps a value's runtime type to a parameter type code: String gives 2, Integer 1, Float 3,
     * and anything else 0. For example, a JSON number 1.5 parses as a Double and gets 0, as do
     * Long and Boolean values.
     */
    public final int getTrackingParamType(Object value) {
        if (value instanceof String) {
            return 2;
        } else if (value instanceof Integer) {
            return 1;
        } else if (value instanceof Float) {
            return 3;
        } else {
            return 0;
        }
    }

    public void send(String content, InsightSendCallback callback) {
        if (TextUtils.isEmpty(content)) {
            Logger.warn("InsightSender", "send content string is empty, return!");
            return;
        }

        Logger.debug("InsightSender", "start to send:" + content);

        ReportPayload bean = null;

        try {
            JSONObject jsonObject = new JSONObject(content);
            Iterator<String> iterator = jsonObject.keys();
            Map<String, Object> map = new HashMap<>();
            while (iterator.hasNext()) {
                String next = iterator.next();
                map.put(next, jsonObject.get(next));
            }
            String eventKey = (String) map.get("key");
            // The event key is removed so that it is not sent a second time as a parameter.
            map.remove("key");
            bean = new ReportPayload(eventKey, map);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Covers malformed JSON, where bean stays null, and a missing or empty key. For example,
        // {"a":1} gives a null eventKey and stops here.
        if (bean == null || TextUtils.isEmpty(bean.eventKey)) {
            Logger.warn("InsightSender", "bean is null");
            return;
        }

        String key = bean.eventKey;
        Map<String, Object> value = bean.params;

        StatConfig statConfig = StatConfig.StatConfigHolder.INSTANCE;

        Logger.debug("InsightSender", "key=" + key);

        DeviceInfo deviceInfo = DeviceInfo.DeviceInfoHolder.INSTANCE;
        // Device parameters are refreshed on every send, before their count is read below.
        deviceInfo.collectDeviceInfo();


        // Server time is in milliseconds; dividing by 1000 gives seconds, e.g. 1700000000123
        // becomes 1700000000, which is both the request timestamp and part of the signature.
        // The synchronised server time, advanced by the time elapsed since it was taken; the
        // device clock until a sync has happened.
        long serverTime = NetworkTimeSync.syncedAt == 0 ? System.currentTimeMillis()
                : NetworkTimeSync.syncedServerTime + SystemClock.elapsedRealtime() - NetworkTimeSync.syncedAt;
        long currentTime = serverTime / 1000;


        ClientLog request = new ClientLog();
        request.application = statConfig.config.getProjectName();
        request.timestamp = currentTime;

        TrackingEvent params = new TrackingEvent();
        int beanSize = value.size();
        int deviceInfoSize = deviceInfo.params.size();
        int allSize = beanSize + deviceInfoSize;
        // The array is sized for the event and device parameters together.
        TrackingParam[] trackingParams = new TrackingParam[allSize];

        int insightPos = 0;
        for (Map.Entry<String, Object> objectEntry : value.entrySet()) {
            String v = String.valueOf(objectEntry.getValue());
            // Values are turned into strings first, so a JSON null becomes "null" and is kept;
            // only empty strings are skipped.
            if (!TextUtils.isEmpty(v)) {
                TrackingParam param = new TrackingParam();
                param.key = objectEntry.getKey();
                param.value = v;

                param.trackingParamType = getTrackingParamType(objectEntry.getValue());

                trackingParams[insightPos] = param;
                insightPos++;
            }
        }
        for (Map.Entry<String, String> objectEntry : deviceInfo.params.entrySet()) {
            // Guards against deviceInfo.params growing after its size was read, which would
            // otherwise run past the end of the array.
            if (insightPos >= allSize) {
                Logger.warn("InsightSender", "public params has changed length, break!");
                break;
            }
            String v = String.valueOf(objectEntry.getValue());
            if (TextUtils.isEmpty(v)) {
                Logger.warn("InsightSender", "value is null, continue!");
            } else {
                TrackingParam param = new TrackingParam();
                param.key = objectEntry.getKey();
                param.value = v;

                // Non-null device values are Strings, so they get type 2.
                param.trackingParamType = getTrackingParamType(objectEntry.getValue());

                trackingParams[insightPos] = param;
                insightPos++;
            }
        }
        params.event = key;
        params.trackingParams = trackingParams;
        request.trackingParamList = new TrackingEvent[1];
        request.trackingParamList[0] = params;


        // The signature covers prefix plus the time in seconds, then the serialised request. With
        // prefix "p" and time 1700000000, the head is "p1700000000".
        String head_String = statConfig.config.prefix + String.valueOf(currentTime);
        byte[] headBytes = head_String.getBytes();
        // The request is serialised before sign is set, so the signed bytes do not include the
        // sign field itself.
        byte[] requestBytes = MessageNano.toByteArray(request);

        ByteBuffer buffer = ByteBuffer.allocate(headBytes.length + requestBytes.length);
        buffer.put(headBytes).put(requestBytes);
        byte[] finalHashBytes = buffer.array();

        String signStr = null;
        try {
            // MD5 is required on every Java platform, so the catch is not reached in practice; if
            // it were, sign would stay null.
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(finalHashBytes);
            byte[] digest = messageDigest.digest();
            signStr = AppUtils.toHexString(digest);//得到散列值
        } catch (NoSuchAlgorithmException ignore) {
        }


        request.sign = signStr;
        Logger.debug("InsightSender", "sign_decode=" + request.sign);

        // currentTime is also the request's unix parameter and part of its SHA-256 tail, so both
        // signatures use the same timestamp.
        new InsightRequest(this, request, currentTime, request, callback).execute(CachePolicy.NetOnly);
    }
}
