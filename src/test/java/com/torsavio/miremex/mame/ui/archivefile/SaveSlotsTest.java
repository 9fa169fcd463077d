package com.torsavio.miremex.mame.ui.archivefile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static app.rpc.ext.PresenterCalls.awaitClock;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.protobuf.nano.MessageNano;
import com.sd.modules.common.base.bean.UserVerifiedInfoBean;
import com.torsavio.miremex.mame.EmulatorConfig;
import com.torsavio.miremex.mame.R;
import com.torsavio.miremex.mame.helpers.RomsManager;
import com.torsavio.miremex.vba.VbaEmulatorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

import app.game.load.record.GameRecord;
import app.proto.AssetInfo;
import app.proto.CommonIdInfo;
import app.proto.EmptyNanoMessage;
import app.proto.FileInfo;
import app.proto.FileListResponse;
import app.proto.GameInfo2;
import app.proto.GbaFileItem;
import app.proto.ItemList8;
import app.rpc.ext.PresenterCalls;
import backend.BackendStandIn;

/**
 * In a running GBA game, 存档 lists the save slots; an open slot's tap saves into it, its edit control
 * renames it, and a locked slot's price unlocks it with stones, after which the next slot gets its price.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SaveSlotsTest {
    /**
     * Started fresh before each test and stopped after it; it answers the scripted calls and keeps
     * each request it receives in received.
     */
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
     * Builds one slot as the list answer carries it: the index sits in the nested base item, open
     * marks a usable slot and stone is its price, so slot(3, false, 20) is a locked slot priced at
     * 20 stones.
     */
    private static FileInfo slot(int index, boolean open, int stone) {
        FileInfo slot = new FileInfo();
        slot.base = new GbaFileItem();
        slot.base.index = index;
        slot.isEnable = open;
        slot.stone = stone;
        return slot;
    }

    /**
     * Waits on the clock for a resumed fragment of the given dialog type whose view holds id; a
     * dialog not yet resumed is skipped. The assignment inside anyMatch captures the match. The
     * wait's result is ignored, so if nothing matches this returns null and the caller fails on a
     * NullPointerException instead of an assertion.
     */
    private static View dialogView(FragmentActivity screen, Class<? extends DialogFragment> type, int id) throws InterruptedException {
        View[] view = new View[1];
        awaitClock(() -> screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> type.isInstance(f) && f.getView() != null && f.isResumed())
                .anyMatch(f -> (view[0] = f.getView().findViewById(id)) != null));
        return view[0];
    }

    /**
     * Counts every request for func received since the backend started, across all earlier steps
     * of the test.
     */
    private long calls(String func) {
        return backend.received.stream().filter(r -> r.func.equals(func)).count();
    }

    @Test
    public void openSlotSavesRenamesAndLockedSlotUnlocks() throws Exception {
        // The GBA screen looks for <gba root>/roms/<rom name>.zip; the four bytes only make the
        // file exist.
        File rom = new File(RomsManager.getVbaRootDir() + "/roms/pokemon.gba.zip");
        rom.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(rom)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        GameInfo2 info = new GameInfo2();
        info.gameId = 5L;
        info.gamePath = "gba/roms/pokemon.gba";
        info.simulatorType = 3;
        // The same record goes to EmulatorConfig and into the intent's data extra.
        GameRecord record = new GameRecord(info, 7L, "-1", "127.0.0.1:80", 0L, 0);
        EmulatorConfig.setJumpGameModel(record);
        FragmentActivity game = Robolectric.buildActivity(VbaEmulatorActivity.class, new Intent(RuntimeEnvironment.getApplication(), VbaEmulatorActivity.class)
                .putExtra("data", record).putExtra("user_verified_info", new UserVerifiedInfoBean(true, "", "", 30, 100000L))
                .putExtra("key_file_index", 0).putExtra("romName", "pokemon.gba")).setup().get();

        FileListResponse slots = new FileListResponse();
        // Slots 1 and 2 are open and free, slot 3 is locked at 20 stones and slot 4 is locked with
        // price 0; the list must show all four rows before any tap.
        slots.files = new FileInfo[]{slot(1, true, 0), slot(2, true, 0), slot(3, false, 20), slot(4, false, 0)};
        backend.answer(".game.GameExtObj", "GetAllGameSaving", 0, null, slots);
        PresenterCalls.answerOssSts(backend, "saves");
        ItemList8 saved = new ItemList8();
        GbaFileItem renamed = new GbaFileItem();
        renamed.name = "Boss";
        saved.items = new GbaFileItem[]{renamed};
        backend.answer(".game.GameExtObj", "GetGameSaving110", 0, null, saved);
        backend.answer(".store.StoreExtObj", "CommonWealthBuy", 0, null, new EmptyNanoMessage());
        // After slot 3 is unlocked, slot 4's row shows this price, 30, as X30解锁 instead of the 0
        // the list answer gave it.
        AssetInfo price = new AssetInfo();
        price.wealth = 30;
        backend.answer(".store.StoreExtObj", "FetchGameSaveFilePrice", 0, null, price);

        assertTrue(awaitClock(() -> game.findViewById(R.id.vImgSave) != null && game.findViewById(R.id.vImgSave).isShown()));
        game.findViewById(R.id.vImgSave).performClick();
        // Robolectric only records the started activity, so the test builds the save page itself
        // from that intent.
        Intent next = shadowOf(game).getNextStartedActivity();
        assertEquals(ArchiveFileActivity.class.getName(), next.getComponent().getClassName());
        FragmentActivity screen = Robolectric.buildActivity(ArchiveFileActivity.class, next).setup().get();
        RecyclerView list = screen.findViewById(R.id.rcy);
        assertTrue(awaitClock(() -> list.getChildCount() == 4));

        // an open slot's tap: the prompt offers to save, its confirm saves the game's state into slot 2
        list.getChildAt(1).performClick();
        View save = dialogView(screen, com.sd.modules.common.base.dialog.TwoBtnNormalDialog.class, com.sd.modules.common.R.id.vDialogRightBtn);
        // The prompt's title is read before its confirm is clicked, so a wrong dialog fails here
        // and not after a save.
        assertEquals("是否保存当前游戏进度", ((TextView) dialogView(screen, com.sd.modules.common.base.dialog.TwoBtnNormalDialog.class, com.sd.modules.common.R.id.vDialogTitle)).getText().toString());
        save.performClick();
        // Exactly one save request shows the tap saved once.
        assertTrue(awaitClock(() -> calls("GetGameSaving110") == 1));
        // Row 1 holds slot 2 because rows follow the answer's order; the request's first item must
        // carry index 2.
        assertEquals(2, MessageNano.mergeFrom(new ItemList8(), backend.received.stream()
                .filter(r -> r.func.equals("GetGameSaving110")).findFirst().get().req).items[0].index);

        // its edit control renames slot 1
        list.getChildAt(0).findViewById(R.id.vDialogFileItemEdit).performClick();
        ((EditText) dialogView(screen, com.sd.modules.common.widget.InputDialog.class, com.sd.modules.common.R.id.etMsg)).setText("Boss");
        // After confirming, row 0's name must read Boss, the text typed into the input dialog.
        dialogView(screen, com.sd.modules.common.widget.InputDialog.class, com.sd.modules.common.R.id.tvOk).performClick();
        assertTrue(awaitClock(() -> ((TextView) list.getChildAt(0).findViewById(R.id.vDialogFileItemName)).getText().toString().equals("Boss")));

        // the locked slot's price unlocks slot 3 with stones; the next slot then shows its price
        list.getChildAt(2).findViewById(R.id.vDialogFileItemLin).performClick();
        // Confirms the purchase. The buy request is then decoded: type 1 and commonId 3, which is
        // slot 3's index.
        dialogView(screen, com.sd.modules.common.base.dialog.UnLockDialog.class, com.sd.modules.common.R.id.tvSure).performClick();
        assertTrue(awaitClock(() -> calls("CommonWealthBuy") == 1));
        CommonIdInfo bought = MessageNano.mergeFrom(new CommonIdInfo(), backend.received.stream()
                .filter(r -> r.func.equals("CommonWealthBuy")).findFirst().get().req);
        assertEquals(1, bought.type);
        assertEquals(3L, bought.commonId);
        // Closing the result dialog refreshes the list. Slot 3 now shows its edit control like an
        // open slot, and slot 4 shows its lock control, now priced.
        dialogView(screen, com.sd.modules.common.base.dialog.LockResultDialog.class, com.sd.modules.common.R.id.tvSure).performClick();
        assertTrue(awaitClock(() -> list.getChildAt(2).findViewById(R.id.vDialogFileItemEdit).isShown()
                && list.getChildAt(3).findViewById(R.id.vDialogFileItemLin).isShown()));
        assertEquals("X30解锁", ((TextView) list.getChildAt(3).findViewById(R.id.vMameSettingStoneTv)).getText().toString());
    }
}
