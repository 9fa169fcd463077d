/*
 * Checks the news feed path from request to screen. An answer for GetArticleList is registered on
 * the backend, a HomeFeedPresenter with a recording view runs MessageListCoroutine in the
 * presenter's main scope, and the test polls until the view receives the list. It then checks both
 * ways: the title shown comes from the registered answer, and the recorded request carries the
 * page and size the coroutine was built with.
 */
package app.home.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.protobuf.nano.MessageNano;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.proto.ItemListResponse2;
import app.proto.MessageItem;
import app.proto.PageRequest;
import backend.BackendStandIn;
import app.rpc.ext.PresenterCalls;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/** The game news tab loads a page of articles and lists them. */
@RunWith(RobolectricTestRunner.class)
public class ArticleListTest {
    private BackendStandIn backend;

    /**
     * Records only showBanner and ignores the other callbacks, so a load that ends in an error
     * leaves shown null until the wait runs out.
     */
    static final class NewsPage implements HomeFeedView {
        /**
         * volatile so that a write from whichever thread calls showBanner is seen by the polling
         * loop.
         */
        volatile ItemListResponse2 shown;

        @Override public void onLoadFinished() { }
        @Override public void showBanner(ItemListResponse2 list) { shown = list; }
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
    public void articlesReachTheList() throws Exception {
        ItemListResponse2 answer = new ItemListResponse2();
        MessageItem article = new MessageItem();
        article.id = 5;
        article.title = "新游预告";
        answer.items = new MessageItem[]{article};
        answer.total = 1;
        // The reply is registered before the presenter starts, so the first GetArticleList call
        // already gets it.
        backend.answer(".lite.LiteExtObj", "GetArticleList", 0, null, answer);

        HomeFeedPresenter presenter = new HomeFeedPresenter();
        NewsPage page = new NewsPage();
        presenter.attachView(page);
        // The coroutine runs in the presenter's own main scope and the test does not wait on it
        // here; its constructor arguments 20 and 1 come back as the size and page checked at the
        // end.
        BuildersKt.launch(presenter.getMainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new MessageListCoroutine(presenter, 20, 1).run(continuation));
        // Polls for up to 15 s, draining the main looper every 10 ms so that posted work runs, and
        // stops as soon as showBanner has set shown.
        for (long end = System.currentTimeMillis() + 15000; page.shown == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertEquals("新游预告", page.shown.items[0].title);
        // Takes the first recorded GetArticleList call and decodes its raw bytes into a
        // PageRequest.
        PageRequest sent = MessageNano.mergeFrom(new PageRequest(), backend.received.stream().filter(r -> r.func.equals("GetArticleList")).findFirst().get().req);
        assertEquals(1, sent.page);
        assertEquals(20, sent.size);
    }
}
