package leaderboard.presenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.protobuf.nano.MessageNano;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.proto.RankQuery;
import app.proto.RankingList;
import app.proto.UserRank;
import backend.BackendStandIn;
import app.rpc.ext.PresenterCalls;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/** The celebrities board asks the server for the user ranking and shows the page it gets. */
@RunWith(RobolectricTestRunner.class)
public class CelebritiesRankingTest {
    private BackendStandIn backend;

    static final class Board implements LeaderBoardView {
        volatile int page = -1;
        volatile RankingList list;

        @Override public void onRefresh() { }
        @Override public void showOrder(int gameId, RankingList list) { this.page = gameId; this.list = list; }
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
    public void rankingPageReachesTheBoard() throws Exception {
        RankingList answer = new RankingList();
        UserRank first = new UserRank();
        first.rank = 1;
        first.value = 990;
        answer.rankings = new UserRank[]{first};
        backend.answer(".system.SystemExtObj", "GetUserRanked", 0, null, answer);

        LeaderBoardPresenter presenter = new LeaderBoardPresenter();
        Board board = new Board();
        presenter.attachView(board);
        BuildersKt.launch(presenter.getMainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new LoadRankingsBlock(presenter, 1, 20).run(continuation));
        for (long end = System.currentTimeMillis() + 15000; board.list == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertEquals(1, board.page);
        assertEquals(990, board.list.rankings[0].value);
        RankQuery sent = MessageNano.mergeFrom(new RankQuery(), backend.received.stream().filter(r -> r.func.equals("GetUserRanked")).findFirst().get().req);
        assertEquals(2, sent.rankType);
        assertEquals(20, sent.size);
    }
}
