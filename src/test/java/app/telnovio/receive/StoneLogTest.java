/*
 * Opens the stone log through its ARouter path and follows the two activity starts that
 * Robolectric records. It then checks that the list screen asks FetchReceiveStoneLog for page 1 of
 * 20 and appends page 2 on load-more. page builds the answers, openNext turns the next started
 * Intent into a running activity, and lastRequest decodes the latest log request. Each answer is
 * registered before the action that triggers its request.
 */
package app.telnovio.receive;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.protobuf.nano.MessageNano;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sd.modules.common.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.proto.LogMessage;
import app.proto.PageRequest;
import app.proto.StoneRecord;
import app.rpc.ext.PresenterCalls;
import backend.BackendStandIn;

/**
 * Star stones: the stone dialog's 记录 route (/common/member/stone/log) opens the stone log in
 * the shared list screen; it loads the first page of 20 from the backend and the next page on
 * load-more.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class StoneLogTest {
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
     * Builds n records whose stone values run 10, 11, 12 and so on; row i therefore shows 10 + i,
     * which makes row 1 show "+11".
     */
    private static LogMessage page(int n) {
        LogMessage log = new LogMessage();
        log.log = new StoneRecord[n];
        for (int i = 0; i < n; i++) {
            log.log[i] = new StoneRecord();
            log.log[i].title = "每日矿石";
            log.log[i].stone = 10 + i;
        }
        return log;
    }

    /**
     * Polls up to 500 rounds, each a 20 ms real sleep plus 100 ms of looper time, for the next
     * Intent started on the application.
     */
    private static Activity openNext() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent next = null;
        for (int i = 0; i < 500 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(app).getNextStartedActivity();
        }
        // Builds whatever activity class the Intent names and passes the Intent itself, so the new
        // activity sees the same extras.
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    private PageRequest lastRequest() throws Exception {
        BackendStandIn.Received last = null;
        // Keeps the last matching entry, so after load-more this decodes the page 2 request rather
        // than the first one.
        for (BackendStandIn.Received r : backend.received) if (r.func.equals("FetchReceiveStoneLog")) last = r;
        return MessageNano.mergeFrom(new PageRequest(), last.req);
    }

    @Test
    public void stoneLogRouteListsTheClaims() throws Exception {
        backend.answer(".privilege.PrivilegeExtObj", "FetchReceiveStoneLog", 0, null, page(20));
        // greenChannel bypasses ARouter interceptors, so navigation goes straight to the route's
        // target.
        ARouter.getInstance().build("/common/member/stone/log").greenChannel().navigation(RuntimeEnvironment.getApplication());
        // The first started activity is built only so that it starts the second one, which holds
        // rvStoneLog.
        openNext();
        Activity list = openNext();
        RecyclerView rows = list.findViewById(R.id.rvStoneLog);
        // The awaitMain result is not asserted; the assertEquals below reports a wrong count
        // instead.
        PresenterCalls.awaitMain(() -> rows.getAdapter().getItemCount() == 20);

        assertEquals(20, rows.getAdapter().getItemCount());
        assertEquals(1, lastRequest().page);
        assertEquals(20, lastRequest().size);
        TextView stones = rows.getChildAt(1).findViewById(R.id.tvStoneLogNum);
        assertEquals("+11", stones.getText().toString());

        // Five records as page 2 take the adapter from 20 to 25 rows, showing that the page is
        // appended rather than replacing the first.
        backend.answer(".privilege.PrivilegeExtObj", "FetchReceiveStoneLog", 0, null, page(5));
        ((SmartRefreshLayout) list.findViewById(R.id.rlStoneLog)).autoLoadMore();
        PresenterCalls.awaitMain(() -> rows.getAdapter().getItemCount() == 25);

        assertEquals(25, rows.getAdapter().getItemCount());
        assertEquals(2, lastRequest().page);
    }
}
