/*
 * Registers a GetRoomInfo answer and attaches a RoomSquarePresenter to an anonymous view that
 * records only showSquareData. It then launches the getRoomInfo coroutine for room 5. The test
 * waits on the main thread until the view receives the response, then checks the room name from
 * the answer. It also decodes the first recorded request to confirm the id that was sent.
 */
package app.room.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.protobuf.nano.MessageNano;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import app.proto.RoomDetail2;
import app.proto.RoomIdRequest;
import app.proto.RoomInfoResponse2;
import app.rpc.ext.PresenterCalls;
import backend.BackendStandIn;

/** Joining a room: the room detail screen loads the room's info by its id. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class RoomSquarePresenterTest {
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
    public void roomInfoReachesTheDetailScreen() throws Exception {
        RoomInfoResponse2 answer = new RoomInfoResponse2();
        answer.roomInfo = new RoomDetail2();
        answer.roomInfo.roomId = 5;
        answer.roomInfo.roomName = "arcade";
        backend.answer(".room.RoomExtObj", "GetRoomInfo", 0, null, answer);
        AtomicReference<RoomInfoResponse2> shown = new AtomicReference<>();
        RoomSquarePresenter presenter = new RoomSquarePresenter();
        // Only showSquareData stores anything; the error, loading and no-connection callbacks are
        // empty, so a failed call shows up only as the wait timing out.
        presenter.attachView(new RoomSquareView() {
            @Override
            public void showSquareData(RoomInfoResponse2 response) {
                shown.set(response);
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
        RoomIdRequest request = new RoomIdRequest();
        request.roomId = 5;

        // The suspend function is called from Java by passing the continuation that launch
        // supplies.
        presenter.launch((scope, continuation) -> RoomDetailInfoCoroutineKt.getRoomInfo(presenter, request, continuation));

        assertTrue(PresenterCalls.awaitMain(() -> shown.get() != null));
        assertEquals("arcade", shown.get().roomInfo.roomName);
        // Decodes the raw bytes of the first request the backend recorded, checking that the id 5
        // set on the request object reached the wire.
        assertEquals(5, MessageNano.mergeFrom(new RoomIdRequest(), backend.received.get(0).req).roomId);
    }
}
