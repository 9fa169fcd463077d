package com.sd.modules.home.home_first;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.protobuf.nano.MessageNano;
import com.sd.modules.home.R;
import com.sd.modules.home.home_first.adapter.HomeClassifyHeaderEmulatorAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.proto.ContentItem;
import app.proto.GameInfo2;
import app.proto.GameInfoList;
import app.proto.HomeGameListReqMessage;
import app.proto.ModuleList;
import app.proto.SimulatorInfo;
import app.proto.TagInfo;
import app.proto.TagInfoList;
import app.rpc.ext.PresenterCalls;
import backend.BackendStandIn;

/** An emulator tile of the feed turns the home tab to its classify page with that emulator chosen. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class EmulatorTileTest {
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = PresenterCalls.startBackend();
    }

    @After
    public void tearDown() {
        PresenterCalls.stopBackend(backend);
    }

    /**
     * Builds a SimulatorInfo with only type and name set; types 1 and 2 sit at positions 0 and 1,
     * so position and type differ by one and the assertions can tell them apart.
     */
    private static SimulatorInfo emulator(int type, String name) {
        SimulatorInfo info = new SimulatorInfo();
        info.type = type;
        info.name = name;
        return info;
    }

    @Test
    public void tileTapShowsClassifyPageWithThatEmulator() throws Exception {
        ContentItem tiles = new ContentItem();
        tiles.type = 8;
        tiles.name = "模拟器专区";
        // These two emulators become the two children of vGameSimulatorRcy that the wait below
        // counts.
        tiles.simulatorInfos = new SimulatorInfo[]{emulator(1, "街机"), emulator(2, "FC")};
        ModuleList modules = new ModuleList();
        modules.modules = new ContentItem[]{tiles};
        // The banner call answers with a nonzero code, a message and no body, so the feed must
        // still load its modules without a banner.
        backend.answer(".banner.BannerExtObj", "GetBannerInfo", 1, "no banner", (byte[]) null);
        backend.answer(".game.GameExtObj", "GetGameModules", 0, null, modules);
        TagInfoList tags = new TagInfoList();
        tags.simulatorInfos = new SimulatorInfo[]{emulator(1, "街机"), emulator(2, "FC")};
        TagInfo fight = new TagInfo();
        fight.tagId = 3;
        fight.tagName = "格斗";
        tags.tagInfos = new TagInfo[]{fight};
        backend.answer(".game.GameExtObj", "GetAllGameTags", 0, null, tags);
        GameInfo2 game = new GameInfo2();
        game.gameName = "魂斗罗";
        GameInfoList games = new GameInfoList();
        games.gameInfos = new GameInfo2[]{game};
        backend.answer(".game.GameExtObj", "GetGamesByTags", 0, null, games);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeFirstFragment home = new HomeFirstFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        RecyclerView[] row = new RecyclerView[1];
        RecyclerView[] strip = new RecyclerView[1];
        // Waits until the row has both tiles laid out and the classify strip's adapter holds both
        // emulators; clicking earlier could find no child at index 1 or an empty strip.
        assertTrue(PresenterCalls.awaitMain(() -> (row[0] = home.getView().findViewById(R.id.vGameSimulatorRcy)) != null
                && row[0].getChildCount() == 2 && (strip[0] = home.getView().findViewById(R.id.rvClassifyEmulator)) != null
                && strip[0].getAdapter().getItemCount() == 2));

        // Child 1 is the FC tile, type 2.
        row[0].getChildAt(1).performClick();

        ViewPager pager = home.getView().findViewById(R.id.vHomeFirstVp);
        // The count reaching 2 shows the tap caused one more GetGamesByTags request beyond the
        // earlier one.
        assertTrue(PresenterCalls.awaitMain(() -> backend.received.stream().filter(r -> "GetGamesByTags".equals(r.func)).count() == 2));
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, ((HomeClassifyHeaderEmulatorAdapter) strip[0].getAdapter()).selectedPosition);
        // reduce keeps the last matching request, the one the tap sent, whose simulatorType must
        // be the tapped tile's type 2.
        HomeGameListReqMessage sent = MessageNano.mergeFrom(new HomeGameListReqMessage(), backend.received.stream()
                .filter(r -> "GetGamesByTags".equals(r.func)).reduce((first, second) -> second).get().req);
        assertEquals(2, sent.simulatorType);
        RecyclerView grid = home.getView().findViewById(R.id.rvHomeClassifyGame);
        assertTrue(PresenterCalls.awaitMain(() -> grid.getAdapter().getItemCount() == 1));
    }
}
