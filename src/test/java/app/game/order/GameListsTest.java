/*
 * Tests for the game-list features: GameDetailPresenter loads a user's created lists,
 * GameOrderDetailPresenter unfollows a list, and GameOrderDetailActivity opens a game's page. Each
 * test sets the backend's answer for one GameExtObj function before starting the code under test.
 * Presenter tests attach a small recording view and wait for its callback. The unfollow test needs
 * a GameOrderListPresenter created beforehand, so that its page can be refreshed by an unfollow
 * made from a different presenter.
 */
package app.game.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.protobuf.nano.MessageNano;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.BackendStandIn;
import app.rpc.ext.PresenterCalls;

import app.game.gameorder.detail.GameOrderDetailPresenter;
import app.proto.CollectionInfo;
import app.proto.EmptyResponse;
import app.proto.GameInfo2;
import app.proto.GameListResponse2;
import app.proto.GameOrderItem;
import app.proto.GameRoomInfo;
import app.proto.ItemList4;
import app.proto.UserGameRequest;
import app.proto.UserProfile;
import com.sd.modules.game.R;
import com.sd.modules.game.ui.game_detail.GameDetailActivity;
import com.sd.modules.game.ui.gameorder.detail.GameOrderDetailActivity;

/** A user's created game lists load from the backend into the list screen; unfollowing a list reloads the followed lists; a game of a list opens its page. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class GameListsTest {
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
     * Records the lists passed to showItems. The field is volatile because the test thread polls
     * it while the main looper is idled.
     */
    static final class ListsPage implements DetailListView {
        volatile GameRoomInfo[] lists;

        @Override public void showItems(GameRoomInfo[] items) { lists = items; }
        @Override public void onLoadFailed() { }
        @Override public void refresh() { }
        @Override public void noInternetConnection() { }
        @Override public void showError(String content) { }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
    }

    @Test
    public void createdListsAreShown() throws Exception {
        GameRoomInfo list = new GameRoomInfo();
        list.base = new CollectionInfo();
        list.base.collectionId = 66;
        list.base.collectionName = "favourites of 1995";
        ItemList4 answer = new ItemList4();
        answer.items = new GameRoomInfo[]{list};
        // GetUserCollections answers one list with id 66, which showItems must pass through
        // unchanged.
        backend.answer(".game.GameExtObj", "GetUserCollections", 0, null, answer);

        GameDetailPresenter presenter = new GameDetailPresenter();
        ListsPage page = new ListsPage();
        presenter.attachView(page);
        // From these arguments the sent request must carry type 1 and userId 5. The page size 20
        // is not checked.
        presenter.getGameOrderList(1, 20, 1, 5L);
        for (long end = System.currentTimeMillis() + 15000; page.lists == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        // The first recorded request is decoded, since this is the only call the test makes.
        UserGameRequest sent = MessageNano.mergeFrom(new UserGameRequest(), backend.received.get(0).req);
        assertEquals(1, sent.type);
        assertEquals(5L, sent.userId);
        assertEquals(1, page.lists.length);
        assertEquals("favourites of 1995", page.lists[0].base.collectionName);
    }

    /**
     * Records whether refresh was called, which is how this test sees the followed lists being
     * reloaded.
     */
    static final class FollowedPage implements DetailView {
        volatile boolean reloaded;

        @Override public void showItems(GameRoomInfo[] followedOrders, GameRoomInfo[] moreOrders) { }
        @Override public void showEmpty() { }
        @Override public void setLoading(boolean hasMore) { }
        @Override public void refresh() { reloaded = true; }
        @Override public void noInternetConnection() { }
        @Override public void showError(String content) { }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
    }

    @Test
    public void unfollowingReloadsTheFollowedLists() throws Exception {
        backend.answer(".game.GameExtObj", "CollectionFollowOp", 0, null, new EmptyResponse());
        GameOrderListPresenter lists = new GameOrderListPresenter();
        FollowedPage page = new FollowedPage();
        lists.attachView(page);
        // onCreate must run before the unfollow. The refresh is expected on this page even though
        // the unfollow goes through a separate GameOrderDetailPresenter.
        lists.onCreate();

        // Unfollows collection 66 with op 2, and the backend answers with an empty response.
        new GameOrderDetailPresenter().updateFollowCollection(66L, 2);
        boolean reloaded = PresenterCalls.awaitMain(() -> page.reloaded);
        // onDestroy runs before the assertion, so the presenter is torn down even when the refresh
        // never came.
        lists.onDestroy();

        assertTrue(reloaded);
    }

    @Test
    public void aGameOfAListOpensItsPage() throws Exception {
        GameListResponse2 answer = new GameListResponse2();
        answer.header = new UserProfile();
        answer.header.base = new CollectionInfo();
        GameOrderItem item = new GameOrderItem();
        item.base = new GameInfo2();
        item.base.gameId = 77;
        answer.games = new GameOrderItem[]{item};
        // The detail answer holds one game, 77. Clicking its row must open that game's page.
        backend.answer(".game.GameExtObj", "GetUserCollectionDetail", 0, null, answer);

        GameOrderDetailActivity detail = Robolectric.buildActivity(GameOrderDetailActivity.class,
                new Intent().putExtra("GAME_ORDER_ID", 66L)).setup().get();
        RecyclerView games = detail.findViewById(R.id.recyclerView);
        // Clicking is possible only once the recycler view has bound its single row.
        assertTrue(PresenterCalls.awaitMain(() -> games.getChildCount() == 1));
        games.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // getNextStartedActivity returns the intent of an activity the app started. If nothing was
        // started it returns null, and the component lookup then fails.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(77L, opened.getLongExtra("gameId", 0));
    }
}
