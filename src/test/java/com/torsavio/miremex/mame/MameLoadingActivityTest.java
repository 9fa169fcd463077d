/*
 * Builds MameLoadingActivity for a GBA game (simulator type 3) and checks what it does once the
 * main looper is idle. It must have started VbaEmulatorActivity with the ROM's file name as
 * "romName" and stored the game in EmulatorConfig. setUp prepares what the activity needs without
 * the app's own start-up: MMKV storage, ARouter and the main-process flag.
 */
package com.torsavio.miremex.mame;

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
import com.torsavio.miremex.vba.VbaEmulatorActivity;

import app.common.util.ProcessTypeUtil;
import app.game.load.record.GameRecord;
import app.proto.GameInfo2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The launch route /mame/loading opens the emulator screen for the game's type (GBA here). */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
public class MameLoadingActivityTest {
    @Before
    public void setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        ARouter.init(RuntimeEnvironment.getApplication()); // the activities' base injects through ARouter
        ProcessTypeUtil.processType = 1; // main process, as the app's start sets it
    }

    @Test
    public void gbaGameOpensVbaEmulatorWithRomName() {
        GameInfo2 info = new GameInfo2();
        info.gameId = 9L;
        info.gameName = "pokemon";
        info.gamePath = "gba/roms/pokemon.gba";
        info.simulatorType = 3;
        // The GameRecord goes in the "data" extra with file index 0; the last segment of gamePath
        // is what becomes romName.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MameLoadingActivity.class)
                .putExtra("data", new GameRecord(info, 7L, "tok", "127.0.0.1:80", 1L, null))
                .putExtra("key_file_index", 0);

        MameLoadingActivity activity = Robolectric.buildActivity(MameLoadingActivity.class, intent).setup().get();
        // Drains the main looper's tasks so that any start the page posts has run before the next
        // started intent is read.
        ShadowLooper.idleMainLooper();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VbaEmulatorActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("pokemon.gba", started.getStringExtra("romName"));
        // The loading page stores the record it was given, so gameId 9 is read back from
        // EmulatorConfig.
        assertEquals(9L, EmulatorConfig.getJumpGameModel().gameId);
    }
}
