/*
 * Tests for the game picker. The first drives OrderPresenter with a recording view and checks both
 * the request and the categories shown. The second opens GameTypeListActivity with a select_type
 * extra, waits for its one category row, taps it and expects the activity to finish. Both answer
 * GetLobbyCategories on the backend before the code under test starts.
 */
package app.game.typelist;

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
import org.robolectric.annotation.Config;

import backend.BackendStandIn;
import app.rpc.ext.PresenterCalls;

import com.sd.modules.game.R;
import com.sd.modules.game.ui.game_type_list.GameTypeListActivity;
import com.sd.modules.game.widget.GameTypeItem;

import app.proto.CatList;
import app.proto.CategoryInfo;
import app.proto.GameBrief;
import app.proto.GameInfo4;

/** The game picker lists the lobby categories the backend answers for its select type; "all games" is picked with a tap. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class GamePickerTest {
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
     * Stores the categories passed to showOrders. The test polls this volatile field from its own
     * thread.
     */
    static final class PickerPage implements OrderView {
        volatile CategoryInfo[] categories;

        @Override public void showOrders(CategoryInfo[] found) { categories = found; }
        @Override public void showGames(GameBrief[] games, long catId, GameTypeItem view) { }
        @Override public void noInternetConnection() { }
        @Override public void showError(String content) { }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
    }

    @Test
    public void categoriesAreListed() throws Exception {
        CategoryInfo fighting = new CategoryInfo();
        fighting.catId = 3;
        fighting.name = "fighting";
        CatList answer = new CatList();
        answer.cats = new CategoryInfo[]{fighting};
        backend.answer(".game.GameExtObj", "GetLobbyCategories", 0, null, answer);

        // The 2 passed to the constructor is expected as the type in the GameInfo4 request.
        OrderPresenter presenter = new OrderPresenter(2);
        PickerPage page = new PickerPage();
        presenter.attachView(page);
        // onCreate is the only call that can start the load, because the test calls nothing else
        // before it waits.
        presenter.onCreate();
        for (long end = System.currentTimeMillis() + 15000; page.categories == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The presenter is destroyed only after the wait, so a late answer can still reach the
        // page first.
        presenter.onDestroy();

        GameInfo4 sent = MessageNano.mergeFrom(new GameInfo4(), backend.received.get(0).req);
        assertEquals(2, sent.type);
        assertEquals("fighting", page.categories[0].name);
    }

    @Test
    public void tappingAllGamesPicksThemAndClosesThePicker() throws Exception {
        CategoryInfo all = new CategoryInfo();
        all.catId = 0;
        all.name = "all games";
        all.cover = "";
        CatList answer = new CatList();
        answer.cats = new CategoryInfo[]{all};
        backend.answer(".game.GameExtObj", "GetLobbyCategories", 0, null, answer);

        GameTypeListActivity picker = Robolectric.buildActivity(GameTypeListActivity.class,
                new Intent().putExtra("select_type", 2)).setup().get();
        RecyclerView rows = picker.findViewById(R.id.rvGameType);
        // The answer has one category, so one row means the list is bound and can be tapped.
        assertTrue(PresenterCalls.awaitMain(() -> rows.getChildCount() == 1));
        // The click goes to the clItem view inside the row, not to the row view itself.
        rows.getChildAt(0).findViewById(R.id.clItem).performClick();

        // isFinishing is true once the activity has called finish, which the tap must trigger at
        // once without a looper idle.
        assertTrue(picker.isFinishing());
    }
}
