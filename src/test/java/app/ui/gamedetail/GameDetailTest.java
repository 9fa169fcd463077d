/*
 * Drives GameDetailPresenter against a BackendStandIn served through PresenterCalls, with
 * DetailPage recording only what showHeader receives. The test registers the GetGameDetailInfo
 * answer, attaches the view and asks for game 77. It then idles the main looper until the header
 * arrives. Finally it checks both the request the backend decoded and the detail handed to the
 * view.
 */
package app.ui.gamedetail;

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

import app.proto.CommentMessage;
import app.proto.GameDetail;
import app.proto.GameInfo2;
import app.proto.GameInfoList;
import app.proto.GameResponse;
import app.proto.GameUserInfo;
import app.proto.HotCommentList;
import backend.BackendStandIn;
import app.rpc.ext.PresenterCalls;
import net.soltetix.RechargeRewardInfo;

/** The game detail presenter shows the detail that the backend answers for the game. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class GameDetailTest {
    private BackendStandIn backend;

    /**
     * Implements the whole view interface with no-ops except showHeader. header is volatile so
     * that the polling loop sees a write made on another thread.
     */
    static final class DetailPage implements GameDetailActivityView {
        volatile GameDetail header;

        @Override public void showHeader(GameDetail gameDetail) { header = gameDetail; }
        @Override public void getFavoriteOperation() { }
        @Override public void updateReplyLike() { }
        @Override public void showCollection(RechargeRewardInfo rechargeRewardInfo) { }
        @Override public void showRecommend(GameResponse gameResponse) { }
        @Override public void showBanner(CommentMessage commentMessage) { }
        @Override public void showPriceInfo(HotCommentList hotCommentList) { }
        @Override public void showTags(GameInfoList gameTagList) { }
        @Override public void showError() { }
        @Override public void showEmpty() { }
        @Override public void showTab(int number) { }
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
    public void detailPageShowsTheAnsweredGame() throws Exception {
        GameDetail answer = new GameDetail();
        answer.gameInfo = new GameInfo2();
        answer.gameInfo.gameId = 77;
        answer.description = "a fighting game";
        backend.answer(".game.GameExtObj", "GetGameDetailInfo", 0, null, answer);

        GameDetailPresenter presenter = new GameDetailPresenter();
        DetailPage page = new DetailPage();
        // The view is attached before the request, so the reply has a view to go to.
        presenter.attachView(page);
        presenter.getGameDetail(77);
        // Alternates idling the main looper, which runs posted callbacks, with a 10 ms real sleep
        // so the backend's reply can arrive. It stops once header is set or 15 s have passed.
        for (long end = System.currentTimeMillis() + 15000; page.header == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        // Decodes the first received request; gameId 77 shows that the argument to getGameDetail
        // reached the RPC.
        GameUserInfo sent = MessageNano.mergeFrom(new GameUserInfo(), backend.received.get(0).req);
        assertEquals(77, sent.gameId);
        assertEquals(77, page.header.gameInfo.gameId);
        assertEquals("a fighting game", page.header.description);
    }
}
