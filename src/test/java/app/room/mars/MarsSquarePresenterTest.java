/*
 * Checks that the online count the backend returns for GetOnlineUser reaches the square's view.
 * Each test starts the BackendStandIn through PresenterCalls and stops it after. The test queues
 * the answer and attaches a view that records only showTopic. It then launches the getOnlineUser
 * coroutine on the presenter and runs the main looper until the view has been called.
 */
package app.room.mars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sd.modules.common.base.bean.UserVerifiedInfoBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import app.proto.EmptyNotice;
import app.proto.GetSquareImHistoryResponse;
import app.proto.MessageData;
import app.proto.OnlineInfo;
import app.proto.RoomInfoResponse2;
import app.rpc.ext.PresenterCalls;
import backend.BackendStandIn;

/** Mars square: the square shows how many players are online. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class MarsSquarePresenterTest {
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = PresenterCalls.startBackend();
    }

    @After
    public void tearDown() {
        PresenterCalls.stopBackend(backend);
    }

    @Test
    public void onlineCountReachesTheSquare() throws Exception {
        OnlineInfo answer = new OnlineInfo();
        answer.onlineCount = 12;
        // The answer is queued before the presenter runs, because the request goes out as soon as
        // the coroutine starts. The 0 and null sit where SystemExtApiTest passes an error code and
        // message.
        backend.answer(".system.SystemExtObj", "GetOnlineUser", 0, null, answer);
        // A holder object is used because the anonymous view and the wait lambda both need an
        // effectively final variable through which the shown value can be passed.
        AtomicReference<OnlineInfo> shown = new AtomicReference<>();
        MarsSquarePresenter presenter = new MarsSquarePresenter();
        presenter.attachView(new MarsSquareView() {
            @Override
            public void showTopic(OnlineInfo info) {
                shown.set(info);
            }

            @Override
            public void getSquareImHistory(GetSquareImHistoryResponse response) {
            }

            @Override
            public void sendSquareMessage(MessageData data) {
            }

            @Override
            public void showVerified(RoomInfoResponse2 response, UserVerifiedInfoBean vertifyData) {
            }

            @Override
            public void noInternetConnection() {
            }

            @Override
            public void showError(String content) {
            }

            @Override
            public void showLoading() {
            }

            @Override
            public void hideLoading() {
            }
        });

        // launch takes a suspend lambda, and its continuation goes straight to getOnlineUser. That
        // call sends an EmptyNotice and, as the assertions expect, hands the reply to showTopic.
        presenter.launch((scope, continuation) -> RoomSquareOnlineUserCoroutineKt.getOnlineUser(presenter, new EmptyNotice(), continuation));

        // awaitMain gives up after 15 seconds and returns false. A missing reply therefore fails
        // here rather than with a NullPointerException on the next line.
        assertTrue(PresenterCalls.awaitMain(() -> shown.get() != null));
        assertEquals(12, shown.get().onlineCount);
    }
}
