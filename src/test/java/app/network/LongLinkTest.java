/*
 * Wires the Mars service, its proxy, the long-link transport and its task queue to a backend on a
 * local port, then checks one request/answer round trip and one server push. Setup order matters.
 * The global context and version come first, the profile then points at the backend's port, and
 * the service's binder is registered so the proxy's bind reaches it. Only after that is the queue
 * started and the service checked. Several of these objects are process-wide singletons, so
 * tearDown turns the long link off and stops each part to keep tests independent.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import com.dalvenix.core.connect.TaskQueue;
import com.dalvenix.core.connect.mars.service.MarsServiceNative;
import com.dalvenix.core.connect.service.ConnectService;
import com.google.protobuf.nano.MessageNano;

import com.dalvenix.core.app.BaseApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.net.proxy.CacheKeyProvider;
import app.net.request.NetResult;
import app.network.mars.profile.MarsProfile;
import app.rpc.ext.PresenterCalls;
import app.rpc.ext.UserStatusRequest;
import app.service.connect.ConnectServiceBinder;
import backend.BackendStandIn;
import kotlinx.coroutines.Deferred;
import mars.service.MarsServiceProxy;
import net.soltetix.AccountId;
import net.soltetix.PushRegistration;

/**
 * The long link (through the Mars service stand-in) to the backend stand-in: a request over it,
 * and a server push.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class LongLinkTest {
    private BackendStandIn backend;
    /**
     * A process-wide singleton shared with the transport, so it carries state between tests.
     */
    private final MarsServiceProxy proxy = MarsServiceProxy.SingletonHolder.instance;
    private MarsServiceNative service;

    @Before
    public void setUp() throws Exception {
        BaseApp.gContext = RuntimeEnvironment.getApplication();
        app.core.CoreValue.app = BaseApp.gContext;
        app.core.CoreValue.version = app.core.CoreValue.versionName = "1.0"; // as MarsApp sets them at start
        backend = BackendStandIn.start(0);
        MarsProfile.instance = new MarsProfile("127.0.0.1", "127.0.0.1", backend.getPort());
        Application app = RuntimeEnvironment.getApplication();
        service = Robolectric.setupService(MarsServiceNative.class);
        // Makes a bindService call for MarsServiceNative connect to this service's binder, as the
        // system would on a device.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MarsServiceNative.class), service.onBind(null));
        proxy.context = app;
        LongLinkTransport transport = LongLinkTransport.InstanceHolder.instance;
        transport.transmitter = proxy;
        transport.channelConfig = new ConnectServiceBinder(null);
        LongLinkTransport.taskQueue = TaskQueue.instance();
        LongLinkTransport.taskQueue.start(proxy);
        // The transmitter singleton outlives a single test, so it is added only if an earlier
        // setUp has not already added it; a second entry would receive every push twice.
        if (!proxy.pushListeners.contains(MarsTransmitter.SingletonHolder.INSTANCE)) {
            proxy.pushListeners.add(MarsTransmitter.SingletonHolder.INSTANCE);
        }
        MarsTransmitter.SingletonHolder.INSTANCE.connected = true;
        proxy.checkAndStartService();
        // Drains the main looper so that work posted while the service starts has run before a
        // test begins.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        // The settings are static, so the flag that requestGoesOverTheLongLink turns on is
        // switched off here for the tests that follow.
        MarsServiceProxy.Config.settings.longLinkEnabled = false;
        LongLinkTransport.taskQueue.stop();
        new ConnectService().stopConnect();
        service.onDestroy();
        backend.stop();
    }

    @Test
    public void requestGoesOverTheLongLink() throws Exception {
        MarsServiceProxy.Config.settings.longLinkEnabled = true;
        AccountId answer = new AccountId();
        answer.accountId = 42L;
        backend.answer(".userstatus.UserStatusExtObj", "Login", 0, null, answer);
        UserStatusRequest.LoginRequest request = new UserStatusRequest.LoginRequest(new PushRegistration());
        // Confirms that the login request is built with the TCP strategy, so the call below goes
        // over the long link.
        assertSame(CacheKeyProvider.tcpStrategy, request.requestHandler);

        Deferred<NetResult<AccountId>> call = PresenterCalls.login(request);
        // Polls for up to 15 s, draining the main looper every 10 ms until the deferred completes;
        // getCompleted throws if it never did.
        long end = System.currentTimeMillis() + 15000;
        while (!call.isCompleted() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        // Index 0 is the first request the backend recorded, which here must be the login.
        assertEquals("Login", backend.received.get(0).func);
        assertEquals(42L, call.getCompleted().body.accountId);
    }

    @Test
    public void queuedPushReachesItsHandler() throws Exception {
        CountDownLatch got = new CountDownLatch(1);
        AtomicReference<MessageNano> pushed = new AtomicReference<>();
        // The handler is registered for command 100001 with AccountId as the body class, so the
        // pushed bytes are decoded into an AccountId before the handler sees them.
        MarsTransmitter.SingletonHolder.INSTANCE.register((cmdId, protoClass, message, headers) -> {
            pushed.set(message);
            got.countDown();
        }, 100001, AccountId.class);
        AccountId body = new AccountId();
        body.accountId = 9L;

        backend.queuePush(100001, body);

        // The handler may run off the test thread, so a latch with a 10 s limit waits for it
        // instead of polling the looper.
        assertTrue(got.await(10, TimeUnit.SECONDS));
        assertEquals(9L, ((AccountId) pushed.get()).accountId);
    }
}
