/*
 * Keeps the emulator's settings in one private SharedPreferences file behind a lazily created
 * singleton, so every caller reads and writes the same store through typed getters and setters.
 * Each getter passes its own default, so a key that was never written returns that default instead
 * of failing. Writes go through edit().apply(), which updates the in-memory values at once and
 * persists them in the background. Key layouts, the one-key layout and the slot list are stored as
 * Gson JSON strings. All three are read back through readList, which turns a missing, empty,
 * null-decoding or unparsable value into a new empty list.
 */
package com.torsavio.miremex.mame.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torsavio.miremex.mame.input.InputValue;

import java.util.ArrayList;
import java.util.List;

import app.proto.ItemStatus;

/**
 * The emulator's settings, kept in the "mame_prefs" shared preferences: what MarsEmulator hands
 * the core, the video/audio threads' choices, the on-screen controller and its saved layouts. Key
 * layouts are kept per slot (index 1..5, see AccessKeyDialog) as JSON; the slot list itself, the
 * one-key (combo) layout and the chosen slot are kept beside them.
 */
public class PrefsHelper {
    private static final String PREFS = "mame_prefs";
    /**
     * Prefix for per-slot layouts; the slot number from getIndex is appended, so slot 3 is stored
     * under key_info_3.
     */
    private static final String KEY_INFO = "key_info_";
    private static final String ONE_KEY_INFO = "one_key_info";
    private static final String KEY_DATA = "key_data";

