package com.torsavio.miremex.mame.ui.select;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.protobuf.nano.MessageNano;
import com.torsavio.miremex.mame.R;
import com.torsavio.miremex.mame.EmulatorConfig;
import com.torsavio.miremex.mame.emulator.EmulatorManager;
import com.torsavio.miremex.mame.emulator.IEmulatorV2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.game.load.record.GameRecord;
import app.proto.FileUrlInfo;
import app.proto.GameInfo2;
import app.proto.GameIdRequest3;
import app.proto.GameItem;
import app.proto.IdMessage;
import app.proto.ItemSelection;
import app.proto.MemberInfo;
import app.rpc.ext.PresenterCalls;
import backend.BackendStandIn;

/**
 * The operate panel's 选关 opens SelectActivity; a non-VIP player with free selections sees
 * the game's levels and the free count, and picking a level spends one selection at the backend
 * and loads that level's state into the running emulator.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MissionSelectTest {
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        // A fresh backend for each test; tearDown stops it.
        backend = PresenterCalls.startBackend();
    }

    @After
    public void tearDown() {
        // Clears the proxy so it does not stay installed in EmulatorManager after this test.
        EmulatorManager.INSTANCE.setEmulator(null);
        PresenterCalls.stopBackend(backend);
    }

    @Test
    public void pickedLevelIsSpentAndLoaded() throws Exception {
        GameInfo2 info = new GameInfo2();
        info.gameId = 9L;
        // gameName and extra are both kof97, so the path call's first argument matches either.
        info.gameName = "kof97";
        GameRecord game = new GameRecord(info, 1L, "", "", 0L, 0);
        game.extra = "kof97";
        EmulatorConfig.setJumpGameModel(game);
        File state = File.createTempFile("kof97", ".sta");
        List<String> calls = new CopyOnWriteArrayList<>();
        // Logs each call as its name plus its arguments, e.g. loadFile[12]. It returns the temp
        // file's path for getStateFilePath and null for every other call.
        EmulatorManager.INSTANCE.setEmulator((IEmulatorV2) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {IEmulatorV2.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + (args == null ? "" : java.util.Arrays.toString(args)));
                    return method.getName().equals("getStateFilePath") ? state.getAbsolutePath() : null;
                }));

        backend.answer(".privilege.PrivilegeExtObj", "FetchVipInfo", 0, null, new MemberInfo());
        ItemSelection levels = new ItemSelection();
        GameItem first = new GameItem();
        first.id = 11L;
        GameItem second = new GameItem();
        second.id = 12L;
        levels.items = new GameItem[] {first, second};
        // This count shows on the page as the text 2.
        levels.freeSelectionNumber = 2;
        backend.answer(".game.GameExtObj", "FetchMissionSelectList", 0, null, levels);
        FileUrlInfo file = new FileUrlInfo();
        file.fileUrl = "http://127.0.0.1/kof97/12.sta";
        backend.answer(".game.GameExtObj", "UseMissionSelectNumber", 0, null, file);

        SelectActivity activity = Robolectric.buildActivity(SelectActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rcy);
        assertTrue(PresenterCalls.awaitMain(() -> list.getAdapter().getItemCount() == 2));
        assertEquals("2", ((TextView) activity.findViewById(R.id.tvCount)).getText().toString());
        // Measuring and laying out the list at 1080x1920 creates view holders, so
        // findViewHolderForAdapterPosition can return one.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("第二关", ((TextView) list.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tvCheckpoint)).getText().toString());

        // Position 1 is level id 12, so the spend request, the path call and the load must all
        // name 12.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(PresenterCalls.awaitMain(activity::isFinishing));

        // The list request must carry the record's gameId, 9.
        GameIdRequest3 listSent = MessageNano.mergeFrom(new GameIdRequest3(), sent("FetchMissionSelectList"));
        assertEquals(9L, listSent.gameId);
        IdMessage spent = MessageNano.mergeFrom(new IdMessage(), sent("UseMissionSelectNumber"));
        assertEquals(12L, spent.id);
        assertTrue(calls.toString(), calls.contains("getStateFilePath[kof97, 12]"));
        assertTrue(calls.toString(), calls.contains("loadFile[12]"));
    }

    /**
     * Returns the body of the first request received for func; get() throws if none was sent.
     */
    private byte[] sent(String func) {
        return backend.received.stream().filter(r -> r.func.equals(func)).findFirst().get().req;
    }
}
