/*
 * A signed tracking request built from a ClientLog. getParams adds project_id, device_type, name
 * and the unix timestamp from StatConfig to the base parameters, then adds a key. The key is the
 * SHA-256 hex digest of a head, the serialised ClientLog and a tail. Responses are cast to
 * EmptyMessage and reported to the callback as success; errors are reported with code 9999 and the
 * error's message.
 */
package insight.sender;

import app.util.AppUtils;
import app.net.error.ApiError;
import app.logging.Logger;
import app.stat.core.StatConfig;
import app.stat.proxy.ProxyRequest;

import com.google.protobuf.nano.MessageNano;


import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import app.tracking2.ClientLog;
import app.tracking2.EmptyMessage;

public class InsightRequest extends ProxyRequest.TrackingProxyRequest {
    public final InsightSender sender;
    public final long timestamp;
    public final ClientLog protoRequest;

    public final InsightSendCallback callback;

    /**
     * The same ClientLog is passed both to the proxy base and as protoRequest, so the hash
     * below covers the exact bytes being sent.
     */
    public InsightRequest(InsightSender sender, ClientLog requestProxy, long timestamp, ClientLog request, InsightSendCallback callback) {
        super(requestProxy);
        this.sender = sender;
        this.timestamp = timestamp;
        this.protoRequest = request;
        this.callback = callback;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = super.getParams();
        StatConfig statConfig = StatConfig.StatConfigHolder.INSTANCE;
        params.put("project_id", statConfig.config.projectId);
        params.put("device_type", statConfig.config.deviceType);
        params.put("name", statConfig.config.name);
        params.put("unix", String.valueOf(timestamp));

        // The head is the service host plus a fixed servant and function name, then project_id,
        // device_type and name. These are read back from params, so they match the values being
        // sent.
        String head_String = getServiceHost() + ".statapi.PlatformStatApiExtObjTracking" + params.get("project_id") + params.get("device_type") + params.get("name");
        // The tail is the same timestamp sent as unix, followed by the configured suffix.
        String tail_String = String.valueOf(timestamp) + statConfig.config.suffix;
        Logger.debug("InsightSender", "getServiceHost=" + getServiceHost() + " getServantName=" + "statapi.PlatformStatApiExtObj" + " getFuncName=" + "Tracking");
        Logger.debug("InsightSender", "head_String=" + head_String);
        byte[] headBytes = head_String.getBytes();
        byte[] tailBytes = tail_String.getBytes();
        byte[] requestBytes = MessageNano.toByteArray(protoRequest);
        Logger.debug("InsightSender", "head_len=" + headBytes.length + " request_len=" + requestBytes.length + " tail_len=" + tailBytes.length);

        // The buffer is filled as head, then request bytes, then tail; the allocation only needs
        // their total length. For example, a 40-byte head, 100-byte request and 18-byte tail give
        // a 158-byte buffer that is filled exactly.
        ByteBuffer buffer = ByteBuffer.allocate(headBytes.length + tailBytes.length + requestBytes.length);
        buffer.put(headBytes).put(requestBytes).put(tailBytes);
        // array() returns the whole backing array, which is exactly full after the three puts.
        byte[] finalHashBytes = buffer.array();

        String sha = null;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update(finalHashBytes);
            byte[] digest = messageDigest.digest();
            sha = AppUtils.toHexString(digest);//得到散列值
        } catch (NoSuchAlgorithmException ignore) {
        }
        params.put("key", sha);

        return params;
    }

    @Override
    public void onResponse(Object response, boolean fromCache) {
        // Cast assumes the proxy always delivers an EmptyMessage; any other type throws here
        // before the callback runs.
        EmptyMessage message = (EmptyMessage) response;
        Logger.info("InsightSender", "onResponse=" + message.toString());
        callback.onSuccess();
    }

    @Override
    public void onError(ApiError error, boolean fromCache) {
        // The ApiError code is only logged; the callback always receives 9999 together with the
        // error message.
        Logger.info("InsightSender", "error=" + error.errorCode);
        callback.onError(9999, error.getMessage());
    }
}
