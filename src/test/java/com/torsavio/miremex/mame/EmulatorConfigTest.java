/*
 * Stores a GameRecord through EmulatorConfig.setJumpGameModel, clears the static in-memory copy,
 * and reads it back with getJumpGameModel. The result must be a new object rebuilt from MMKV
 * storage with the same id, name, token and online flag. MMKV is initialised in setUp, before any
 * read or write. The test also checks that getKmKey gives the GBA key-mapping key for this
 * simulator type 3 game.
 */
package com.torsavio.miremex.mame;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.tencent.mmkv.MMKV;

import app.game.load.record.GameRecord;
import app.proto.GameInfo2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

/** The game chosen at launch is kept in storage, so the emulator side gets it back. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
public class EmulatorConfigTest {
    @Before
    public void setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication()); // as the app does at start
    }

    @Test
    public void launchedGameIsRestoredFromStorage() {
        GameInfo2 info = new GameInfo2();
        info.gameId = 42L;
        info.gameName = "kof97";
        info.simulatorType = 3;
        info.isOnline = 1;
        GameRecord launched = new GameRecord(info, 7L, "tok", "10.0.0.2:9000", 5L, null);
        EmulatorConfig.setJumpGameModel(launched);

        // Nulling the static field makes getJumpGameModel fall back to storage; assertNotSame
        // shows the result is not the cached object.
        EmulatorConfig.sJumpGameModel = null; // as in a fresh emulator process
        GameRecord restored = EmulatorConfig.getJumpGameModel();

        assertNotSame(launched, restored);
        assertEquals(42L, restored.gameId);
        assertEquals("kof97", restored.gameName);
        assertEquals("tok", restored.token);
        assertTrue(restored.isOnline());
        assertEquals("key_mapping_gba", EmulatorConfig.getKmKey());
    }
}
