package com.torsavio.miremex.vba;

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
import com.torsavio.miremex.mame.MameLoadingActivity;
import com.torsavio.miremex.mame.helpers.RomsManager;
import com.torsavio.miremex.vba.jni.Bridge;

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
 * A GBA game (simulator type 3) whose title is not its ROM's name, launched with a chosen cloud
 * save as NesLaunchTest launches an NES game: the loading page downloads the save into the slot the GBA
 * core reads, named by the ROM, and the core starts from that file.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class VbaLaunchTest {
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
    public void gbaGameStartsFromTheChosenCloudSaveInItsRomSlot() throws Exception {
        Files.write(new File(RomsManager.getVbaRomDir(), "pokemon.zip").toPath(), new byte[]{1, 2, 3, 4});
        // the cloud save is a state the GBA core wrote for this ROM
        backend.objects.put("saves/pokemon-4.sta", "pokemon\n".getBytes(StandardCharsets.UTF_8));
        GameInfo2 info = new GameInfo2();
        info.gameId = 6L;
        info.gameName = "口袋妖怪 绿宝石";
        info.gamePath = "gba/roms/pokemon";
        info.simulatorType = 3;
        ServiceLocator.getService(MameLoadCallback.class).realToMameLoad(info, new UserVerifiedInfoBean(true, "", "", 30, 0L),
                "-1", "127.0.0.1:80", 0L, 0, "http://127.0.0.1:" + backend.getPort() + "/saves/pokemon-4.sta", 4);
        Intent[] started = new Intent[1];
        assertTrue(PresenterCalls.awaitMain(() -> started[0] != null || (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        MameLoadingActivity loading = Robolectric.buildActivity(MameLoadingActivity.class, started[0]).setup().get();
        started[0] = null;
        assertTrue(PresenterCalls.awaitMain(() -> started[0] != null || (started[0] = shadowOf(loading).getNextStartedActivity()) != null));
        assertEquals(VbaEmulatorActivity.class.getName(), started[0].getComponent().getClassName());

        Robolectric.buildActivity(VbaEmulatorActivity.class, started[0]).setup();
        String slot = RomsManager.getVbaStaDir() + "/pokemon/4.sta";
        assertTrue(PresenterCalls.awaitMain(() -> slot.equals(Bridge.loadedState())));
    }
}
