package common.report;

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

import androidx.fragment.app.FragmentActivity;

import org.robolectric.Robolectric;

import com.sd.modules.common.report.ReportDetailDialog;
import com.sd.modules.common.report.ReportDialog;

import app.proto.CommentItem;
import app.proto.EmptyReply;
import app.proto.InformUserRequest;

/** Reporting a comment with a reason sends the report to the backend. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ReportTest {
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
    public void reportReachesTheBackend() throws Exception {
        backend.answer(".system.SystemExtObj", "InformUser", 0, null, new EmptyReply());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommentItem comment = new CommentItem();
        comment.commentId = 808;
        comment.userId = 91;
        comment.content = "spam spam";

        new ReportClickListener(activity, comment, 3).onReport(null, new ReportDialog(), comment);
        shadowOf(Looper.getMainLooper()).idle();
        ReportDetailDialog reasons = (ReportDetailDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(ReportDetailDialog.class.getSimpleName());
        reasons.listener.onClick(null, 2, reasons, reasons.report);
        for (long end = System.currentTimeMillis() + 15000; backend.received.isEmpty() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertEquals("InformUser", backend.received.get(0).func);
        InformUserRequest sent = MessageNano.mergeFrom(new InformUserRequest(), backend.received.get(0).req);
        assertEquals(2, sent.informType);
        assertEquals(808L, sent.targetId);
        assertEquals(91L, sent.userId);
        assertEquals(3, sent.violateType);
    }
}
