/*
 * Parses small MAME cheat files written to a temporary folder with CheatUtils.readXmlToBean. The
 * first test mixes a cheat that has a script with one that has only a comment, and expects the
 * list to hold the scripted one alone. The second test reads a file with a single cheat, through
 * both CheatUtils and Xml2Obj.
 */
package com.torsavio.miremex.mame.utils;

import com.torsavio.miremex.mame.model.CheatModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileWriter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** A game's cheat file is read into the cheat list; entries without a script are dropped. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
public class CheatUtilsTest {
    /**
     * Each test gets a new folder, deleted after it, so the files cannot collide.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void readsCheatsWithScripts() throws Exception {
        File xml = tmp.newFile("kof97.xml");
        try (FileWriter w = new FileWriter(xml)) {
            w.write("<mamecheat version=\"1\">"
                    + "<cheat desc=\"Infinite lives\"><script state=\"run\"><action>maincpu.pb@10=9</action></script></cheat>"
                    + "<cheat desc=\"Note only\"><comment>no code</comment></cheat>"
                    + "</mamecheat>");
        }
        CheatModel model = CheatUtils.readXmlToBean(xml.getAbsolutePath());
        assertNotNull(model);
        // Of two cheat elements, only Infinite lives has a script, so the list size is 1.
        assertEquals(1, model.getCheat().size());
        assertEquals("Infinite lives", model.getCheat().get(0).getDesc());
    }

    @Test
    public void readsAFileWithASingleCheat() throws Exception {
        File xml = tmp.newFile("sf2.xml");
        try (FileWriter w = new FileWriter(xml)) {
            w.write("<mamecheat version=\"1\"><cheat desc=\"Infinite time\"><script state=\"run\"><action>maincpu.pb@20=99</action></script></cheat></mamecheat>");
        }
        CheatModel model = CheatUtils.readXmlToBean(xml.getAbsolutePath());
        assertNotNull(model);
        // With one cheat element the result is still a list, read here at index 0.
        assertEquals("Infinite time", model.getCheat().get(0).getDesc());
        // the emulator reads the same file through Xml2Obj to apply its cheats
        assertEquals("Infinite time", Xml2Obj.readXmlToBean(xml.getAbsolutePath()).getCheat().get(0).getDesc());
    }
}
