/*
 * Describes the stat tracking call for the proxy request layer. The abstract TrackingProxyRequest
 * wraps a ClientLog and supplies the remote object name, the method name, an empty response
 * message and the target host.
 */
package app.stat.proxy;

import com.google.protobuf.nano.MessageNano;

import java.util.HashMap;
import java.util.Map;

import app.net.proxy.CacheKeyProvider;
import app.stat.core.StatConfig;
import app.tracking2.ClientLog;
import app.tracking2.EmptyMessage;

/** Requests of the stat API, sent through the app's proxy request path. */
public class ProxyRequest {

    /**
     * statapi.PlatformStatApiExtObj.Tracking: one ClientLog of insight events, answered with an
     * EmptyMessage.
     */
    public abstract static class TrackingProxyRequest extends CacheKeyProvider {
        public TrackingProxyRequest(ClientLog request) {
            // The ClientLog is passed unchanged to the CacheKeyProvider constructor.
            super(request);
        }

        @Override
        public String getExtObjName() {
            return "statapi.PlatformStatApiExtObj";
        }

        @Override
        public String getMethodName() {
            return "Tracking";
        }

        @Override
        public MessageNano newResponse() {
            // A new EmptyMessage is returned on every call, so no response object is shared
            // between requests.
            return new EmptyMessage();
        }

        /** The stat server the request is for (AppConfig.serverHost). */
        public String getServiceHost() {
            // The host is read from the StatConfig singleton on every call, so a changed config
            // applies to later requests.
            return StatConfig.StatConfigHolder.INSTANCE.config.serverHost;
        }

        /** A fresh map for the subclass's query params; they do not travel in the proxy envelope. */
        @Override
        public Map<String, String> getParams() {
            return new HashMap<>();
        }
    }
}
