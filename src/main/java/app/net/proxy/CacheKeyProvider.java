/*
 * Chooses the transport and builds the common option headers for proxied calls. A static block
 * creates one TCP handler and one HTTP dispatcher, both in mode 1, plus a MemoryTransporter built
 * with 50; every instance shares all three. The constructor picks a handler through shouldUseTcp
 * and attaches the shared cache. The same decision drives getUrl, getChannelType, getTimeout and
 * getLogName, so they agree for a given request. Token and uid come from the ConnectService behind
 * the long-link transport's channel factory.
 */
package app.net.proxy;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.connect.TaskQueue;
import com.dalvenix.core.connect.service.ConnectService;

import app.env.EnvSwitcher;
import app.core.CoreValue;
import app.logging.Logger;
import app.network.LongLinkTransport;
import app.service.connect.ConnectServiceHolder;
import app.util.ChannelUtil;
import app.util.DeviceIds;
import app.util.EnvironmentSwitcher;
import mars.service.MarsServiceProxy;
import network.cache.MemoryCache;
import network.cache.MemoryTransporter;
import network.longlink.QueueRequestHandler;
import volley.adapter.RequestDispatcher;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class CacheKeyProvider<Req extends MessageNano, Rsp extends MessageNano> extends ProxyBase<Req, Rsp> {
    public static String keyVersion;
    public static QueueRequestHandler tcpStrategy;
    /**
     * Sent as the "appid" header; empty by default.
     */
    public static String appId = "";
    public static RequestDispatcher httpStrategy;
    public static MemoryCache requestQueue;

    static {
        QueueRequestHandler handler = new QueueRequestHandler();
        tcpStrategy = handler;
        handler.mode = 1;
        RequestDispatcher dispatcher = new RequestDispatcher();
        httpStrategy = dispatcher;
        dispatcher.mode = 1;
        requestQueue = new MemoryTransporter(50);
    }

    public CacheKeyProvider(Req request) {
        super(request);
        // isStreaming and isCacheable are already valid here because BaseRequest's constructor has
        // set sendFlag.
        this.requestHandler = shouldUseTcp() ? tcpStrategy : httpStrategy;
        this.memoryCache = requestQueue;
    }

    /**
     * Order matters: streaming forces TCP even when cacheable, and cacheable requests otherwise
     * always use HTTP. The long-link setting and isFallbackEnabled decide the rest. With
     * BaseRequest defaults (not streaming, sendFlag true) the result is false.
     */
    public final boolean shouldUseTcp() {
        if (isStreaming()) {
            return true;
        }
        if (isCacheable()) {
            return false;
        }
        ConcurrentHashMap<String, Integer> cmdIdMap = MarsServiceProxy.cmdIdMap;
        if (!MarsServiceProxy.Config.settings.longLinkEnabled) {
            return false;
        }
        return isFallbackEnabled();
    }

    /**
     * Subclasses can return false to keep non-cacheable requests on HTTP even when long links are
     * enabled.
     */
    public boolean isFallbackEnabled() {
        return true;
    }

    public String getToken() {
        TaskQueue taskQueue = LongLinkTransport.taskQueue;
        LongLinkTransport.ChannelFactory channelFactory = LongLinkTransport.InstanceHolder.instance.channelFactory;
        // Without a channel factory the token is "". The factory must be a ConnectServiceHolder,
        // or the cast throws.
        return channelFactory != null ? ConnectService.getToken(((ConnectServiceHolder) channelFactory).service) : "";
    }

    public long getUid() {
        TaskQueue taskQueue = LongLinkTransport.taskQueue;
        LongLinkTransport.ChannelFactory channelFactory = LongLinkTransport.InstanceHolder.instance.channelFactory;
        // Without a channel factory the uid is 0; getHeaders sends the value as "no_auth_id".
        return channelFactory != null ? ConnectService.getUid(((ConnectServiceHolder) channelFactory).service) : 0L;
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap hashMap = new HashMap();
        hashMap.put("X-Token", getToken());
        hashMap.put("client", CoreValue.getUserAgent());
        // This label stays when there is no subscriber id, when the prefix is unmatched, or when
        // the lookup throws any exception.
        String str = "NoSim";
        Context context = BaseApp.getContext();
        try {
            String subscriberId = ((TelephonyManager) context.getSystemService("phone")).getSubscriberId();
            if (subscriberId != null) {
                // Prefix checks run in order and the first match wins; "46000" and "46002" share
                // one label.
                if (subscriberId.startsWith("46000") || subscriberId.startsWith("46002")) {
                    str = "CMCC";
                } else if (subscriberId.startsWith("46001")) {
                    str = "CUCC";
                } else if (subscriberId.startsWith("46003")) {
                    str = "CTCC";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.errorFormat("DeviceUtils", "getProvidersName error:%s", e.getMessage());
        }
        hashMap.put("telecomoper", str);
        hashMap.put("version", CoreValue.versionName);
        hashMap.put("deviceid", DeviceIds.resolveDeviceId(BaseApp.getContext()));
        hashMap.put("channel", ChannelUtil.getChannel(BaseApp.getContext()));
        hashMap.put("application", CoreValue.version);
        hashMap.put("no_auth_id", String.valueOf(getUid()));
        hashMap.put("env", EnvironmentSwitcher.getEnvironment());
        hashMap.put("appid", appId);
        hashMap.put("lang", "");
        return hashMap;
    }

    @Override
    public int getChannelType() {
        return shouldUseTcp() ? -1 : 1;
    }

    @Override
    public String getUrl() {
        // A streaming, non-cacheable request uses the long-link URL. Other TCP routes get only the
        // host.
        if (isStreaming() && !isCacheable()) {
            return EnvSwitcher.getLongLinkUrl();
        }
        if (shouldUseTcp()) {
            return EnvSwitcher.getHost();
        }
        return String.format("%s://%s:%d%s", EnvSwitcher.isHttps() ? "https" : "http", EnvSwitcher.getHost(), Integer.valueOf(EnvSwitcher.getPort()), getTag());
    }

    @Override
    public String getTag() {
        return "/proxymsg";
    }

    @Override
    public int getTimeout() {
        return shouldUseTcp() ? 7000 : 10000;
    }

    @Override
    public String getLogName() {
        // E.g. "[false]getUser" when not debuggable and "[false]debug_getUser" when debuggable.
        if (!CoreValue.isDebuggable()) {
            return String.format("[%b]%s", Boolean.valueOf(shouldUseTcp()), getMethodName());
        }
        return String.format("[%b]%s%s", Boolean.valueOf(shouldUseTcp()), "debug_", getMethodName());
    }

    @Override
    public boolean isAuthRequired() {
        return true;
    }

    @Override
    public boolean isCanceled() {
        return true;
    }

    @Override
    public int getSequence() {
        return 5;
    }
}
