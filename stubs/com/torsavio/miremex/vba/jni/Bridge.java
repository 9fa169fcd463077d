package com.torsavio.miremex.vba.jni;

import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the GBA core's JNI bridge (native library "vba", a libretro core): the native side
 * can't load on the JVM. It keeps the values, button states and paths the app hands it, takes a
 * game only when its file exists, saves (key 1, index 1) and loads (key 1, index 2) the state of a
 * slot as the file <dir>/sta/<game>/<slot>.sta holding the game's name (it reports the state file it
 * last loaded), and produces no picture or sound: each run of a loaded game is one frame, reported
 * ready (key 107) at the GBA's 240x160 (keys 102, 103), so the app's renderer paces the frames.
 */
public class Bridge {
    private static String loadedState;
    private final Map<Integer, String> values = Collections.synchronizedMap(new HashMap<>());
    private final Map<Integer, Integer> buttons = new HashMap<>();
    private String soPath;
    private String baseDir;
    private String game;
    private int logSwitch;

    /** The state file the core last loaded, or null. */
    public static synchronized String loadedState() {
        return loadedState;
    }

    public final void setLogSwitch(int on) {
        logSwitch = on;
    }

    public final boolean setSoPath(String path) {
        soPath = path;
        return path != null;
    }

    public final boolean init(String dir) {
        File file = new File(dir);
        if (!file.isDirectory() && !file.mkdirs()) {
            return false;
        }
        baseDir = dir;
        return true;
    }

    public final boolean loadGame(String gamePath) {
        if (baseDir == null || !new File(gamePath).isFile()) {
            return false;
        }
        game = gamePath;
        return true;
    }

    public final void setValue(int key, int index, String value) {
        values.put(key, value);
        if (key == 1 && game != null) {
            String name = new File(game).getName().replace(".zip", "");
            File state = new File(baseDir, "sta/" + name + "/" + value + ".sta");
            try {
                if (index == 1) {
                    state.getParentFile().mkdirs();
                    Files.write(state.toPath(), (name + "\n").getBytes(StandardCharsets.UTF_8));
                } else if (index == 2 && new String(Files.readAllBytes(state.toPath()), StandardCharsets.UTF_8).split("\n", 2)[0].equals(name)) {
                    synchronized (Bridge.class) {
                        loadedState = state.getPath();
                    }
                }
            } catch (IOException e) {
                // no state written or none to load
            }
        }
    }

    public final String getValue(int key) {
        return values.get(key);
    }

    public final void setId(int key, int id) {
        buttons.put(key, id);
    }

    /** One emulated frame, reported ready with its size; false when no game is loaded. */
    public final boolean run() {
        if (game == null) {
            return false;
        }
        values.put(102, "240");
        values.put(103, "160");
        values.put(107, "1");
        return true;
    }

    /** Copies the frame into the bitmap; the stand-in has no picture, so the bitmap stays as it is. */
    public final void render(Bitmap bitmap) {
    }

    /** Fills the buffer with the frame's sound and returns its length; the stand-in has none. */
    public final int track(byte[] buffer) {
        return 0;
    }

    public final void deinit() {
        game = null;
        baseDir = null;
        values.clear();
        buttons.clear();
    }
}
