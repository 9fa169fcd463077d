/*
 * Runs the recommend feed's loadData coroutine on RecommendPresenter's main scope. The banner call
 * fails and the module call returns three modules, one of an unknown type. The Feed view records
 * the list passed to showConversations. The test expects the feed to be shown even though the
 * banner call failed, with the unknown module left out and the other two kept in their original
 * order.
 */
package app.home.first.recommend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.proto.ContentItem;
import app.proto.ModuleList;
import backend.BackendStandIn;
import app.rpc.ext.PresenterCalls;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/** The recommend feed loads the home modules and shows the kinds it can draw. */
@RunWith(RobolectricTestRunner.class)
public class RecommendFeedTest {
    private BackendStandIn backend;

    /**
     * showHeader is ignored, so the banner result has no effect on what this view records.
     */
    static final class Feed implements RecommendView {
        volatile List<ContentItem> modules;

        @Override public void showHeader(View header) { }
        @Override public void showConversations(List<ContentItem> modules) { this.modules = modules; }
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

    private static ContentItem module(int type, String name) {
        ContentItem item = new ContentItem();
        item.type = type;
        item.name = name;
        return item;
    }

    @Test
    public void modulesOfKnownKindsAreShown() throws Exception {
        // GetBannerInfo is answered with status 1, the message "no banner" and no body, which
        // makes it fail. The modules must still be shown.
        backend.answer(".banner.BannerExtObj", "GetBannerInfo", 1, "no banner", (byte[]) null);
        ModuleList answer = new ModuleList();
        // Types 1 and 9 are expected to be kept and type 42 dropped. For example, the three
        // modules in, 1, 42 and 9, should come out as the two named 单游戏 and 推荐.
        answer.modules = new ContentItem[]{module(1, "单游戏"), module(42, "unknown"), module(9, "推荐")};
        backend.answer(".game.GameExtObj", "GetGameModules", 0, null, answer);

        RecommendPresenter presenter = new RecommendPresenter();
        Feed feed = new Feed();
        presenter.attachView(feed);
        // loadData is a top-level Kotlin suspend function, called through its file class. It is
        // launched on the presenter's main scope with the default start, so it begins as soon as
        // the main looper is idled.
        BuildersKt.launch(presenter.getMainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> RecommendLoadDataCoroutineKt.loadData(presenter, continuation));
        for (long end = System.currentTimeMillis() + 15000; feed.modules == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        // Three modules went in and two came out, which shows that the unknown type was left out.
        assertEquals(2, feed.modules.size());
        assertEquals("单游戏", feed.modules.get(0).name);
        assertEquals("推荐", feed.modules.get(1).name);
    }
}
