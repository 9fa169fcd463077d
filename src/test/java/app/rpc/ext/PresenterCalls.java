/*
 * Helpers shared by the presenter tests. They start a BackendStandIn, point the app's HTTP layer
 * at it through system properties and HttpManager.init, and stop both afterwards. Call
 * startBackend or serveBackend first, then the RPCs or presenter work, then stopBackend. The await
 * methods poll a condition while driving Robolectric's main looper, for up to 15 seconds. netOnly
 * wraps a SuspendRequest in a GlobalScope coroutine so Java code gets a Deferred it can poll.
 */
package app.rpc.ext;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalvenix.core.app.BaseApp;
import com.google.protobuf.nano.MessageNano;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.net.request.NetResult;
import app.net.request.SuspendRequest;
import app.proto.FetchNotifyConcernRequest;
import app.proto.FetchGameOnlineInfoResponse;
import app.proto.FetchNotifyConcernResponse;
import app.proto.LotteryState;
import app.service.ServiceLocator;
import app.user.UserService;
import backend.BackendStandIn;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;
import net.jalvovia.HttpManager;
import net.soltetix.AccountId;
import net.soltetix.OssBucketConfig;
import net.soltetix.StsCredentials;
import net.soltetix.TokenOssInfo;
import okhttp3.Dns;

/** The RPCs called through their suspend form as the presenters' coroutines call them, for the tests to wait on. */
public final class PresenterCalls {
    /** Starts a backend stand-in and points the app's request path at it, as the app's start does. */
    public static BackendStandIn startBackend() throws Exception {
        // Both holders get the application before serveBackend runs, so they are already set when
        // HttpManager.init is called.
        BaseApp.gContext = RuntimeEnvironment.getApplication();
        app.core.CoreValue.app = BaseApp.gContext;
        app.core.CoreValue.version = app.core.CoreValue.versionName = "1.0"; // as MarsApp sets them at start
        return serveBackend();
    }

    /** Starts a backend stand-in and points the request path at it, leaving the app's start values alone. */
    public static BackendStandIn serveBackend() throws Exception {
        // Port 0 leaves the choice of port to the BackendStandIn, and getPort reads back the port
        // it took for the property below.
        BackendStandIn backend = BackendStandIn.start(0);
        // Host and port are set as system properties before HttpManager.init is called.
        System.setProperty("backend.host", "127.0.0.1");
        System.setProperty("backend.port", String.valueOf(backend.getPort()));
        HttpManager.init(RuntimeEnvironment.getApplication(), Dns.SYSTEM, false);
        return backend;
    }

    /**
     * serveBackend for a game's screen, the user (7) logged in: the in-game UI asks for the
     * online-time award as it attaches.
     */
    public static BackendStandIn serveGameBackend() throws Exception {
        BackendStandIn backend = serveBackend();
        // onlineAward gets an empty LotteryState instead of staying null, so the reply carries
        // that field.
        FetchGameOnlineInfoResponse online = new FetchGameOnlineInfoResponse();
        online.onlineAward = new LotteryState();
        backend.answer(".activity.ActivityExtObj", "FetchGameOnlineInfo", 0, null, online);
        // Logs in user 7 through the UserService's login manager. This is the same user id that
        // answerOssSts uses in the object prefix.
        ServiceLocator.getService(UserService.class).getLoginManager().onLoginResult(1, "token-7", 7L, false);
        return backend;
    }

    /** Stops what startBackend started. */
    public static void stopBackend(BackendStandIn backend) {
        // The request queue is stopped before the server, so nothing left in the queue is sent
        // after the server is gone.
        HttpManager.requestQueue.stop();
        backend.stop();
    }

    /** Answers FetchPublicOssSts with the stand-in's own object store as the bucket's endpoint. */
    public static void answerOssSts(BackendStandIn backend, String bucket) {
        TokenOssInfo sts = new TokenOssInfo();
        sts.oss = new OssBucketConfig();
        sts.oss.bucketName = bucket;
        // The endpoint is the BackendStandIn's own port, so object-store requests made with these
        // credentials reach the same server.
        sts.oss.endPoint = "http://localhost:" + backend.getPort();
        sts.oss.prefix = "user/7/";
        sts.token = new StsCredentials();
        sts.token.accessKeyId = "id";
        sts.token.accessKeySecret = "secret";
        sts.token.securityToken = "token";
        backend.answer(".oss.OSSExtObj", "FetchPublicOssSts", 0, null, sts);
    }

    /** Runs the main looper, its clock going on, while the emulator's own threads work, until done holds. */
    public static boolean awaitClock(BooleanSupplier done) throws InterruptedException {
        // Unlike awaitMain, each round moves the looper's clock forward 100 ms, so delayed posts
        // become due. At most about 1500 rounds fit in 15 s, which can advance the clock by up to
        // about 150 s.
        for (long end = System.currentTimeMillis() + 15000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        // The condition is checked once more after the loop, so a result that arrived in the last
        // round still counts.
        return done.getAsBoolean();
    }

    /** Runs the main looper (where the presenters' coroutines and Volley's answers run) until done holds. */
    public static boolean awaitMain(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // idle runs only what is due at the current looper time and leaves the clock where it
            // is. The sleep gives other threads time between rounds.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return done.getAsBoolean();
    }

    /**
     * CoroutineStart.DEFAULT starts the request at once in GlobalScope, which ties it to no
     * presenter's scope. The caller polls the returned Deferred for the NetResult.
     */
    static <Rsp extends MessageNano> Deferred<NetResult<Rsp>> netOnly(SuspendRequest<?, Rsp> request) {
        return BuildersKt.async(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> request.requestNetOnly(continuation));
    }

    public static Deferred<NetResult<FetchNotifyConcernResponse>> fetchNotifyConcern(FetchNotifyConcernRequest request) {
        return netOnly(new SystemExtApi.FetchNotifyConcern(request));
    }

    /**
     * LoginRequest is already a SuspendRequest, so it goes to netOnly unchanged.
     * FetchNotifyConcern first wraps its proto in SystemExtApi's call type.
     */
    public static Deferred<NetResult<AccountId>> login(UserStatusRequest.LoginRequest request) {
        return netOnly(request);
    }
}
