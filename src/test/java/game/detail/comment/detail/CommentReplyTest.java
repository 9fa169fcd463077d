package game.detail.comment.detail;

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

import backend.BackendStandIn;
import app.rpc.ext.PresenterCalls;

import app.proto.CommentItem;
import app.proto.CommentMessage;
import app.proto.CommentPage2;
import app.proto.GameCommentMessage;

/** J11: a reply written on a comment reaches the backend, and the posted comment comes back to the page. */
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
}
