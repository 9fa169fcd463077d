package com.torsavio.miremex.emulators.fceux;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mmkv.MMKV;
import com.torsavio.miremex.mame.MameLoadingActivity;
import com.torsavio.miremex.mame.helpers.RomsManager;

import app.common.util.ProcessTypeUtil;
import app.game.load.record.GameRecord;
import app.proto.GameInfo2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J16/J17: launching an NES game (simulator type 2) through /mame/loading opens the NES screen on its ROM. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
public class NesLaunchTest {
    @Before
    public void setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        ARouter.init(RuntimeEnvironment.getApplication());
        ProcessTypeUtil.processType = 1;
    }

    @Test
    public void nesGameOpensNesScreenOnItsRom() {
        GameInfo2 info = new GameInfo2();
        info.gameId = 12L;
        info.gameName = "contra";
        info.gamePath = "fc/roms/contra.nes";
        info.simulatorType = 2;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MameLoadingActivity.class)
                .putExtra("data", new GameRecord(info, 7L, "tok", "127.0.0.1:80", 1L, null))
                .putExtra("key_file_index", 0);

        MameLoadingActivity activity = Robolectric.buildActivity(MameLoadingActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(NesEmulatorActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(RomsManager.getFcRomDir() + "/contra.nes", started.getStringExtra("fc_dest"));
    }
}
