package com.torsavio.miremex.emulators.fceux.jni;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the NES core's JNI bridge (FCEUX, native): the native side can't load on the JVM.
 * It takes a game only when its file exists, counts the frames it is asked to run, keeps the pad
 * bits and request it is given, saves and loads states as files naming the game and frame (it
 * reports the state file it last loaded), and produces no picture or sound.
 */
public class Bridge {
    private static String loadedState;
    private String romPath;
    private int videoMode = -1;
    private long frame;
    private int keys;
    private int turbos;
    private int request;

    /** The state file the core last loaded, or null. */
    public static synchronized String loadedState() {
        return loadedState;
    }

    public final boolean start(int videoMode, int soundFormat, boolean zapper, boolean loadSav, boolean saveSav) {
        this.videoMode = videoMode;
        return videoMode >= 0;
    }

    public final boolean loadGame(String romPath, String batteryDir, String basePath) {
        if (videoMode < 0 || romPath == null || !new File(romPath).isFile()) {
            return false;
        }
        this.romPath = romPath;
        this.frame = 0;
        return true;
    }

    public final void setRequest(int request) {
        this.request = request;
    }

    /** Runs one frame with the given pad and turbo bits; false when no game is loaded. */
    public final boolean emulate(int keys, int turbos) {
        if (romPath == null) {
            return false;
        }
        this.keys = keys;
        this.turbos = turbos;
        frame++;
        return true;
    }

    /** Copies the frame into the bitmap; the stand-in has no picture, so the bitmap stays as it is. */
    public final boolean render(Bitmap bitmap) {
        return romPath != null;
    }

    /** Fills the buffer with the frame's sound and returns the number of samples; the stand-in has none. */
    public final int readSound(short[] buffer) {
        return 0;
    }

    public final boolean saveState(String path) {
        if (romPath == null) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(path)) {
            out.write((romPath + "\n" + frame).getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public final boolean loadState(String path) {
        File file = new File(path);
        if (romPath == null || !file.isFile()) {
            return false;
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int read = in.read(data);
            String[] lines = new String(data, 0, Math.max(read, 0), StandardCharsets.UTF_8).split("\n");
            if (lines.length != 2 || !lines[0].equals(romPath)) {
                return false;
            }
            frame = Long.parseLong(lines[1]);
            synchronized (Bridge.class) {
                loadedState = path;
            }
            return true;
        } catch (IOException | NumberFormatException e) {
            return false;
        }
    }

    public final void reset() {
        frame = 0;
    }

    public final void stop() {
        romPath = null;
        frame = 0;
    }
}
