package com.torsavio.miremex.vba.jni;

import android.graphics.Bitmap;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the GBA core's JNI bridge (native library "vba", a libretro core): the native side
 * can't load on the JVM. It keeps the values, button states and paths the app hands it, takes a
 * game only when its file exists, and produces no picture or sound.
 */
public class Bridge {
    private final Map<Integer, String> values = new HashMap<>();
    private final Map<Integer, Integer> buttons = new HashMap<>();
    private String soPath;
    private String baseDir;
    private String game;
    private int logSwitch;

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
    }

    public final String getValue(int key) {
        return values.get(key);
    }

    public final void setId(int key, int id) {
        buttons.put(key, id);
    }

    /** One emulated frame; false when no game is loaded. */
    public final boolean run() {
        return game != null;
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
