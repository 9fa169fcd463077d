package com.torsavio.miremex.mame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static app.rpc.ext.PresenterCalls.awaitClock;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sd.modules.common.base.bean.UserVerifiedInfoBean;
import com.torsavio.miremex.mame.callback.JNIRemoteStartGameCallback;
import com.torsavio.miremex.mame.dialog.ShowLoadingDialog;
import com.torsavio.miremex.mame.helpers.RomsManager;
import com.torsavio.miremex.mame.jni.MameCore;
import com.torsavio.miremex.mame.ui.finger.FingerActivity;
import com.torsavio.miremex.mame.utils.MameAccessFileUtils;
import com.torsavio.miremex.vba.VbaEmulatorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import app.game.load.record.GameRecord;
import app.proto.GameInfo2;
import app.proto.GbaFileItem;
import app.proto.ItemList8;
import app.rpc.ext.PresenterCalls;
import backend.BackendStandIn;

/** A game the loading page opens starts in its emulator, and the in-game UI attaches; a state saved in game is uploaded. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class EmulatorStartTest {
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = PresenterCalls.serveGameBackend();
    }

    @After
    public void tearDown() {
        PresenterCalls.stopBackend(backend);
    }

    /**
     * The emulator screen as the loading page opens it for the game (MameLoadingActivityTest checks that
     * step), with the game's file in place and the user's real-name result it hands on.
     */
    private static FragmentActivity openAsTheLoadingPageDoes(Class<? extends Activity> screen, String gamePath,
            int simulatorType, File rom) throws Exception {
        rom.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(rom)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        GameInfo2 info = new GameInfo2();
        info.gameId = 5L;
        info.gamePath = gamePath;
        info.simulatorType = simulatorType;
        GameRecord record = new GameRecord(info, 7L, "-1", "127.0.0.1:80", 0L, 0);
        EmulatorConfig.setJumpGameModel(record);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("data", record)
                .putExtra("user_verified_info", new UserVerifiedInfoBean(true, "", "", 30, 100000L))
                .putExtra("key_file_index", 0);
        if (screen == VbaEmulatorActivity.class) {
            intent.putExtra("romName", gamePath.substring(gamePath.lastIndexOf('/') + 1));
        }
        return (FragmentActivity) Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static boolean inGameUiAttached(FragmentActivity screen) throws InterruptedException {
        return awaitClock(() -> {
            Fragment ui = screen.getSupportFragmentManager().findFragmentByTag("EmulatorUIFragment");
            return ui != null && ui.getView() != null;
        });
    }

    /** A MAME game whose ROM is missing does not start, and the start listener the screen set hears why. */
    @Test
    public void mameStartFailureReachesTheStartListener() throws Exception {
        GameInfo2 info = new GameInfo2();
        info.gamePath = "mame/roms/missing.zip";
        EmulatorConfig.setJumpGameModel(new GameRecord(info, 7L, "-1", "127.0.0.1:80", 0L, 0));
        EmulatorConfig.setEmulating(false);
        String[] error = {null};
        MarsEmulator.getInstance().setJniRemoteStartGameCallback(new JNIRemoteStartGameCallback() {
            @Override
            public void onStartGameSuccess(String gameName) {
            }

            @Override
            public void onStartError(String gameName, int subCode, String errMsg) {
                error[0] = errMsg;
            }
        });
        try {
            MarsEmulator.getInstance().initAndStartEmulator(0, 0, "token", "missing.zip", "127.0.0.1:80");

            assertTrue(awaitClock(() -> error[0] != null));
            assertTrue(error[0], error[0].endsWith("missing.zip"));
            assertFalse(EmulatorConfig.isEmulating());
        } finally {
            MarsEmulator.getInstance().setJniRemoteStartGameCallback(null);
        }
    }

    /** The netplay reconnect dialog comes back with its message when its screen is re-created (a rotation). */
    @Test
    public void reconnectDialogKeepsItsMessageWhenItsScreenIsRecreated() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        ShowLoadingDialog.Builder.Companion.buildByParams(controller.get(), null, 1);
        shadowOf(Looper.getMainLooper()).idle();

        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment dialog = controller.get().getSupportFragmentManager().findFragmentByTag("ShowLoadingDialog");
        TextView content = dialog.requireView().findViewById(R.id.tvContent);
        assertEquals("你的网络异常,正在尝试重连", content.getText().toString());
    }

    @Test
    public void gbaGameStartsFromItsSurfaceAndShowsTheInGameUi() throws Exception {
        // the GBA screen looks for <gba root>/roms/<rom name>.zip
        FragmentActivity screen = openAsTheLoadingPageDoes(VbaEmulatorActivity.class, "gba/roms/pokemon.gba", 3,
                new File(RomsManager.getVbaRootDir() + "/roms/pokemon.gba.zip"));

        assertTrue(inGameUiAttached(screen));
    }

    @Test
    public void mameGameStartsInItsCore() throws Exception {
        File rom = new File(RomsManager.getRomsPath() + "kof97.zip");
        FragmentActivity screen = openAsTheLoadingPageDoes(MAME4droid.class, "mame/roms/kof97.zip", 1, rom);

        assertTrue(awaitClock(() -> MameCore.game() != null));
        assertEquals(rom.getPath(), MameCore.game());
        assertTrue(EmulatorConfig.isEmulating());
        assertTrue(inGameUiAttached(screen));
    }

    /**
     * The in-game panel's save (存档 -> 保存) of slot 4, as its confirm button runs it: the core writes
     * the state, the screen's picture is taken, both go to the object store and the slot to the backend.
     * Returns the state file the store got, as text.
     */
    private String saveInGame(FragmentActivity screen) throws Exception {
        PresenterCalls.answerOssSts(backend, "saves");
        ItemList8 saved = new ItemList8();
        saved.items = new GbaFileItem[]{new GbaFileItem()};
        backend.answer(".game.GameExtObj", "GetGameSaving110", 0, null, saved);

        new MameAccessFileUtils().getOssInfo(screen, 4, false);

        assertTrue(awaitClock(() -> backend.received.stream().anyMatch(r -> r.func.equals("GetGameSaving110"))));
        return backend.objects.entrySet().stream().filter(e -> e.getKey().endsWith(".sta"))
                .map(e -> new String(e.getValue(), StandardCharsets.UTF_8).trim()).findFirst().orElse(null);
    }

    @Test
    public void gbaStateSavedInGameIsUploadedUnderItsRom() throws Exception {
        FragmentActivity screen = openAsTheLoadingPageDoes(VbaEmulatorActivity.class, "gba/roms/pokemon.gba", 3,
                new File(RomsManager.getVbaRootDir() + "/roms/pokemon.gba.zip"));
        assertTrue(inGameUiAttached(screen));
        // a title that is not the ROM's name: the core keeps the game's states and pictures under its ROM
        EmulatorConfig.getJumpGameModel().gameName = "口袋妖怪 绿宝石";

        assertEquals("pokemon.gba", saveInGame(screen));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the picture's bitmaps are drawn for real
    public void mameStateSavedInGameIsUploadedWithTheScreensPicture() throws Exception {
        FragmentActivity screen = openAsTheLoadingPageDoes(MAME4droid.class, "mame/roms/kof97.zip", 1,
                new File(RomsManager.getRomsPath() + "kof97.zip"));
        assertTrue(awaitClock(() -> MameCore.game() != null));

        assertEquals("kof97", saveInGame(screen));
    }

    /** The cheat page of a running MAME game lists the cheats of the game's own cheat file. */
    @Test
    public void mameGamesCheatsAreListedFromItsFile() throws Exception {
        openAsTheLoadingPageDoes(MAME4droid.class, "mame/roms/kof97.zip", 1, new File(RomsManager.getRomsPath() + "kof97.zip"));
        assertTrue(awaitClock(() -> MameCore.game() != null));
        File cheats = new File(RomsManager.getCheatFileName("kof97"));
        cheats.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cheats)) {
            out.write(("<mamecheat version=\"1\">"
                    + "<cheat desc=\"Infinite lives\"><script state=\"run\"><action>maincpu.pb@10=9</action></script></cheat>"
                    + "<cheat desc=\"Max power\"><script state=\"run\"><action>maincpu.pb@20=9</action></script></cheat>"
                    + "</mamecheat>").getBytes(StandardCharsets.UTF_8));
        }

        FingerActivity page = Robolectric.buildActivity(FingerActivity.class).setup().get();

        RecyclerView list = page.findViewById(R.id.rcy);
        assertTrue(awaitClock(() -> list.getAdapter().getItemCount() == 2));
    }
}
