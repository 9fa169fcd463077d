/*
 * Checks that the input handler turns key events into pad bits sent to the emulator core and that
 * it honours a key mapping saved for the current game. useGame sets a game record with a given
 * simulator type and installs a proxy core that records each setPadData call. MMKV is started
 * before each test, and the core is cleared after it. The mapping key comes from the current game,
 * so useGame must run before the mapping is stored and before the handler is built.
 */
package com.torsavio.miremex.mame.input;

import android.view.KeyEvent;

import com.torsavio.miremex.mame.EmulatorConfig;
import com.torsavio.miremex.mame.dialog.event.KeyMapping;
import com.torsavio.miremex.mame.emulator.EmulatorManager;
import com.torsavio.miremex.mame.emulator.IEmulatorV2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.tencent.mmkv.MMKV;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.game.load.record.GameRecord;
import app.proto.GameInfo2;
import app.storage.MmkvStore;
import app.util.JsonUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
public class InputHandlerTest {
    /**
     * One entry per setPadData call: its first argument and the pad bits. The last entry is the
     * pad state after the latest key.
     */
    private final List<long[]> padWrites = new ArrayList<>();

    private void useGame(int simulatorType) {
        GameInfo2 info = new GameInfo2();
        info.simulatorType = simulatorType;
        EmulatorConfig.setJumpGameModel(new GameRecord(info, 1L, "", "", 0L, 0));
        // core side: records the pad data the game would get
        EmulatorManager.INSTANCE.setEmulator((IEmulatorV2) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{IEmulatorV2.class}, (p, m, a) -> {
                    // The int first argument is widened into the long array next to the bits.
                    if (m.getName().equals("setPadData")) padWrites.add(new long[]{(Integer) a[0], (Long) a[1]});
                    // Any int-returning method gets 0 and all other methods get null, so calls
                    // that return int don't fail on unboxing.
                    return m.getReturnType() == int.class ? 0 : null;
                }));
    }

    @Before
    public void setUp() {
        // MMKV must be initialized before MmkvStore is used.
        MMKV.initialize(RuntimeEnvironment.getApplication()); // as the app does at start
    }

    @After
    public void tearDown() {
        // Clearing the core keeps later tests from writing into this instance's list.
        EmulatorManager.INSTANCE.setEmulator(null);
    }

    /** A gamepad key pressed while playing reaches the core as pad bits and is released again. */
    @Test
    public void defaultKeyDrivesThePad() {
        useGame(1);
        // An empty mapping for this game leaves the handler on its defaults.
        MmkvStore.INSTANCE.putString(EmulatorConfig.getKmKey(), "");
        InputHandler handler = new InputHandler();
        // defaults (KeyMappingDefaultValue): A键 is key code 97 (bit 8192), up is 19 (bit 1)
        handler.onKey(null, KeyEvent.KEYCODE_BUTTON_B, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_B));
        handler.onKey(null, KeyEvent.KEYCODE_DPAD_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        // Both keys are held, so the bits are OR-ed: 8192 | 1 = 8193.
        assertEquals(8192 | 1, padWrites.get(padWrites.size() - 1)[1]);
        handler.onKey(null, KeyEvent.KEYCODE_BUTTON_B, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_B));
        // Releasing B clears bit 8192, leaving 1 for the up key, which is still held.
        assertEquals(1, padWrites.get(padWrites.size() - 1)[1]);
    }

    /** A key mapping saved for the game is read back by the input handler. */
    @Test
    public void savedKeyMappingIsReadBack() {
        useGame(2);
        // Maps bit 256 to the X button, key code 99.
        KeyMapping start = new KeyMapping("开始", 256, KeyEvent.KEYCODE_BUTTON_X);
        // Stored as a JSON list under this game's key before the handler is built, so the handler
        // is constructed with it.
        MmkvStore.INSTANCE.putString(EmulatorConfig.getKmKey(), JsonUtil.toJson(Collections.singletonList(start)));
        InputHandler handler = new InputHandler();
        assertEquals(256, handler.getMappedValue(KeyEvent.KEYCODE_BUTTON_X));
        assertTrue(handler.onKey(null, KeyEvent.KEYCODE_BUTTON_X, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_X)));
        // The X press sets bit 256 in pad_data index 0.
        assertEquals(256, handler.pad_data[0]);
        // the default start key (108) no longer maps to anything for this game
        assertFalse(handler.onKey(null, KeyEvent.KEYCODE_BUTTON_START, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_START)));
    }
}
