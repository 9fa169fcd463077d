package app.game.order;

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

import app.proto.CollectionInfo;
import app.proto.GameRoomInfo;
import app.proto.ItemList4;
import app.proto.UserGameRequest;

/** J12: a user's created game lists load from the backend into the list screen. */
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
        backend.answer(".game.GameExtObj", "GetUserCollections", 0, null, answer);

        GameDetailPresenter presenter = new GameDetailPresenter();
        ListsPage page = new ListsPage();
        presenter.attachView(page);
        presenter.getGameOrderList(1, 20, 1, 5L);
        for (long end = System.currentTimeMillis() + 15000; page.lists == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        UserGameRequest sent = MessageNano.mergeFrom(new UserGameRequest(), backend.received.get(0).req);
        assertEquals(1, sent.type);
        assertEquals(5L, sent.userId);
        assertEquals(1, page.lists.length);
        assertEquals("favourites of 1995", page.lists[0].base.collectionName);
    }
}
