package com.torsavio.miremex.mame.jni;

import com.torsavio.miremex.mame.MarsEmulator;
import com.torsavio.miremex.mame.callback.JNIMultipleCallBack;
import com.torsavio.miremex.mame.callback.JNIRemoteStartGameCallback;
import com.torsavio.miremex.mame.callback.JNIResultCallback;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the MAME core's native side (library "mame4droid-jni", the static native methods of
 * MarsEmulator), which can't load on the JVM. It is a Robolectric shadow of MarsEmulator, named in
 * src/test/resources/robolectric.properties, so the project's MarsEmulator stays whole. It keeps the
 * values, strings, pad data, cheat values and callbacks it is given; it starts a game only when the
 * ROM file (key 6 roms folder + key 7 file name) exists; it saves and loads state files for real:
 * a slot name ("1", "-1") stands for the core's state file <root>/sta/<game>/<slot>.sta, an absolute
 * path for itself, and a state file holds the name of the game it belongs to. A load asked before
 * the game runs waits for the game's start. It produces no sound; its picture is blank: a started
 * game reports a 320x240 video (changeVideo) and hands a frame to bitblt every 16 ms while it runs,
 * paused or not (MAME keeps drawing its paused screen).
 */
@Implements(MarsEmulator.class)
public class MameCore {
    private static final Map<String, Integer> values = new ConcurrentHashMap<>();
    private static final Map<String, String> strings = new ConcurrentHashMap<>();
    private static final Map<String, String> cheats = new ConcurrentHashMap<>();
    private static final Map<Integer, Long> pads = new ConcurrentHashMap<>();
    private static final Map<Integer, float[]> analogs = new ConcurrentHashMap<>();
    private static String libPath;
    private static String game;
    private static String pendingLoad;
    private static String loadedState;
    private static JNIResultCallback scoreCallback;
    private static JNIMultipleCallBack multipleCallBack;
    private static String netplay;

    /** The state file the core last loaded, or null. */
    public static synchronized String loadedState() {
        return loadedState;
    }

    /** The ROM file of the running game, or null. */
    public static synchronized String game() {
        return game;
    }

    @Resetter
    public static synchronized void reset() {
        values.clear();
        strings.clear();
        cheats.clear();
        pads.clear();
        analogs.clear();
        libPath = game = pendingLoad = loadedState = netplay = null;
        scoreCallback = null;
        multipleCallBack = null;
    }

    @Implementation
    protected static synchronized void init(String libName, String libDir, String libFileName) {
        libPath = libName + libFileName;
    }

    @Implementation
    protected static void startSingleGame(JNIRemoteStartGameCallback callback) {
        String name = getValueStr(7, 0);
        File rom = new File(getValueStr(6, 0) + name);
        synchronized (MameCore.class) {
            game = rom.isFile() ? rom.getPath() : null;
            if (game != null && pendingLoad != null) {
                load(pendingLoad);
            }
            pendingLoad = null;
        }
        if (game != null) {
            startFrames();
            callback.onStartGameSuccess(name);
        } else {
            callback.onStartError(name, -1, "no ROM file " + rom.getPath());
        }
    }

    @Implementation
    protected static synchronized void setPkScoreCallback(JNIResultCallback callback, int gameType, String roundStr, String p1Str, String p2Str) {
        scoreCallback = callback;
    }

    @Implementation
    protected static synchronized void multipleInit(String token, String ip, String port, JNIMultipleCallBack callback) {
        netplay = ip + ":" + port;
        multipleCallBack = callback;
    }

    /** The native video loop; the stand-in draws no picture, so it returns at once. */
    @Implementation
    protected static void runVideoT() {
    }

    /** Writes the running game's state; 0 when written, -1 when no game runs or the file can't be written. */
    @Implementation
    protected static synchronized int saveFile(String path, int index) {
        if (game == null) {
            return -1;
        }
        File file = stateFile(path);
        try {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), (gameName() + "\n").getBytes(StandardCharsets.UTF_8));
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }

    /** Loads a state of the running game (or keeps the request until the game starts); 0 when loaded or kept. */
    @Implementation
    protected static synchronized int loadFile(String path) {
        if (game == null) {
            pendingLoad = path;
            return 0;
        }
        return load(path) ? 0 : -1;
    }

    @Implementation
    protected static synchronized void resetGame() {
        loadedState = null;
    }

    @Implementation
    protected static String cheatExecuteAction(String item, int type, String value) {
        if (item == null || value == null) {
            return null;
        }
        cheats.put(item, value);
        return value;
    }

    @Implementation
    protected static String getCheatItemValue(String name) {
        return name != null ? cheats.get(name) : null;
    }

    @Implementation
    protected static int getCheatItemIntValue(String name) {
        try {
            return Integer.parseInt(getCheatItemValue(name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Implementation
    protected static int getValue(int key, int index) {
        Integer value = values.get(key + ":" + index);
        return value != null ? value : 0;
    }

    @Implementation
    protected static String getValueStr(int key, int index) {
        String value = strings.get(key + ":" + index);
        return value != null ? value : "";
    }

    @Implementation
    protected static void setValue(int key, int index, int value) {
        values.put(key + ":" + index, value);
    }

    @Implementation
    protected static void setValueStr(int key, int index, String value) {
        if (value != null) {
            strings.put(key + ":" + index, value);
        } else {
            strings.remove(key + ":" + index);
        }
    }

    @Implementation
    protected static void setPadData(int player, long data) {
        pads.put(player, data);
    }

    @Implementation
    protected static void setAnalogData(int player, float x, float y) {
        analogs.put(player, new float[]{x, y});
    }

    private static void startFrames() {
        MarsEmulator.changeVideo(320, 240, 320, 240);
        ByteBuffer frame = ByteBuffer.allocateDirect(320 * 240 * 2);
        String running = game;
        Thread frames = new Thread(() -> {
            while (running.equals(game())) {
                MarsEmulator.bitblt(frame);
                try {
                    Thread.sleep(16);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "MameCore frames");
        frames.setDaemon(true);
        frames.start();
    }

    /** The game's name as the app names its files: the ROM file name without ".zip". */
    private static String gameName() {
        return getValueStr(7, 0).replace(".zip", "");
    }

    /** A slot name stands for <root>/sta/<game>/<slot>.sta, the root being the roms folder's parent. */
    private static File stateFile(String path) {
        if (new File(path).isAbsolute()) {
            return new File(path);
        }
        File root = new File(getValueStr(6, 0)).getParentFile();
        return new File(root, "sta/" + gameName() + "/" + path + ".sta");
    }

    private static boolean load(String path) {
        File file = stateFile(path);
        try {
            String content = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            if (!content.split("\n", 2)[0].equals(gameName())) {
                return false;
            }
            loadedState = file.getPath();
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
