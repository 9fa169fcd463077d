/*
 * Checks how save-state paths are built from the root path, the game name and the slot index.
 * Different slots and different games must give different files, and the first-frame state must be
 * slot -1's path.
 */
package com.torsavio.miremex.mame.helpers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/** Each save slot of a game has its own state file; slot -1 is the first-frame state. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
public class RomsManagerTest {
    @Test
    public void saveSlotsAreSeparateFilesPerGame() {
        String root = RomsManager.getRootPath();
        String slot2 = RomsManager.getGameSavePathByGameNameAndIndex("kof97", 2);
        // The path is root/sta/<game>/<slot>.sta. Both sides go through File.getPath, so a doubled
        // or trailing separator in the root doesn't matter.
        assertEquals(new File(root, "sta/kof97/2.sta").getPath(), new File(slot2).getPath());
        assertNotEquals(slot2, RomsManager.getGameSavePathByGameNameAndIndex("kof97", 3));
        assertNotEquals(slot2, RomsManager.getGameSavePathByGameNameAndIndex("sf2", 2));
        // The first-frame state is whatever path slot -1 gives for the same game.
        assertEquals(RomsManager.getGameSavePathByGameNameAndIndex("kof97", -1), RomsManager.getFirstFrameState("kof97"));
    }
}
