/*
 * Checks one round trip. The backend is primed with a FetchNotifyConcern answer holding one new
 * follower, the presenter's onCreate sends the request, and the view must receive that follower.
 * The test also decodes the request the backend received and checks its size field. setUp gets a
 * fresh backend from PresenterCalls for each test and tearDown stops it.
 */
package app.chat.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.protobuf.nano.MessageNano;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.proto.FetchNotifyConcernRequest;
import app.proto.FetchNotifyConcernResponse;
import app.proto.FollowUser;
import app.rpc.ext.PresenterCalls;
import backend.BackendStandIn;

/** Notice center, follow notices: the presenter fetches the follow notices and shows them. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class HistoryPresenterTest {
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = PresenterCalls.startBackend();
    }

    @After
    public void tearDown() {
        PresenterCalls.stopBackend(backend);
    }

    @Test
    public void followNoticesReachTheScreen() throws Exception {
        FetchNotifyConcernResponse answer = new FetchNotifyConcernResponse();
        FollowUser follower = new FollowUser();
        follower.nickname = "mars";
        answer.newConcerns = new FollowUser[] {follower};
        answer.concerns = new FollowUser[0];
        answer.total = 1;
        backend.answer(".system.SystemExtObj", "FetchNotifyConcern", 0, null, answer);
        // A one-element array lets the anonymous view store its result; it stays null until
        // showHistoryPage runs.
        final FollowUser[][] shown = new FollowUser[1][];
        HistoryPresenter presenter = new HistoryPresenter();
        presenter.attachView(new HistoryView() {
            @Override
            public void showHistoryPage(FollowUser[] newConcerns, FollowUser[] concerns, int total) {
                shown[0] = newConcerns;
            }

            @Override
            public void showError(String error) {
            }
        });

        presenter.onCreate();

        // The view is called asynchronously, so the test waits through awaitMain until shown[0] is
        // set instead of checking right away.
        assertTrue(PresenterCalls.awaitMain(() -> shown[0] != null));
        assertEquals("mars", shown[0][0].nickname);
        // received.get(0).req holds the encoded request bytes. mergeFrom decodes them, so this
        // checks that the presenter's first request carried a size of 20.
        assertEquals(20, MessageNano.mergeFrom(new FetchNotifyConcernRequest(), backend.received.get(0).req).size);
        presenter.onDestroy();
    }
}
