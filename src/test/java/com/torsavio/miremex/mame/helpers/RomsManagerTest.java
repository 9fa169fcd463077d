/*
 * Robolectric tests for how RomsManager lays files out on disk. One test checks that save-state
 * paths are built from the root, the game name and the slot. The other swaps BaseApp.gContext for
 * an application whose raw resource is a chosen zip. It runs applyFiles twice, first on a
 * cut-short archive and then on the whole one, and checks the extracted file.
 */
package com.torsavio.miremex.mame.helpers;

import android.app.Application;
import android.content.res.Resources;

import com.dalvenix.core.app.BaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.assertArrayEquals;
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
        // Both sides go through File.getPath so separators match, and slot 2 of kof97 must resolve
        // to root/sta/kof97/2.sta.
        assertEquals(new File(root, "sta/kof97/2.sta").getPath(), new File(slot2).getPath());
        assertNotEquals(slot2, RomsManager.getGameSavePathByGameNameAndIndex("kof97", 3));
        assertNotEquals(slot2, RomsManager.getGameSavePathByGameNameAndIndex("sf2", 2));
        assertEquals(RomsManager.getGameSavePathByGameNameAndIndex("kof97", -1), RomsManager.getFirstFrameState("kof97"));
    }

    /** The bundled files are extracted again on the next start when a version's first extraction failed partway (an I/O error). */
    @Test
    public void extractionThatFailedPartwayRunsAgainOnTheNextStart() throws Exception {
        // The 200,000 random bytes come from a fixed seed and barely compress, so half of the
        // archive bytes ends inside this entry's data.
        byte[] hiscores = new byte[200_000];
        new Random(1).nextBytes(hiscores);
        ByteArrayOutputStream archive = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(archive)) {
            out.putNextEntry(new ZipEntry("hiscore.dat"));
            out.write(hiscores);
        }
        byte[] whole = archive.toByteArray();
        Application app = BaseApp.gContext;
        try {
            BaseApp.gContext = servingRawFiles(Arrays.copyOf(whole, whole.length / 2));
            // a first start of this version
            new File(RomsManager.getRootPath(), "saves/dont-delete-" + RomsManager.getVersion() + ".bin").delete();
            RomsManager.applyFiles();
            BaseApp.gContext = servingRawFiles(whole);
            // This call gets the whole archive, and the assertion passes only if it extracts again
            // after the first call already ran for this version.
            RomsManager.applyFiles();
        } finally {
            // Restoring the earlier context keeps later tests from reading the fake archive.
            BaseApp.gContext = app;
        }

        assertArrayEquals(hiscores, Files.readAllBytes(new File(RomsManager.getRootPath(), "hiscore.dat").toPath()));
    }

    /** The application whose bundled archive (R.raw.files) is the given bytes. */
    private static Application servingRawFiles(byte[] archive) {
        Application app = RuntimeEnvironment.getApplication();
        Resources real = app.getResources();
        // Built on the real assets, metrics and configuration so that only openRawResource
        // differs; it ignores the id and returns a new stream over the same array on every call.
        Resources resources = new Resources(real.getAssets(), real.getDisplayMetrics(), real.getConfiguration()) {
            @Override
            public InputStream openRawResource(int id) {
                return new ByteArrayInputStream(archive);
            }
        };
        return new Application() {
            {
                // With the Robolectric application as its base context, every Context call other
                // than getResources delegates to it.
                attachBaseContext(app);
            }

            @Override
            public Resources getResources() {
                return resources;
            }
        };
    }
}