    /**
     * volatile so the double-checked locking in getInstance never hands another thread a reference
     * to a half-constructed instance.
     */
    private static volatile PrefsHelper instance;

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    private PrefsHelper(Context context) {
        // Opened once; every later read and write goes through this one SharedPreferences object,
        // shared by all callers of getInstance.
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * The context is taken from ContextHelper.getContext at the first call only, so that must
     * already return a context when anything first touches the prefs; the instance is then kept
     * for the life of the process.
     */
    public static PrefsHelper getInstance() {
        if (instance == null) {
            synchronized (PrefsHelper.class) {
                if (instance == null) {
                    instance = new PrefsHelper(ContextHelper.getContext());
                }
            }
        }
        return instance;
    }

    /**
     * Thin wrappers so each public getter states its key and default in one line; nothing is
     * cached, and every call reads from SharedPreferences.
     */
    private int getInt(String key, int def) {
        return prefs.getInt(key, def);
    }

    private boolean getBoolean(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    private String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    /**
     * Each put applies its own edit, so several puts in a row are separate edits; apply returns at
     * once and the disk write happens in the background.
     */
    private void put(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    private void put(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    private void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    // Threads: 1 = lowest, 2 = normal, anything else = highest priority.
    public int getMainThreadPriority() {
        return getInt("main_thread_priority", 0);
    }

    public int getVideoThreadPriority() {
        return getInt("video_thread_priority", 0);
    }

    public boolean isThreadedVideo() {
        return getBoolean("threaded_video", true);
    }

    // What MarsEmulator.updateEmuValues hands the core.
    public boolean isFPSShowed() {
        return getBoolean("fps_showed", false);
    }

    public boolean isShowInfoWarnings() {
        return getBoolean("show_info_warnings", false);
    }

    public boolean isIdleWait() {
        return getBoolean("idle_wait", true);
    }

    public boolean isThrottle() {
        return getBoolean("throttle", true);
    }

    public boolean isAutosave() {
        return getBoolean("autosave", false);
    }

    public boolean isCheat() {
        return getBoolean("cheat", true);
    }

    public int getSoundValue() {
        return getInt("sound_value", 44100);
    }

    public int getFrameSkipValue() {
        return getInt("frame_skip", 0);
    }

    public boolean isAutoSwitchRes() {
        return getBoolean("auto_switch_res", true);
    }

    public int getEmulatedResolution() {
        return getInt("emulated_resolution", 0);
    }

    public int getForcedPixelAspect() {
        return getInt("forced_pixel_aspect", 0);
    }

    public boolean isDoubleBuffer() {
        return getBoolean("double_buffer", true);
    }

    public boolean isPlayerXasPlayer1() {
        return getBoolean("player_x_as_player1", false);
    }

    public boolean isSaveLoadCombo() {
        return getBoolean("save_load_combo", false);
    }

    public int getAutofireValue() {
        return getInt("autofire", 0);
    }

    public boolean isHiscore() {
        return getBoolean("hiscore", false);
    }

    public boolean isVectorBeam2x() {
        return getBoolean("vector_beam2x", false);
    }

    public boolean isVectorAntialias() {
        return getBoolean("vector_antialias", false);
    }

    public boolean isVectorFlicker() {
        return getBoolean("vector_flicker", false);
    }

    public int getNetplayDelay() {
        return getInt("netplay_delay", 0);
    }

    public boolean isRenderRGB() {
        return getBoolean("render_rgb", false);
    }

    /** 1 draws on the software view; 2 (the default, the GL view createEmuView makes for any other mode) draws with GL. */
    public int getVideoRenderMode() {
        return getInt("video_render_mode", 2);
    }

    public int getImageEffectValue() {
        return getInt("image_effect", 0);
    }

    public boolean isMouseEnabled() {
        return getBoolean("mouse_enabled", false);
    }

    public int getRefresh() {
        return getInt("refresh", 0);
    }

    public int getEmulatedSpeed() {
        return getInt("emulated_speed", 100);
    }

    public int getVSync() {
        return getInt("vsync", 0);
    }

    /** 1 or 2 = normal buffer, 3 = doubled buffer; above 2 the core's second sound mode. */
    public int getSoundEngine() {
        return getInt("sound_engine", 1);
    }

    public boolean isSoundSync() {
        return getBoolean("sound_sync", false);
    }

    public String getCustomBIOS() {
        return getString("custom_bios", "");
    }

    public boolean isDebugEnabled() {
        return getBoolean("debug_enabled", false);
    }

    // Screen.
    /** 16, 1 or 2: the modes FrameSizeDialog offers; 1 is its starting page. */
    public int getLandscapeScaleMode() {
        return getInt("landscape_scale_mode", 1);
    }

    public void setLandscapeScaleMode(int mode) {
        put("landscape_scale_mode", mode);
    }

    public boolean isLandscapeBitmapFiltering() {
        return getBoolean("landscape_bitmap_filtering", false);
    }

    public String getLandscapeOverlayFilterValue() {
        return getString("landscape_overlay_filter", "none");
    }

    public String getPortraitOverlayFilterValue() {
        return getString("portrait_overlay_filter", "none");
    }

    public int getNavBarMode() {
        return getInt("nav_bar_mode", 0);
    }

    public int getSpeed() {
        return getInt("speed", 0);
    }

    public void setSpeed(int speed) {
        put("speed", speed);
    }

    // Controller.
    /** 1 = d-pad, 3 = analog stick (JoystickDialog). */
    public int getControllerType() {
        return getInt("controller_type", 1);
    }

    public void setControllerType(int type) {
        put("controller_type", type);
    }

    /** -1: no override, the core's own count is used. */
    public int getStickWays() {
        return getInt("stick_ways", -1);
    }

    /** -1: worked out from the game's buttons. */
    public int getNumButtons() {
        return getInt("num_buttons", -1);
    }

    public boolean isHideStick() {
        return getBoolean("hide_stick", false);
    }

    public boolean isLightgun() {
        return getBoolean("lightgun", false);
    }

    public boolean isLandscapeTouchController() {
        return getBoolean("landscape_touch_controller", true);
    }

    public boolean isTiltSensor() {
        return getBoolean("tilt_sensor", false);
    }

    public int getTrackballSensitivity() {
        return getInt("trackball_sensitivity", 3);
    }

    public boolean isTrackballNoMove() {
        return getBoolean("trackball_no_move", false);
    }

    /** Colon-separated key codes, position i for button i. */
    public String getDefinedKeys() {
        return getString("defined_keys", "");
    }

    public boolean getEnableRepeating() {
        return getBoolean("enable_repeating", false);
    }

    public void setEnableRepeating(boolean enable) {
        put("enable_repeating", enable);
    }

    /** The button opacity and size chosen in KeyTransparencyDialog; empty while unsaved. */
    public String getProgress() {
        return getString("key_progress", "");
    }

    public void setProgress(String progress) {
        put("key_progress", progress);
    }

    public String getSize() {
        return getString("key_size", "");
    }

    public void setSize(String size) {
        put("key_size", size);
    }

    // Files.
    public boolean isDefaultData() {
        return getBoolean("default_data", false);
    }

    public void setOldInstallationDIR(String dir) {
        put("old_installation_dir", dir);
    }

    public void setROMsDIR(String dir) {
        put("roms_dir", dir);
    }

    // Saved key layouts.
    /** The chosen key slot. */
    public int getIndex() {
        // Defaults to slot 1, so before any slot is chosen, readKeyInfo, saveKeyInfoByIndex and
        // resetKeyInfo all work on key_info_1.
        return getInt("key_index", 1);
    }

    public void setIndex(int index) {
        put("key_index", index);
    }

    /** The layout saved under the chosen slot; empty when none was saved. */
    public List<InputValue> readKeyInfo() {
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // InputValue objects rather than plain maps.
        return readList(KEY_INFO + getIndex(), new TypeToken<List<InputValue>>() {
        }.getType());
    }

    public void saveKeyInfoByIndex(List<InputValue> values) {
        // The slot is read at the moment of the call, so setIndex must come first when saving to a
        // different slot.
        put(KEY_INFO + getIndex(), gson.toJson(values));
    }

    public void resetKeyInfo() {
        // Removes only the chosen slot's layout; afterwards readKeyInfo returns an empty list for
        // that slot, while the slot list under KEY_DATA is left as it was.
        prefs.edit().remove(KEY_INFO + getIndex()).apply();
    }

    public List<InputValue> readOneKeyInfo() {
        return readList(ONE_KEY_INFO, new TypeToken<List<InputValue>>() {
        }.getType());
    }

    public void saveOneKeyInfo(List<InputValue> values) {
        // Stored under a single key, independent of the chosen slot.
        put(ONE_KEY_INFO, gson.toJson(values));
    }

    public void resetOneKeyInfo() {
        prefs.edit().remove(ONE_KEY_INFO).apply();
    }

    /** The key slots (index, update time, current, default); empty before the first save. */
    public List<ItemStatus> readKeyData() {
        return readList(KEY_DATA, new TypeToken<List<ItemStatus>>() {
        }.getType());
    }

    public void saveKeyData(List<ItemStatus> data) {
        // The whole slot list is rewritten on every save; there is no per-item update.
        put(KEY_DATA, gson.toJson(data));
    }

    private <T> List<T> readList(String key, java.lang.reflect.Type type) {
        String json = getString(key, "");
        // An unwritten key and an empty string both give a fresh empty list.
        if (json == null || json.isEmpty()) {
            return new ArrayList<>();
        }
        try {
            List<T> list = gson.fromJson(json, type);
            // Gson returns null for the JSON text null; that also becomes an empty list, so
            // callers never receive null.
            return list == null ? new ArrayList<>() : list;
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
    }
}
