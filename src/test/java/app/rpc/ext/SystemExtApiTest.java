/*
 * Calls SystemExtApi's FetchNotifyConcern through PresenterCalls against a BackendStandIn served
 * over loopback HTTP. setUp fills static context and version values before serving, because the
 * test runs a plain Application. Four cases are covered: an answer reaching the caller, an error
 * code reaching NetResult.error and a ForceLogoutEvent on the event bus, a second call made from
 * inside the first call's resume, and the retry settings a BaseTask copies from its request. await
 * waits on a Deferred while idling the main looper.
 */
package app.rpc.ext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.protobuf.nano.MessageNano;

import org.greenrobot.eventbus.Subscribe;
import com.dalvenix.core.app.BaseApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.CoreUtils;
import app.net.request.ForceLogoutEvent;
import app.net.request.NetResult;
import app.net.request.SuspendRequest;
import app.network.BaseTask;
import app.network.RetryPolicy;
import app.proto.FetchNotifyConcernRequest;
import app.proto.FetchNotifyConcernResponse;
import backend.BackendStandIn;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.Deferred;

/**
 * An RPC called from Kotlin as the presenters call it, over loopback HTTP to the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class SystemExtApiTest {
    /**
     * A fresh backend per test, so received.size() counts only this test's requests.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        // Set by hand because the test's Application is the plain one, so no app startup fills
        // these statics.
        BaseApp.gContext = RuntimeEnvironment.getApplication();
        app.core.CoreValue.app = BaseApp.gContext;
        app.core.CoreValue.version = app.core.CoreValue.versionName = "1.0"; // as MarsApp sets them at start
        backend = PresenterCalls.serveBackend();
    }

    @After
    public void tearDown() {
        PresenterCalls.stopBackend(backend);
    }

    /**
     * Waits for the suspend call, letting the main looper deliver what Volley posts there.
     */
    static <T> T await(Deferred<T> call) throws InterruptedException {
        // Waits up to 15 seconds; if the call is still running, getCompleted throws
        // IllegalStateException instead of returning.
        long end = System.currentTimeMillis() + 15000;
        while (!call.isCompleted() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return call.getCompleted();
    }

    private NetResult<FetchNotifyConcernResponse> fetch() throws InterruptedException {
        FetchNotifyConcernRequest request = new FetchNotifyConcernRequest();
        // This size is checked again at the backend side once the received bytes are decoded.
        request.size = 20;
        return await(PresenterCalls.fetchNotifyConcern(request));
    }

    @Test
    public void answerReachesTheCaller() throws Exception {
        FetchNotifyConcernResponse answer = new FetchNotifyConcernResponse();
        answer.total = 7;
        backend.answer(".system.SystemExtObj", "FetchNotifyConcern", 0, null, answer);

        NetResult<FetchNotifyConcernResponse> result = fetch();

        // Exactly one request arrived, so the call neither repeated nor retried.
        assertEquals(1, backend.received.size());
        BackendStandIn.Received got = backend.received.get(0);
        assertEquals(".system.SystemExtObj", got.obj);
        assertEquals("FetchNotifyConcern", got.func);
        assertEquals(20, MessageNano.mergeFrom(new FetchNotifyConcernRequest(), got.req).size);
        assertTrue(result.hasBody());
        assertEquals(7, result.body.total);
    }

    public static class LogoutWatcher {
        /**
         * Volatile because the event may be delivered on a thread other than the one polling it.
         */
        public volatile boolean seen;

        @Subscribe
        public void onEvent(ForceLogoutEvent event) {
            seen = true;
        }
    }

    @Test
    public void errorAnswerReachesTheErrorBranch() throws Exception {
        // A non-zero code with a message and no body is the error case; the test expects both in
        // NetResult.error.
        backend.answer(".system.SystemExtObj", "FetchNotifyConcern", 239004, "logged in elsewhere", (byte[]) null);
        LogoutWatcher watcher = new LogoutWatcher();
        CoreUtils.register(watcher);

        NetResult<FetchNotifyConcernResponse> result = fetch();

        assertNull(result.body);
        assertEquals(239004, result.error.errorCode);
        assertEquals("logged in elsewhere", result.error.getMessage());
        // Polls up to 5 seconds without idling the main looper, so it only sees a delivery that
        // needs no main-looper turn.
        long end = System.currentTimeMillis() + 5000;
        while (!watcher.seen && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        assertTrue(watcher.seen);
        CoreUtils.unregister(watcher);
    }

    /** A caller with no dispatcher, resumed on the job's own thread, that runs `then` at once: calls the request again. */
    static final class Caller implements Continuation<Object> {
        final Runnable then;
        volatile Object result;

        Caller(Runnable then) {
            this.then = then;
        }

        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object value) {
            result = value;
            if (then != null) then.run();
        }

        void call(SuspendRequest<?, ?> request) {
            // A Kotlin suspend function called from Java returns COROUTINE_SUSPENDED when it will
            // resume later through resumeWith, or otherwise returns its value at once.
            Object value = request.requestNetOnly(this);
            // A value returned at once means resumeWith is never called, so it is stored here and
            // `then` does not run.
            if (value != IntrinsicsKt.getCOROUTINE_SUSPENDED()) result = value;
        }
    }

    @Test
    public void sameRequestCalledAgainAtOnceGetsItsAnswer() throws Exception {
        FetchNotifyConcernResponse answer = new FetchNotifyConcernResponse();
        answer.total = 7;
        backend.answer(".system.SystemExtObj", "FetchNotifyConcern", 0, null, answer);
        // Both callers share this one request object.
        SystemExtApi.FetchNotifyConcern request = new SystemExtApi.FetchNotifyConcern(new FetchNotifyConcernRequest());
        Caller second = new Caller(null);
        // The first caller's `then` starts the second call inside its own resumeWith, while the
        // first call is still finishing on the job's thread.
        new Caller(() -> second.call(request)).call(request);

        assertTrue(PresenterCalls.awaitMain(() -> second.result != null));
        assertEquals(7, ((NetResult<FetchNotifyConcernResponse>) second.result).body.total);
        // Two requests prove the second call went to the backend rather than being answered from
        // the first.
        assertEquals(2, backend.received.size());
    }

    /** The task the long link queues waits the request's timeout, then retries its retry count. */
    @Test
    public void taskTakesTheRequestsRetrySettings() {
        SystemExtApi.FetchNotifyConcern request = new SystemExtApi.FetchNotifyConcern(new FetchNotifyConcernRequest());
        // The task is built with a null second argument; only its retry policy is read.
        RetryPolicy policy = new BaseTask(request, null).getRetryPolicy();
        assertEquals(request.getTimeoutMs(), policy.nextTimeMs);
        assertEquals(request.getRetryCount(), policy.retriesLeft);
        assertEquals(request.getBackoffMultiplier(), policy.intervalMs);
    }
}
