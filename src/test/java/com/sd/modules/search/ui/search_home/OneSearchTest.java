package com.sd.modules.search.ui.search_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;

import com.example.search.R;
import com.sd.modules.search.ui.search_home.game.SearchGameChildFragment;
import com.sd.modules.search.ui.search_home.user.SearchUserChildFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.proto.Game;
import app.proto.GameInfo2;
import app.proto.GameListResponse3;
import app.proto.RecordList;
import app.proto.RoomSnapshot;
import app.proto.UserOnlineInfo;
import app.rpc.ext.PresenterCalls;
import backend.BackendStandIn;

import java.time.Duration;

/** One search goes out once, and its answer shows in both the games and the users tab. */
@RunWith(RobolectricTestRunner.class)
public class OneSearchTest {
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = PresenterCalls.serveBackend();
    }

    @After
    public void tearDown() {
        PresenterCalls.stopBackend(backend);
    }

    @Test
    public void oneRequestShownInBothTabs() throws Exception {
        RoomSnapshot answer = new RoomSnapshot();
        Game game = new Game();
        game.gameInfo = new GameInfo2();
        game.gameInfo.gameName = "拳皇97";
        answer.gameInfos = new GameListResponse3();
        answer.gameInfos.games = new Game[]{game};
        UserOnlineInfo user = new UserOnlineInfo();
        user.nickname = "拳皇玩家";
        answer.userInfos = new RecordList();
        answer.userInfos.infos = new UserOnlineInfo[]{user};
        backend.answer(".search.SearchExtObj", "GetMainSearchInfo", 0, null, answer);

        SearchHomeActivity search = Robolectric.buildActivity(SearchHomeActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.vSearchEdit)).setText("拳皇");
        // the search goes out a second after the last keystroke
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        FragmentManager tabs = search.getSupportFragmentManager();
        // The fragments are taken in manager order as games then users, and the casts fail the
        // test if that order differs; the wait also needs both adapters filled, since the answer
        // arrives after the request.
        assertTrue(PresenterCalls.awaitMain(() -> tabs.getFragments().size() == 2
                && ((SearchGameChildFragment) tabs.getFragments().get(0)).adapter.getItemCount() == 1
                && ((SearchUserChildFragment) tabs.getFragments().get(1)).adapter.getItemCount() == 1));

        SearchGameChildFragment games = (SearchGameChildFragment) tabs.getFragments().get(0);
        SearchUserChildFragment users = (SearchUserChildFragment) tabs.getFragments().get(1);
        assertEquals("拳皇97", games.adapter.getItem(0).gameInfo.gameName);
        assertEquals("拳皇玩家", users.adapter.getItem(0).nickname);
        // Exactly one request: a second would mean a tab or a repeated keystroke sent a search of
        // its own.
        assertEquals(1, backend.received.stream().filter(r -> r.func.equals("GetMainSearchInfo")).count());
    }
}
