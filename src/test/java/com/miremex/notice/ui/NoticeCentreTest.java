/*
 * Follows the notice centre from the home hall's bell through to clearing all counts. With user 7
 * logged in, the backend is primed with unread counts per type and an empty NotifyRead answer. A
 * bare FragmentActivity hosts HomeFirstFragment, and a bell click starts the centre. The captured
 * intent is then built into a BaseListActivity. The counts must land in the like, reply and
 * official labels, and the system label, which has no count, must stay hidden. The read-all button
 * must then hide them all and send NotifyRead.
 */
package com.miremex.notice.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sd.modules.common.base.BaseListActivity;
import com.sd.modules.common.widget.CommonTitleBar;
import com.sd.modules.home.home_first.HomeFirstFragment;
import com.sd.modules.notice.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.proto.FetchNotifyNotReadResponse;
import app.proto.NotifyReadResponse;
import app.proto.TypeCountRequest;
import app.rpc.ext.PresenterCalls;
import app.service.ServiceLocator;
import app.user.UserService;
import backend.BackendStandIn;

/**
 * The home bell opens the notice centre, whose entries show the server's unread counts by
 * notice type; 全部已读 marks all read and clears them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class NoticeCentreTest {
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = PresenterCalls.startBackend();
        // Every test starts with user 7 logged in with a token, done before any screen is built.
        ServiceLocator.getService(UserService.class).getLoginManager().onLoginResult(1, "token-7", 7L, false);
    }

    @After
    public void tearDown() {
        PresenterCalls.stopBackend(backend);
    }

    /**
     * One unread entry: a notice type and its count.
     */
    private static TypeCountRequest count(int type, int count) {
        TypeCountRequest item = new TypeCountRequest();
        item.type = type;
        item.count = count;
        return item;
    }

    @Test
    public void bellShowsUnreadCountsAndReadAllClearsThem() throws Exception {
        FetchNotifyNotReadResponse unread = new FetchNotifyNotReadResponse();
        // Types 4, 3 and 1 carry 3, 2 and 1 unread, which the assertions expect in the like, reply
        // and official labels in that order. No entry is sent for the system label, so it must
        // stay GONE.
        unread.items = new TypeCountRequest[]{count(4, 3), count(3, 2), count(1, 1)};
        backend.answer(".system.SystemExtObj", "FetchNotifyNotRead", 0, null, unread);
        backend.answer(".system.SystemExtObj", "NotifyRead", 0, null, new NotifyReadResponse());

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeFirstFragment home = new HomeFirstFragment();
        // commitNow attaches the fragment and creates its view at once, so getView is not null on
        // the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        home.getView().findViewById(com.sd.modules.home.R.id.vHomeHallTopMsg).performClick();
        Intent centre = null;
        // The centre's start is looked up on the application's shadow, not the host's. Each of at
        // most 500 rounds sleeps 20 ms and advances the looper 100 ms.
        for (int i = 0; i < 500 && centre == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            centre = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(centre);
        BaseListActivity list = Robolectric.buildActivity(BaseListActivity.class, centre).setup().get();

        TextView like = list.findViewById(R.id.tvNoticeLikeNum);
        TextView reply = list.findViewById(R.id.tvNoticeReplyNum);
        TextView official = list.findViewById(R.id.tvNoticeOfficialNum);
        TextView system = list.findViewById(R.id.tvNoticeSystemNum);
        // The counts arrive from a backend call, so visibility is awaited first. Once like is
        // visible, the other labels are checked without further waiting.
        assertTrue(PresenterCalls.awaitMain(() -> like.getVisibility() == View.VISIBLE));
        assertEquals("3", like.getText().toString());
        assertEquals("2", reply.getText().toString());
        assertEquals("1", official.getText().toString());
        assertEquals(View.GONE, system.getVisibility());

        // The read-all action is the right-hand text of the CommonTitleBar found under the tvTitle
        // id.
        TextView readAll = ((CommonTitleBar) list.findViewById(com.sd.modules.common.R.id.tvTitle)).getRightTextView();
        assertEquals("全部已读", readAll.getText().toString());
        readAll.performClick();
        // After the click, like going GONE is awaited. reply and official are then checked
        // directly, since they are cleared with it.
        assertTrue(PresenterCalls.awaitMain(() -> like.getVisibility() == View.GONE));
        assertTrue(backend.received.stream().anyMatch(r -> "NotifyRead".equals(r.func)));
        assertEquals(View.GONE, reply.getVisibility());
        assertEquals(View.GONE, official.getVisibility());
    }
}
