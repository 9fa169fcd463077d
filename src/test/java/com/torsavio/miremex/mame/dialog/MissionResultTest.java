package com.torsavio.miremex.mame.dialog;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.sd.modules.common.base.bean.UserVerifiedInfoBean;
import androidx.fragment.app.FragmentActivity;
import com.torsavio.miremex.mame.fragment.EmulatorUIFragment;
import com.torsavio.miremex.mame.EmulatorConfig;
import com.torsavio.miremex.mame.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.game.load.record.GameRecord;
import app.proto.GameInfo2;
import app.rpc.ext.PresenterCalls;
import backend.BackendStandIn;

/**
 * When the server pushes a mission's result (500055) during play, the in-game screen shows the
 * ranks (a rank of 0 as not ranked) and the run's and the best times.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MissionResultTest {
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
    public void missionResultPushShowsRanksAndTimes() throws Exception {
        GameInfo2 info = new GameInfo2();
        info.gameId = 12L;
        info.gameName = "contra";
        info.simulatorType = 2;
        GameRecord record = new GameRecord(info, 7L, "tok", "127.0.0.1:80", 1L, 0);
        // The same record is set as the jump game model and passed as the intent's data extra,
        // both before the activity is built.
        EmulatorConfig.setJumpGameModel(record);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentActivity.class)
                .putExtra("data", record)
                .putExtra("user_verified_info", new UserVerifiedInfoBean(true, "Ann", "1", 30, 0L));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class, intent).setup().get();
        // commitNow attaches the fragment and builds its view synchronously, so it is in place
        // before the broadcast is sent.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new EmulatorUIFragment()).commitNow();
        // Limited to the app's own package, with cmd_id 500055 and the result as a JSON string in
        // data.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.torsavio.miremex.mars.push.BROADCAST")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("cmd_id", 500055)
                .putExtra("data", "{\"activityRank\":0,\"totalRank\":3,\"bestPassTime\":61000,\"missionResult\":{\"totalCost\":75000}}"));
        Fragment[] shown = new Fragment[1];
        // The dialog is found by the simple name of its class, and its view is awaited as well,
        // since the dialog can be attached before its view exists.
        PresenterCalls.awaitMain(() -> (shown[0] = activity.getSupportFragmentManager()
                .findFragmentByTag(MissionResultDialog.class.getSimpleName())) != null && shown[0].getView() != null);

        // An activityRank of 0 is shown as the not-ranked text instead of a number.
        assertEquals("未上榜", ((TextView) shown[0].requireView().findViewById(R.id.vMissionResultActRank)).getText().toString());
        // totalRank 3 is shown as 第3名.
        assertEquals("第3名", ((TextView) shown[0].requireView().findViewById(R.id.vMissionResultTotalRank)).getText().toString());
        // totalCost 75000 ms is 75 s, so it reads 01:15 as minutes:seconds.
        assertEquals("01:15", ((TextView) shown[0].requireView().findViewById(R.id.vMissionResultSelfRecord)).getText().toString());
        // bestPassTime 61000 ms is 61 s, so it reads 01:01 after the prefix.
        assertEquals("最佳纪录：01:01", ((TextView) shown[0].requireView().findViewById(R.id.vMissionResultFirstRecord)).getText().toString());
    }
}
