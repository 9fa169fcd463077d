/*
 * Holds process-wide emulator state in static fields. This covers window and emulated video sizes,
 * the flags that decide whether emulation is running, the game record being launched, room and
 * game info, and input combo settings. Callers write values through setters and read them back
 * through getters. reset() puts sizes back to -1 and clears the run flags. The launched game
 * record is mirrored as JSON in MmkvStore, so getJumpGameModel can rebuild it when the static
 * field is null.
 */
package com.torsavio.miremex.mame;

import android.text.TextUtils;

import com.torsavio.miremex.mame.emulator.EmulatorManager;

import app.core.CoreUtils;
import app.game.load.record.GameRecord;
import app.net.request.WrappedException;
import app.proto.GameInfo2;
import com.alibaba.android.arouter.launcher.ARouter;
import app.service.ServiceLocator;
import app.storage.MmkvStore;
import app.user.UserService;
import app.util.JsonUtil;

public class EmulatorConfig {
    public final static String EMULATOR_GAME_NAME = "emulator_game_name";

    /**
     * Set only by setWindowSize and reset; they hold -1 after reset until the window size is
     * supplied again.
     */
    public static int sWindowWidth;
    public static int sWindowHeight;
    public static int sEmuVisWidth;
    public static int sEmuVisHeight;
    /**
     * changeVideo stores the full and visible emulated sizes exactly as passed, with no checks;
     * reset sets all four to -1.
     */
    public static int sEmuWidth;
    public static int sEmuHeight;

    private static boolean isEmulating = false;
    private static boolean inMenu = false;
    private static boolean oldInMenu = false;
    private static boolean inMAME = false;

    public static void changeVideo(int width, int height, int visWidth, int visHeight) {
        sEmuWidth = width;
        sEmuHeight = height;
        sEmuVisWidth = visWidth;
        sEmuVisHeight = visHeight;
    }

    public static void setWindowSize(int windowWidth, int windowHeight) {
        sWindowWidth = windowWidth;
        sWindowHeight = windowHeight;
    }

    /**
     * Leaves oldInMenu, portraitFull, record-video, combo, debug and multiple flags untouched;
     * room id and game info are cleared separately by resetData.
     */
    public static void reset() {
        sWindowWidth = -1;
        sWindowHeight = -1;
        sEmuVisWidth = -1;
        sEmuVisHeight = -1;
        sEmuWidth = -1;
        sEmuHeight = -1;
        // The in-memory record survives with online set to 0, but the stored copy becomes empty,
        // so a later restore from storage finds nothing and takes the fallback path.
        if (sJumpGameModel != null) {
            sJumpGameModel.online = 0;
            MmkvStore.INSTANCE.putString("JumpGameModel", "");
        }
        isEmulating = false;
        // paused goes back to true, which together with inMAME false makes isRun false after a
        // reset.
        paused = true;
        inMenu = false;
        inMAME = false;
    }

    public static boolean isOldInMenu() {
        return oldInMenu;
    }

    public static boolean isInMenu() {
        return inMenu;
    }

    public static boolean isInMAME() {
        return inMAME;
    }

    public static void setEmulating(boolean emulating) {
        isEmulating = emulating;
    }

    public static void setInMenu(boolean inMenu) {
        EmulatorConfig.inMenu = inMenu;
    }

    public static void setOldInMenu(boolean oldInMenu) {
        EmulatorConfig.oldInMenu = oldInMenu;
    }

    public static void setInMAME(boolean inMAME) {
        EmulatorConfig.inMAME = inMAME;
    }


    public static boolean isPortraitFull() {
        return portraitFull;
    }

    public static void setPortraitFull(boolean portraitFull) {
        EmulatorConfig.portraitFull = portraitFull;
    }

    private static boolean portraitFull = false;

    private static boolean isOpenRecordVideo = false;

    public static boolean isIsOpenRecordVideo() {
        return isOpenRecordVideo;
    }

    public static void setOpenRecordVideo(boolean openRecordVideo) {
        isOpenRecordVideo = openRecordVideo;
    }

    public static boolean isEmulating() {
        return isEmulating;
    }

    private static boolean paused = true;

    public static void setPaused(boolean paused) {
        EmulatorConfig.paused = paused;
    }

    public static boolean isPaused() {
        return paused;
    }

    /**
     * True only when all three hold; for example inMAME true, inMenu false, paused true still
     * gives false.
     */
    public static boolean isRun() {
        return isInMAME() && !isInMenu() && !isPaused();
    }

    public static GameRecord sJumpGameModel;

    public static void setJumpGameModel(GameRecord model) {
        sJumpGameModel = model;
        // Mirroring the record in storage lets getJumpGameModel rebuild it when the static field
        // is null.
        MmkvStore.INSTANCE.putString("JumpGameModel", JsonUtil.toJson(model));
    }

