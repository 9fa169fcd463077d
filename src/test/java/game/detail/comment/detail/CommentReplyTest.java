package game.detail.comment.detail;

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

import app.proto.CommentItem;
import app.proto.CommentMessage;
import app.proto.CommentPage;
import app.proto.CommentPage2;
import app.proto.CommentThread;
import app.proto.GameCommentMessage;
import com.sd.modules.game.R;
import com.sd.modules.game.ui.game_detail.comment.GameDetailCommentActivity;

/** A game's comments screen lists the answered threads; a reply written on a comment reaches the backend, and the posted comment comes back to the page. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CommentReplyTest {
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = PresenterCalls.serveBackend();
    }

    @After
    public void tearDown() {
        PresenterCalls.stopBackend(backend);
    }

    static final class ThreadPage implements LiveDetailView {
        volatile CommentMessage posted;

        @Override public void showBanner(CommentMessage data) { posted = data; }
        @Override public void showTitle(CommentPage2 response) { }
        @Override public void refreshDetail() { }
        @Override public void selectItem(int position) { }
        @Override public void noInternetConnection() { }
        @Override public void showError(String content) { }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
    }

    @Test
    public void replyReachesTheBackend() throws Exception {
        CommentMessage answer = new CommentMessage();
        answer.comment = new CommentItem();
        answer.comment.commentId = 501;
        answer.comment.content = "me too";
        backend.answer(".game.GameExtObj", "PostComment", 0, null, answer);

        GameDetailCommentDetailPresenter presenter = new GameDetailCommentDetailPresenter();
        ThreadPage page = new ThreadPage();
        presenter.attachView(page);
        presenter.postComments("me too", 9L, 400L, 450L, 12L);
        for (long end = System.currentTimeMillis() + 15000; page.posted == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertEquals("PostComment", backend.received.get(0).func);
        GameCommentMessage sent = MessageNano.mergeFrom(new GameCommentMessage(), backend.received.get(0).req);
        assertEquals("me too", sent.content);
        assertEquals(9L, sent.gameId);
        assertEquals(400L, sent.replyId);
        assertEquals(450L, sent.repliedCommentId);
        assertEquals(12L, sent.repliedUserId);
        assertEquals(501, page.posted.comment.commentId);
    }

    @Test
    public void allCommentsShowTheAnsweredThreads() throws Exception {
        CommentPage answer = new CommentPage();
        answer.comments = new CommentThread[]{new CommentThread(), new CommentThread()};
        for (int i = 0; i < 2; i++) {
            answer.comments[i].comment = new CommentItem();
            answer.comments[i].comment.commentId = 501 + i;
            answer.comments[i].comment.status = 1;
            answer.comments[i].comment.content = "comment " + i;
        }
        backend.answer(".game.GameExtObj", "GetComments", 0, null, answer);

        GameDetailCommentActivity screen = Robolectric.buildActivity(GameDetailCommentActivity.class,
                new Intent().putExtra("gameId", 9L)).setup().get();
        RecyclerView list = screen.findViewById(R.id.vCommentRcy);

        // both threads are in the list, and it has room to show them
        assertTrue(PresenterCalls.awaitMain(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() > 0));
    }
}
