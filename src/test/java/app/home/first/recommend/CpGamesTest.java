/*
 * Drives CatalogEmptyPresenter's CP game load against a GetHomePageCPGameList answer holding one
 * video for game 12. The CpPage view records the list passed to showGroups. The test polls the
 * main looper until that list arrives or 15 seconds pass, then checks that the one item came
 * through with its game.
 */
package app.home.first.recommend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.proto.GameInfo2;
import app.proto.ItemList6;
import app.proto.VideoInfo;
import backend.BackendStandIn;
import app.rpc.ext.PresenterCalls;

/** The joint-operation page loads the CP games with their videos. */
@RunWith(RobolectricTestRunner.class)
public class CpGamesTest {
    private BackendStandIn backend;

    /**
     * Keeps the list passed to showGroups, and is volatile because the polling test thread reads
     * it.
     */
    static final class CpPage implements CatalogGroupView {
        volatile List<VideoInfo> groups;

        @Override public void showGroups(List<VideoInfo> groupList) { groups = groupList; }
        @Override public void noInternetConnection() { }
        @Override public void showError(String content) { }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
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
    public void cpGamesAreListed() throws Exception {
        VideoInfo video = new VideoInfo();
        video.game = new GameInfo2();
        video.game.gameId = 12;
        // The video URL is only carried in the answer. Neither the presenter's result nor the test
        // fetches it.
        video.video = "http://127.0.0.1/v.mp4";
        ItemList6 answer = new ItemList6();
        answer.items = new VideoInfo[]{video};
        backend.answer(".game.GameExtObj", "GetHomePageCPGameList", 0, null, answer);

        CatalogEmptyPresenter presenter = new CatalogEmptyPresenter();
        CpPage page = new CpPage();
        presenter.attachView(page);
        // This call starts the load by itself; the test makes no onCreate call.
        presenter.loadCpGameData();
        for (long end = System.currentTimeMillis() + 15000; page.groups == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        // If the deadline passed, groups is still null and this line throws rather than failing an
        // assertion.
        assertEquals(1, page.groups.size());
        assertEquals(12, page.groups.get(0).game.gameId);
    }
}
