/*
 * Registers four privilege RPC answers, shows TelnoVioDialog in a bare FragmentActivity, and polls
 * the main looper until the claim button shows "领取今日奖励". It then clicks the button and polls the
 * fragment manager for a ReceiveStoneSuccessDialog. Both polls share one 15-second deadline, so a
 * slow first phase leaves less time for the second. The answers are registered before the dialog
 * is shown so they are in place for whatever requests it makes while loading.
 */
package app.telnovio.receive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.sd.modules.common.R;
import com.sd.modules.common.widget.telnovio.ReceiveStoneSuccessDialog;
import com.sd.modules.common.widget.telnovio.TelnoVioDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.proto.BonusConfig;
import app.proto.BonusInfo;
import app.proto.MemberInfo;
import app.proto.ReceiveStatus;
import app.rpc.ext.PresenterCalls;
import backend.BackendStandIn;

/**
 * Star stones: a supreme member claims today's stones from the stone dialog; the claim goes
 * to the backend, the button turns to "奖励已领取" and the success dialog shows the stones won.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class DailyStoneClaimTest {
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
     * Advances the main looper by 50 ms of simulated time, then sleeps 10 ms of real time so
     * backend threads can post their replies before the next round.
     */
    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Thread.sleep(10);
    }

    @Test
    public void todaysStonesAreClaimed() throws Exception {
        MemberInfo member = new MemberInfo();
        member.isSvip = true;
        backend.answer(".privilege.PrivilegeExtObj", "FetchVipInfo", 0, null, member);
        ReceiveStatus status = new ReceiveStatus();
        status.isReceive = true;
        backend.answer(".privilege.PrivilegeExtObj", "CheckBonusReceive", 0, null, status);
        BonusConfig config = new BonusConfig();
        config.isSvip = true;
        config.baseBonus = 10;
        backend.answer(".privilege.PrivilegeExtObj", "FetchStones", 0, null, config);
        BonusInfo bonus = new BonusInfo();
        // totalBonus 50 is what the success dialog must carry as stoneNum; additionalBonus is set
        // but not asserted.
        bonus.totalBonus = 50;
        bonus.additionalBonus = 5;
        backend.answer(".privilege.PrivilegeExtObj", "ReceiveStone", 0, null, bonus);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TelnoVioDialog dialog = new TelnoVioDialog();
        dialog.show(activity.getSupportFragmentManager(), "");
        long end = System.currentTimeMillis() + 15000;
        TextView claim = null;
        while (System.currentTimeMillis() < end) {
            idle();
            // getView stays null until the dialog's view exists, hence the guard; the loop leaves
            // early only once the button shows the ready text.
            claim = dialog.getView() == null ? null : dialog.getView().findViewById(R.id.tvGetTodayStone);
            if (claim != null && "领取今日奖励".contentEquals(claim.getText())) break;
        }
        assertNotNull(claim);
        claim.performClick();

        Fragment success = null;
        while (success == null && System.currentTimeMillis() < end) {
            idle();
            // Fragments are matched by type rather than by tag, and every fragment is rescanned
            // each round until the success dialog appears.
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof ReceiveStoneSuccessDialog) success = f;
            }
        }
        assertTrue(backend.received.stream().anyMatch(r -> r.func.equals("ReceiveStone")));
        assertNotNull(success);
        assertEquals(50L, success.getArguments().getLong("stoneNum"));
        // Read only after the success dialog exists, by which time the same button's label must
        // have changed.
        assertEquals("奖励已领取", claim.getText().toString());
    }
}
