package com.sd.modules.leaderboard.hot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.protobuf.nano.MessageNano;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

import app.fragment.nav.FragmentNameProvider;
import app.proto.GameInfo2;
import app.proto.GameRankInfo;
import app.proto.RankList;
import app.proto.RankQuery;
import app.proto.SimulatorInfo;
import app.proto.TagInfoList;
import app.rpc.ext.PresenterCalls;
import app.service.ServiceLocator;
import backend.BackendStandIn;
import leaderboard.model.OrderStatus;

/**
 * The 排行 tab's hot-game board shows the simulator strip ("全部" first) and the ranked games;
 * picking a simulator reloads the board for that simulator type.
 */
@RunWith(RobolectricTestRunner.class)
public class HotBoardFilterTest {
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = PresenterCalls.serveBackend();
    }

    @After
    public void tearDown() {
        PresenterCalls.stopBackend(backend);
    }

    private List<RankQuery> rankQueries() throws Exception {
        List<BackendStandIn.Received> got = backend.received.stream()
                .filter(r -> r.func.equals("GetGameRanked")).collect(Collectors.toList());
        java.util.ArrayList<RankQuery> out = new java.util.ArrayList<>();
        for (BackendStandIn.Received r : got) out.add(MessageNano.mergeFrom(new RankQuery(), r.req));
        return out;
    }

    @Test
    public void boardShowsRanksAndSimulatorPickFilters() throws Exception {
        SimulatorInfo gba = new SimulatorInfo();
        gba.type = 3;
        gba.name = "GBA";
        TagInfoList tags = new TagInfoList();
        // Only one simulator is answered, yet the strip holds two entries because 全部 is put in
        // front, leaving GBA at position 1.
        tags.simulatorInfos = new SimulatorInfo[]{gba};
        backend.answer(".game.GameExtObj", "GetAllGameTags", 0, null, tags);
        GameRankInfo first = new GameRankInfo();
        first.rank = 1;
        first.game = new GameInfo2();
        first.game.gameId = 42;
        first.game.gameName = "Metal Slug";
        RankList ranks = new RankList();
        ranks.rankings = new GameRankInfo[]{first};
        backend.answer(".system.SystemExtObj", "GetGameRanked", 0, null, ranks);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        String name = ServiceLocator.get(FragmentNameProvider.class).getLeaderBoardFName();
        Fragment tab = (Fragment) Class.forName(name).getDeclaredConstructor().newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // The hot board is a child fragment of the tab, found by type; get() fails the test if
        // none is there.
        HotFragment hot = (HotFragment) tab.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HotFragment).findFirst().get();

        // Both adapters fill from separate requests, so the wait covers both before any assertion
        // reads them.
        assertTrue(PresenterCalls.awaitMain(() -> hot.hotAdapter.getData().size() == 1 && hot.simulatorAdapter.getData().size() == 2));
        assertEquals("全部", ((SimulatorInfo) hot.simulatorAdapter.getData().get(0)).name);
        assertEquals(42, ((OrderStatus) hot.hotAdapter.getData().get(0)).status.gameId);
        assertEquals(5, rankQueries().get(0).rankType);
        assertEquals(0, rankQueries().get(0).simulatorType);

        // Calls the strip's click listener directly with position 1, the GBA entry, instead of
        // tapping a view.
        hot.simulatorAdapter.getOnItemClickListener().onItemClick(hot.simulatorAdapter, hot.getView(), 1);
        // rankQueries can throw from mergeFrom and the wait condition is a lambda, so an exception
        // counts as false and polling goes on.
        assertTrue(PresenterCalls.awaitMain(() -> {
            try {
                return rankQueries().size() == 2;
            } catch (Exception e) {
                return false;
            }
        }));
        // Position 1 maps to GBA's type 3, so the second request carries 3 where the first carried
        // 0 for 全部.
        assertEquals(3, rankQueries().get(1).simulatorType);
        assertEquals(1, hot.simulatorAdapter.selectedPosition);
    }
}
