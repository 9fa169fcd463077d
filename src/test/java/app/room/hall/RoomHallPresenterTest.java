/*
 * Registers a GetHomePageRoomListV2 answer holding one room with id 77 and attaches a
 * RoomHallPresenter to a proxy view that captures the argument of showRoomResult. It then asks the
 * presenter for the list. After waiting for the view to be called, it checks that the room id
 * matches and that the first call the backend recorded was GetHomePageRoomListV2.
 */
package app.room.hall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicReference;

import app.proto.RoomDetail;
import app.proto.RoomListResponse2;
import app.rpc.ext.PresenterCalls;
import backend.BackendStandIn;

/** Room hall: the hall loads the room list and shows it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class RoomHallPresenterTest {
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
    public void roomListReachesTheHall() throws Exception {
        RoomListResponse2 answer = new RoomListResponse2();
        RoomDetail room = new RoomDetail();
        room.roomId = 77;
        answer.rooms = new RoomDetail[] {room};
        backend.answer(".room.RoomExtObj", "GetHomePageRoomListV2", 0, null, answer);
        AtomicReference<RoomListResponse2> shown = new AtomicReference<>();
        RoomHallPresenter presenter = new RoomHallPresenter();
        // The dynamic proxy implements RoomHallView without writing each method; every call except
        // showRoomResult is ignored and returns null, which only void methods accept.
        presenter.attachView((RoomHallView) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {RoomHallView.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("showRoomResult")) {
                        shown.set((RoomListResponse2) args[0]);
                    }
                    return null;
                }));

        // Called directly from the test; the answer reaches the view later, which is why the check
        // below waits for it.
        presenter.getHomePageRoomListV2(1, 20, null, null);

        assertTrue(PresenterCalls.awaitMain(() -> shown.get() != null));
        assertEquals(77, shown.get().rooms[0].roomId);
        assertEquals("GetHomePageRoomListV2", backend.received.get(0).func);
    }
}
