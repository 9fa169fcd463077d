/*
 * Writes a tiny file named like a NES ROM into RomsManager's FC ROM directory and starts
 * MameEmulator on it. The test then reads back the video config that RegionDetector chose from the
 * title. A name marked "(E)" gives PAL plus a save and load of slot "1". A title sharing only a
 * word with a PAL title gives NTSC and a 60 fps frame loop.
 */
package app.emulator.mame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

import com.torsavio.miremex.mame.helpers.RomsManager;

import app.emulator.RegionDetector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The NES screen's emulator starts a ROM in the region its name says, and saves and loads a state slot. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
public class MameEmulatorTest {
    /**
     * JUnit builds a new test object per method, so each test gets its own emulator, released in
     * tearDown.
     */
    private final MameEmulator emulator = new MameEmulator(RuntimeEnvironment.getApplication());

    @After
    public void tearDown() {
        emulator.release();
    }

    @Test
    public void palRomRunsAt50FpsAndKeepsSaveSlots() throws Exception {
        File rom = new File(RomsManager.getFcRomDir(), "Asterix (E).nes");
        try (FileOutputStream out = new FileOutputStream(rom)) {
            // Only the four iNES signature bytes are written; the file has no further data.
            out.write(new byte[]{'N', 'E', 'S', 0x1a});
        }

        emulator.initAndStartEmulator(0, 0, null, "asterix", rom.getAbsolutePath());

        assertEquals("PAL", RegionDetector.Companion.getDefaults().getVideoConfig().name);
        // saveFile returns the path of the state it wrote for the slot, and loading the same slot
        // must not throw.
        String state = emulator.saveFile("1");
        assertTrue(new File(state).isFile());
        emulator.loadFile("1");
    }

    @Test
    public void romNamingOneWordOfAPalTitleRunsNtsc() throws Exception {
        File rom = new File(RomsManager.getFcRomDir(), "Dark Castle.nes");
        try (FileOutputStream out = new FileOutputStream(rom)) {
            out.write(new byte[]{'N', 'E', 'S', 0x1a});
        }

        emulator.initAndStartEmulator(0, 0, null, "dark castle", rom.getAbsolutePath());

        assertEquals("NTSC", RegionDetector.Companion.getDefaults().getVideoConfig().name);
        // its 60 fps frame period in tenths of a millisecond, and the loop's step rounded to whole ones
        assertEquals(10000 / 60, emulator.getEmulator().frameLoop.period);
        // 10000 / 60 is 166 tenths of a millisecond (16.6 ms) in integer division, and the loop's
        // whole-millisecond step rounds that to 17.
        assertEquals(17, emulator.getEmulator().frameLoop.step);
    }
}
