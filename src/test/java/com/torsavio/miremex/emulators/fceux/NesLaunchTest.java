/*
 * Launches an NES game (simulator type 2) with a cloud-save URL and follows it through three
 * screens. The launch callback starts MameLoadingActivity. The loading page downloads the save and
 * starts NesEmulatorActivity on the ROM file. The emulator's JNI Bridge then reports which state
 * file it loaded. setUp signs in uid 7 and answers FetchGameOnlineInfo for the in-game UI. The
 * test writes the ROM and the save itself; the save body is the ROM path plus a number, served
 * from the backend's object store.
 */
package com.torsavio.miremex.emulators.fceux;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.sd.modules.common.base.bean.UserVerifiedInfoBean;
import com.torsavio.miremex.emulators.fceux.jni.Bridge;
import com.torsavio.miremex.mame.MameLoadingActivity;
import com.torsavio.miremex.mame.helpers.RomsManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.game.load.MameLoadCallback;
import app.proto.FetchGameOnlineInfoResponse;
import app.proto.GameInfo2;
import app.proto.LotteryState;
import app.rpc.ext.PresenterCalls;
import app.service.ServiceLocator;
import app.user.UserService;
import backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An NES game (simulator type 2) launched with a chosen cloud save, as the start dialog's
 * save list hands it to the launch: the loading page downloads the save into the slot the save's index
 * names, opens the NES screen on the game's ROM, and the NES core starts from that slot's file.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class NesLaunchTest {
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = PresenterCalls.startBackend();
        ServiceLocator.getService(UserService.class).getLoginManager().onLoginResult(1, "token-7", 7L, false);
        // the in-game UI of a signed-in player asks for the online award
        FetchGameOnlineInfoResponse online = new FetchGameOnlineInfoResponse();
        online.onlineAward = new LotteryState();
        backend.answer(".activity.ActivityExtObj", "FetchGameOnlineInfo", 0, null, online);
    }

    @After
    public void tearDown() {
        PresenterCalls.stopBackend(backend);
    }

    @Test
    public void nesGameStartsFromTheChosenCloudSave() throws Exception {
        File rom = new File(RomsManager.getFcRomDir(), "contra.nes");
        // The ROM file is just four header bytes; the assertions only compare its path with the
        // "fc_dest" extra.
        Files.write(rom.toPath(), new byte[]{'N', 'E', 'S', 0x1a});
        // the cloud save is a state the NES core wrote for this ROM
        backend.objects.put("saves/contra-2.sta", (rom.getPath() + "\n4242").getBytes(StandardCharsets.UTF_8));
        GameInfo2 info = new GameInfo2();
        info.gameId = 12L;
        info.gameName = "contra";
        info.gamePath = "fc/roms/contra.nes";
        info.simulatorType = 2;
        // the launch, past its login and real-name checks, as LaunchGameUtil.startGame hands on a chosen save
        ServiceLocator.getService(MameLoadCallback.class).realToMameLoad(info, new UserVerifiedInfoBean(true, "", "", 30, 0L),
                "-1", "127.0.0.1:80", 0L, 0, "http://127.0.0.1:" + backend.getPort() + "/saves/contra-2.sta", 2);
        Intent[] started = new Intent[1];
        // Once started[0] is set, the || short-circuits and nothing more is popped; the array
        // keeps the first intent found, so a later pass cannot overwrite it with null.
        assertTrue(PresenterCalls.awaitMain(() -> started[0] != null || (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        assertEquals(MameLoadingActivity.class.getName(), started[0].getComponent().getClassName());

        MameLoadingActivity loading = Robolectric.buildActivity(MameLoadingActivity.class, started[0]).setup().get();
        // Cleared so the next wait looks only at intents that the loading activity starts.
        started[0] = null;
        assertTrue(PresenterCalls.awaitMain(() -> started[0] != null || (started[0] = shadowOf(loading).getNextStartedActivity()) != null));
        assertEquals(NesEmulatorActivity.class.getName(), started[0].getComponent().getClassName());
        // The loading page passes the ROM's absolute path in "fc_dest", the file written above
        // under getFcRomDir.
        assertEquals(rom.getPath(), started[0].getStringExtra("fc_dest"));

        Robolectric.buildActivity(NesEmulatorActivity.class, started[0]).setup();
        // The slot file sits under the FC path in a folder named after the game and is named after
        // the save index, here 2.sta, which is the file the downloaded save went into.
        String slot = RomsManager.getFcPath() + "/contra/2.sta";
        assertTrue(PresenterCalls.awaitMain(() -> slot.equals(Bridge.loadedState())));
    }
}
