/*
 * Checks that the search page's hot-games request reaches the backend and that its answer reaches
 * the view. SearchPage records the answer given to showFriendStatus and tracks a loading flag. The
 * test queues the answer, runs HotSearchGameJob in the presenter's main scope, and pumps the main
 * looper until the answer appears. Unlike the other tests, this class sets no @Config, so the
 * runner's defaults apply.
 */
package app.search.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.proto.GameInfo2;
import app.proto.GetHotSearchGameRequest;
import app.proto.GetHotSearchGameResponse;
import app.proto.RoomSnapshot;
import app.proto.TagInfoList;
import backend.BackendStandIn;
import app.rpc.ext.PresenterCalls;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/** The search page asks for the hot games and shows them. */
@RunWith(RobolectricTestRunner.class)
public class HotSearchGamesTest {
    private BackendStandIn backend;

    /**
     * The hot games arrive through showFriendStatus, the view method that takes a
     * GetHotSearchGameResponse. The fields are volatile so the polling loop reads what the
     * callbacks write.
     */
    static final class SearchPage implements SearchResultView {
        volatile GetHotSearchGameResponse hot;
        volatile boolean loading;

        @Override public void showSearchResult(TagInfoList result) { }
        @Override public void showFriendStatus(GetHotSearchGameResponse result) { hot = result; }
        @Override public void showSelfInfo(RoomSnapshot result) { }
        @Override public void noInternetConnection() { }
        @Override public void showError(String content) { }
        @Override public void showLoading() { loading = true; }
        @Override public void hideLoading() { loading = false; }
    }

    @Before
    public void setUp() throws Exception {
        backend = PresenterCalls.serveBackend();
    }

    @After
    public void tearDown() {
        PresenterCalls.stopBackend(backend);
    }

    @Test
    public void hotGamesAreShown() throws Exception {
        GetHotSearchGameResponse answer = new GetHotSearchGameResponse();
        GameInfo2 game = new GameInfo2();
        game.gameId = 97;
        game.gameName = "拳皇97";
        answer.gameInfo = new GameInfo2[]{game};
        backend.answer(".search.SearchExtObj", "GetHotSearchGame", 0, null, answer);

        GamesSearchPresenter presenter = new GamesSearchPresenter();
        SearchPage page = new SearchPage();
        presenter.attachView(page);
        // The loading flag is set by hand before the job starts, so the final check shows that the
        // job itself called hideLoading.
        page.showLoading();
        // The job is a suspend function object invoked with the launch's continuation, so it runs
        // in presenter.getMainScope() just as the page would run it.
        BuildersKt.launch(presenter.getMainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new HotSearchGameJob(presenter, new GetHotSearchGameRequest()).invoke(continuation));
        // Polls for up to 15 seconds; if nothing arrives, page.hot stays null and the gameId
        // assertion below throws.
        for (long end = System.currentTimeMillis() + 15000; page.hot == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        // anyMatch is used instead of get(0), so other requests sent along the way do not affect
        // the check.
        assertTrue(backend.received.stream().anyMatch(r -> r.func.equals("GetHotSearchGame")));
        assertEquals(97, page.hot.gameInfo[0].gameId);
        assertEquals(false, page.loading);
    }
}
