/*
 * Drives ICollectPresenter, which loads the favorite games, against a backend answer for
 * FetchFavoriteGames. A recording GoodsListView keeps the list passed to showList. The test polls
 * the main looper until showList has run or 15 seconds pass, then checks the page number sent and
 * the games shown. All other view callbacks are no-ops, so an empty result or an error would show
 * up only as a timeout and a null list.
 */
package app.goods.list;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.protobuf.nano.MessageNano;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.BackendStandIn;
import app.rpc.ext.PresenterCalls;

import android.view.View;

import app.proto.GameInfo2;
import app.proto.PageRequest;

/** "My collection" lists the favorite games the backend answers for the page asked. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class FavoriteGamesTest {
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = PresenterCalls.serveBackend();
    }

    @After
    public void tearDown() {
        PresenterCalls.stopBackend(backend);
    }

    /**
     * Only showList stores anything; the showEmpty and showError overloads are ignored.
     */
    static final class CollectPage implements GoodsListView {
        volatile GameInfo2[] games;

        @Override public void showList(GameInfo2[] data) { games = data; }
        @Override public void showEmpty(String tips) { }
        @Override public void showEmpty(int pageNum, String tips) { }
        @Override public void showEmpty(int pageNum) { }
        @Override public void finishLoadMore() { }
        @Override public void showError(String content, int pageNum) { }
        @Override public void onItemClick(View view, int position) { }
        @Override public void onItemLongClick(View view, int position) { }
        @Override public void noInternetConnection() { }
        @Override public void showError(String content) { }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
    }

    @Test
    public void favoriteGamesAreListed() throws Exception {
        app.proto.GameList2 answer = new app.proto.GameList2();
        GameInfo2 game = new GameInfo2();
        game.gameId = 31;
        answer.gameInfos = new GameInfo2[]{game};
        // total is set to 1 to match the single game in the answer.
        answer.total = 1;
        backend.answer(".game.GameExtObj", "FetchFavoriteGames", 0, null, answer);

        ICollectPresenter presenter = new ICollectPresenter();
        CollectPage page = new CollectPage();
        presenter.attachView(page);
        // Asks for page 2, which must appear unchanged as page in the decoded PageRequest.
        presenter.getData(2);
        for (long end = System.currentTimeMillis() + 15000; page.games == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        // The first recorded request is the favorites fetch, since nothing else calls the backend
        // in this test.
        PageRequest sent = MessageNano.mergeFrom(new PageRequest(), backend.received.get(0).req);
        assertEquals(2, sent.page);
        // If the deadline passed without showList, games is still null and this line throws.
        assertEquals(1, page.games.length);
        assertEquals(31, page.games[0].gameId);
    }
}