    // Restores the model from storage; if none is stored, falls back to a placeholder and reports it.
    public static GameRecord getJumpGameModel() {
        // Storage is read only while the field is null; once a record is held, later changes to
        // the stored string are not picked up.
        if (sJumpGameModel == null) {
            String jump = MmkvStore.INSTANCE.getString("JumpGameModel");
            if (!TextUtils.isEmpty(jump)) {
                sJumpGameModel = JsonUtil.fromJson(jump, GameRecord.class);
            }
            // Reached both when nothing was stored and when parsing the stored JSON yielded null.
            if (sJumpGameModel == null) {
                long uid;
                if (ServiceLocator.getService(UserService.class).getUserSession() != null) {
                    uid = ServiceLocator.getService(UserService.class).getUserSession().getUid();
                } else {
                    // With no user session the fallback record gets uid 0.
                    uid = 0;
                }
                sJumpGameModel = new GameRecord(new GameInfo2(), uid, "", "127.0.0.1:80", 0L, 0);
                // The error is reported rather than thrown, so the method always returns a
                // non-null record and callers such as getKmKey can use it directly.
                CoreUtils.post(new WrappedException(new Exception("getJumpGameModel is null")));
            }
        }
        return sJumpGameModel;
    }

    public static String getKmKey() {
        GameRecord game = EmulatorConfig.getJumpGameModel();
        // Type 2 is tested first, so a record matching both checks gets the fc key; anything else
        // falls through to "key_mapping".
        if (game.isSimulatorType2()) {
            return "key_mapping_fc";
        } else if (game.isSimulatorType3Or4()) {
            return "key_mapping_gba";
        } else {
            return "key_mapping";
        }
    }

    public static int getEmuVisWidth() {
        return sEmuVisWidth;
    }

    public static int getEmuVisHeight() {
        return sEmuVisHeight;
    }

    public static int getEmuWidth() {
        return sEmuWidth;
    }

    public static int getEmuHeight() {
        return sEmuHeight;
    }

    /**
     * Defaults to 30 until setAdvertisingMinute is called.
     */
    private static int sAdvertisingMinute = 30;

    public static int getAdvertisingMinute() {
        return sAdvertisingMinute;
    }

    public static void setAdvertisingMinute(int advertisingMinute) {
        sAdvertisingMinute = advertisingMinute;
    }

    /**
     * Returns true after opening the login route when the user is not logged in, so a caller
     * should stop its action on true; returns false without navigating when logged in.
     */
    public static boolean checkNotLogin() {
        if (EmulatorConfig.isIsLogin()) {
            return false;
        }
        ARouter.getInstance().build("/user/login_prepare_hor").navigation();
        return true;
    }

    public static boolean isIsDebug() {
        return isDebug;
    }

    public static void setIsDebug(boolean isDebug) {
        EmulatorConfig.isDebug = isDebug;
    }

    /**
     * Defaults to true until setIsDebug changes it.
     */
    private static boolean isDebug = true;

    public static boolean isIsLogin() {
        return ServiceLocator.getService(UserService.class).isLogin();
    }

    public static boolean isIsMultiple() {
        return isMultiple;
    }

    public static void setIsMultiple(boolean isMultiple) {
        EmulatorConfig.isMultiple = isMultiple;
    }

    private static boolean isMultiple = false;

    /**
     * Starts at 0 before any call, while resetData sets it to -1.
     */
    private static long newRoomId;

    public static long getNewRoomId() {
        return newRoomId;
    }

    public static void setNewRoomId(long newRoomId) {
        EmulatorConfig.newRoomId = newRoomId;
    }

    private static GameInfo2 gameInfo;

    public static GameInfo2 getGameInfo() {
        return gameInfo;
    }

    public static void setGameInfo(GameInfo2 gameInfo) {
        EmulatorConfig.gameInfo = gameInfo;
    }

    public static void resetData() {
        gameInfo = null;
        newRoomId = -1;
    }


    public static int getWindowWidth() {
        return sWindowWidth;
    }

    public static int getWindowHeight() {
        return sWindowHeight;
    }

    public static int getComboType() {
        return comboType;
    }

    public static void setComboType(int comboType) {
        EmulatorConfig.comboType = comboType;
    }

    /**
     * Public and initially true; nothing in this class reads or writes it.
     */
    public static boolean hasKeyInfoChange = true;
    private static int comboType = 0;

    public static boolean isIsOpenCombo() {
        return isOpenCombo;
    }

    public static void setIsOpenCombo(boolean openCombo) {
        isOpenCombo = openCombo;
        // The flag is stored before the redraw is attempted, so it stays set even when reaching
        // the input view throws; the exception is only printed.
        try {
            EmulatorManager.INSTANCE.getEmulatorUIManager().getInputView().invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean isOpenCombo = false;






}
