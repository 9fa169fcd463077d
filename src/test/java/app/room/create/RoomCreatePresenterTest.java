/*
 * Registers a FetchRecentGames answer on the backend, attaches a RoomCreatePresenter to a view
 * built as a dynamic proxy, and runs the recent-games coroutine through the presenter's launch.
 * The proxy captures the argument of showCreateRoomError, which is where the game list arrives.
 * The test waits for that capture on the main thread and then checks the game name from the
 * answer.
 */
package app.room.create;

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

import app.proto.GameInfo2;
import app.proto.GameListRequest;
import app.proto.GameListResponse4;
import app.rpc.ext.PresenterCalls;
import backend.BackendStandIn;

/** Creating a room: the create screen offers the user's recent games to pick from. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class RoomCreatePresenterTest {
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
    public void recentGamesReachTheCreateScreen() throws Exception {
        GameListResponse4 answer = new GameListResponse4();
        GameInfo2 game = new GameInfo2();
        game.gameName = "street fighter";
        answer.games = new GameInfo2[] {game};
        backend.answer(".game.GameExtObj", "FetchRecentGames", 0, null, answer);
        AtomicReference<GameListResponse4> shown = new AtomicReference<>();
        RoomCreatePresenter presenter = new RoomCreatePresenter();
        // Every view method goes through this handler and returns null; that holds only for void
        // methods, since returning null for a primitive return type throws.
        presenter.attachView((RoomCreateView) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {RoomCreateView.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("showCreateRoomError")) {
                        // The recent games arrive through showCreateRoomError, so that is the only
                        // call whose argument is kept.
                        shown.set((GameListResponse4) args[0]);
                    }
                    return null;
                }));

        // The Kotlin suspend function is called from Java by passing it, as its last argument, the
        // continuation that launch supplies.
        presenter.launch((scope, continuation) -> RecentGamesCoroutineKt.RecentGamesCoroutine(presenter, new GameListRequest(), continuation));

        assertTrue(PresenterCalls.awaitMain(() -> shown.get() != null));
        assertEquals("street fighter", shown.get().games[0].gameName);
    }
}
