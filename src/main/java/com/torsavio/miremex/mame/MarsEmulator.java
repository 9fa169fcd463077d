/*
 * Bridges Java to a native emulator library loaded in the static block. Static methods forward
 * video and audio work to one shared VideoEngine and AudioEngine, and pass integer and string
 * settings into native code by numeric key and index. The singleton drives the start sequence:
 * initAndStartEmulator runs native init on a background thread, pushes preferences through
 * updateEmuValues, starts a single game and, for opType 2, the multiplayer session. Native
 * callbacks are reposted through mMainHandler so listeners run on the main thread. exitGameJava
 * resets native keys, the paused and emulating flags and the multiplayer listener.
 */
package com.torsavio.miremex.mame;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;

import com.torsavio.miremex.mame.callback.JNIEmulatorInitCallback;
import com.torsavio.miremex.mame.callback.JNIMultipleCallBack;
import com.torsavio.miremex.mame.callback.JNIRemoteStartGameCallback;
import com.torsavio.miremex.mame.callback.JNIResultCallback;
import com.torsavio.miremex.mame.constant.EmulatorConstant;
import com.torsavio.miremex.mame.emulator.EmulatorManager;
import com.torsavio.miremex.mame.engine.AudioEngine;
import com.torsavio.miremex.mame.engine.VideoEngine;
import com.torsavio.miremex.mame.helpers.ContextHelper;
import com.torsavio.miremex.mame.helpers.PrefsHelper;
import com.torsavio.miremex.mame.helpers.RomsManager;
import com.torsavio.miremex.mame.onekey.OneKeyBigMove;

import app.game.load.record.GameRecord;
import app.core.CoreValue;
import app.logging.Logger;
import app.text.StringUtils;

import java.nio.ByteBuffer;

public class MarsEmulator implements EmulatorConstant {

    private static final String TAG = "MarsEmulator";

    /**
     * Eagerly created instance returned by getInstance; the connection fields and both listeners
     * live on this one object, so every caller that goes through getInstance shares them.
     */
    static public MarsEmulator sMarsEmulator = new MarsEmulator();
    /**
     * Filled in by the init-complete callback in initAndStartEmulator from its token and
     * "host:port" string, and read later by multiInit when the native multiplayer session is
     * opened.
     */
    private String token;
    private String ip;
    private String port;
    /**
     * Multiplayer listener; every relay in multiInit checks it before posting, and exitGameJava
     * sets it to null.
     */
    private JNIMultipleCallBack mJNIMultipleCallBack;
    /**
     * Start listener; startGameInJavaNew posts success or failure to mMainHandler only when this
     * is non-null, and exitGameJava leaves it in place.
     */
    public JNIRemoteStartGameCallback jniRemoteStartGameCallback;

    public static MarsEmulator getInstance() {
        return sMarsEmulator;

    }

    static {
        // A load failure is thrown as an Error rather than an Exception, so it is caught here and
        // only printed, letting class initialization finish.
        try {
            // 加载库,非常重要
            System.loadLibrary("mame4droid-jni");
        } catch (Error e) {
            e.printStackTrace();
        }
    }

    /**
     * Process-wide flag that is only stored and read through the two methods below.
     */
    private static boolean needsRestart = false;
    public static void setNeedRestart(boolean b){
        needsRestart = b;
    }

    public static boolean isRestartNeeded(){
        return needsRestart;
    }

    /**
     * Both engines are static and shared by every caller; the static methods below only forward to
     * them, sometimes after updating EmulatorConfig.
     */
    private static VideoEngine sVideoEngine = new VideoEngine();
    private static AudioEngine mAudioEngine = new AudioEngine();

    /**
     * EmulatorConfig is updated first, then the video engine receives the same width, height,
     * depth and refresh values.
     */
    public static void changeVideo(final int w, final int h, final int depth, final int refresh) {
        EmulatorConfig.changeVideo(w, h, depth, refresh);
        sVideoEngine.changeVideo(w, h, depth, refresh);

    }

    public static void setWindowSize(int w, int h) {
        EmulatorConfig.setWindowSize(w, h);
        sVideoEngine.setWindowSize(w, h);
    }

    public static void setVideoRenderMode(int rend) {
        sVideoEngine.setVideoRenderMode(rend);
    }

    /**
     * Called with each frame's buffer; before drawing it refreshes EmulatorConfig's menu and
     * in-MAME flags from native keys 19 and 52, each counted as true only when it reads exactly 1.
     */
    public static void bitblt(ByteBuffer bufw) {
        EmulatorConfig.setInMenu(getValue(19) == 1);
        EmulatorConfig.setInMAME(getValue(52) == 1);
        sVideoEngine.bitblt(bufw);
    }

    public static void setHolder(SurfaceHolder holder) {
        sVideoEngine.setHolder(holder);
    }

    public static void initAudio(int rate, boolean stereo) {
        mAudioEngine.initAudio(rate, stereo);
    }

    public static void endAudio() {
        mAudioEngine.endAudio();
    }

    public static void writeAudio(byte data[], int length) {
        mAudioEngine.writeAudio(data, length);
    }

    /**
     * Returns at once if already paused. Key 11 is set and the paused flag recorded only while
     * emulating, but audio is paused either way; the 60 ms sleep then blocks the caller, and an
     * interrupt during it is only printed.
     */
    public static void pause() {

        if (EmulatorConfig.isPaused()) return;
        if (EmulatorConfig.isEmulating()) {
            setValue(11, 1);
            EmulatorConfig.setPaused(true);
        }
        mAudioEngine.pause();
        try {
            Thread.sleep(60);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }


    /**
     * Mirror of pause: returns unless paused, resumes audio, and while emulating clears key 11,
     * sets key 9 to 1 and clears the paused flag. When not emulating the paused flag stays true,
     * so a later resume repeats the audio resume.
     */
    public static void resume() {

        if (!EmulatorConfig.isPaused()) return;
        mAudioEngine.resume();

        if (EmulatorConfig.isEmulating()) {
            setValue(11, 0);
            setValue(9, 1);
            EmulatorConfig.setPaused(false);
        }


    }

    public static void setThreadedSound(boolean thread) {
        mAudioEngine.setThreadedSound(thread);
    }


    public static boolean isFrameFiltering() {
        return sVideoEngine.isFrameFiltering();
    }


    public static void setFrameFiltering(boolean filtering) {
        sVideoEngine.setFrameFiltering(filtering);
    }

    public static void setMAME4droid() {
        sVideoEngine.setIMameUIController();
    }

    /**
     * Sets the video engine's buffer to null; exitGameJava calls this during teardown.
     */
    public static void clearScreenBuffer() {
        sVideoEngine.setScreenBuffer(null);
    }

    public static ByteBuffer getScreenBuffer() {
        return sVideoEngine.getScreenBuffer();
    }


    public static Bitmap getFilterBitmap() {
        return sVideoEngine.getFilterBitmap();
    }


    public static void setFilterBitmap(Bitmap b) {
        sVideoEngine.setFilterBitmap(b);
    }


    /**
     * 模拟器init,普遍会考虑把模拟器的初始化放在异步线程中,所以传入回调
     */
    private void initEmulator(@NonNull String libName, @NonNull String libDir, @NonNull JNIEmulatorInitCallback jniEmulatorInitCallback) {

        // 避免同一时间多次调用
        if (EmulatorConfig.isEmulating()) {
            return;
        }
        // The thread runs native init, marks emulating, sends the version and ROM path as strings
        // under keys 8 and 6, pushes all preferences, then signals completion; both callbacks run
        // on this thread, not the main thread.
        Thread emulatorInitThread = new Thread(new Runnable() {
            @Override
            public void run() {
                jniEmulatorInitCallback.onInitStart();
                init(libName, libDir, "/libMAME4droid.so");
                EmulatorConfig.setEmulating(true);
                if (CoreValue.isDebugOrTest()) {
                    // Key 68 is set only when CoreValue reports a debug or test build.
                    setValue(68, 1);
                }
                setValueStr(8, RomsManager.getVersion());
                setValueStr(6, RomsManager.getRomsPath());

                // Preferences are pushed after native init and before onInitComplete, so the game
                // started from that callback already has them.
                MarsEmulator.updateEmuValues();

                jniEmulatorInitCallback.onInitComplete();
            }
        }, "emulatorNativeMain");

        // 游戏线程优先级设置
        if (PrefsHelper.getInstance().getMainThreadPriority() == 1) {
            // Priority 1 maps to minimum, 2 to normal, and any other value to maximum.
            emulatorInitThread.setPriority(Thread.MIN_PRIORITY);
        } else if (PrefsHelper.getInstance().getMainThreadPriority() == 2) {
            emulatorInitThread.setPriority(Thread.NORM_PRIORITY);

        } else {
            emulatorInitThread.setPriority(Thread.MAX_PRIORITY);

        }
        // start returns immediately; the caller's flow continues in the init callback.
        emulatorInitThread.start();

    }


    /**
     * Copies each preference into native code under its own key, booleans as 1 or 0, then derives
     * the audio buffer size and sample rate from the device, and finally may restore a jump save
     * state. Runs on the init thread after native init.
     */
    public static void updateEmuValues() {
        PrefsHelper prefsHelper = PrefsHelper.getInstance();

        setValue(1, prefsHelper.isFPSShowed() ? 1 : 0);
        setValue(8, prefsHelper.isShowInfoWarnings() ? 1 : 0);
        setValue(10, prefsHelper.isIdleWait() ? 1 : 0);
        setValue(14, prefsHelper.isThrottle() ? 1 : 0);
        setValue(16, prefsHelper.isAutosave() ? 1 : 0);
        setValue(15, prefsHelper.isCheat() ? 1 : 0);
        setValue(13, prefsHelper.getSoundValue());
        setValue(12, prefsHelper.getFrameSkipValue());
        setValue(51, prefsHelper.isAutoSwitchRes() ? 1 : 0);

        setValue(20, prefsHelper.getEmulatedResolution());
        setValue(21, prefsHelper.getForcedPixelAspect());
        setValue(23, prefsHelper.isDoubleBuffer() ? 1 : 0);
        setValue(24, prefsHelper.isPlayerXasPlayer1() ? 1 : 0);
        setValue(56, prefsHelper.isSaveLoadCombo() ? 1 : 0);
        setValue(31, prefsHelper.getAutofireValue());
        setValue(33, prefsHelper.isHiscore() ? 1 : 0);
        setValue(34, prefsHelper.isVectorBeam2x() ? 1 : 0);
        setValue(35, prefsHelper.isVectorAntialias() ? 1 : 0);
        setValue(36, prefsHelper.isVectorFlicker() ? 1 : 0);
        setValue(55, prefsHelper.getNetplayDelay());
        // Key 57 is 1 only when RGB rendering is on and the video render mode is not 1.
        setValue(57, prefsHelper.isRenderRGB() && prefsHelper.getVideoRenderMode() != 1 ? 1 : 0);
        setValue(58, prefsHelper.getImageEffectValue());
        setValue(60, prefsHelper.isMouseEnabled() ? 1 : 0);
        setValue(61, prefsHelper.getRefresh());
        setValue(30, prefsHelper.getEmulatedSpeed());
        setValue(32, prefsHelper.getVSync());

        // Sound engine values above 2 send 2, anything else sends 1; for example engine 3 gives 2
        // and engine 2 gives 1.
        setValue(50, prefsHelper.getSoundEngine() > 2 ? 2 : 1);

        AudioManager am = (AudioManager) ContextHelper.getContext().getSystemService(Context.AUDIO_SERVICE);
        // Engine 3 doubles the buffer: with the 2048-frame default and engine 3, key 48 receives
        // 4096.
        int forceBufferMultiplier = prefsHelper.getSoundEngine() == 3 ? 2 : 1;
        int forceSoundBuffer = 2048;

        // Keeps 2048 when the property is missing, empty or not numeric; a null result throws
        // inside the try and the exception is ignored.
        try {
            String framesPerBuffer = am.getProperty(AudioManager.PROPERTY_OUTPUT_FRAMES_PER_BUFFER);
            if (framesPerBuffer.isEmpty() == false)
                forceSoundBuffer = Integer.valueOf(framesPerBuffer);
        } catch (Exception ignored) {
        }

        setValue(48, forceSoundBuffer * forceBufferMultiplier);

        // 44100 stays unless the device reports a parseable output rate; a null or non-numeric
        // string makes valueOf throw, which is ignored.
        int forceSoundRate = 44100;
        try {
            String sampleRate = am.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE);
            forceSoundRate = Integer.valueOf(sampleRate);
        } catch (Exception ignored) {
        }
        setValue(49, forceSoundRate);

        setValueStr(9, prefsHelper.getCustomBIOS());


        // extra holds the game name set from the ROM path in onInitComplete, and index the save
        // slot to restore.
        GameRecord jumpGameModel = EmulatorConfig.getJumpGameModel();
        String gameName = jumpGameModel.extra;
        int jumpStateIndex = jumpGameModel.index;

        final String gameSavePathByGameNameAndIndex = RomsManager.getGameSavePathByGameNameAndIndex(gameName, jumpStateIndex);

        // Index -2 means no state to restore; any other index is loaded only when its save file
        // exists on disk.
        if (jumpStateIndex != -2 && StringUtils.isFileExists(gameSavePathByGameNameAndIndex)) {
            EmulatorManager.INSTANCE.loadFile(String.valueOf(jumpStateIndex));
        }
        // Reset to -2 after every call so the same slot is not loaded again on a later update.
        jumpGameModel.index = -2;

    }

    //-----------static fields---------
    private static String overlayFilterValue = "none";

    public static void setOverlayFilterValue(String value) {
        overlayFilterValue = value;
    }

    public static String getOverlayFilterValue() {
        return overlayFilterValue;
    }

    public static void log(int loglevel, String tag, String msg) {
    }


    /**
     * Tears the session down: marks exiting, drops the filter bitmap and every queued main-thread
     * message so no pending callback is delivered, writes native keys 54, 53, 2, 22 and 66, resets
     * the multiplayer guard, the paused and emulating flags, the screen buffer and the multiplayer
     * listener.
     */
    public void exitGameJava() {
        isExiting = true;
        sVideoEngine.setFilterBitmap(null);
        mMainHandler.removeCallbacksAndMessages(null);

        setValue(54, 0);

        setValue(53, 0);
        setValue(2, 1);
        setValue(22, 0);
        setValue(66, 0);
        isMultiInit = false;
        EmulatorConfig.setPaused(true);
        EmulatorConfig.setEmulating(false);
        clearScreenBuffer();
        setJNIMultipleCallBack(null);
    }

    /**
     * Native entry points; the key and index get and set pairs below carry every numbered setting
     * used in this class.
     */
    public static native void init(String libName, String libDir, String libFileName);

    public static native void setPkScoreCallback(JNIResultCallback jniResultCallback, int roomId, String gameName, String total, String resultPath);

    public static native void startSingleGame(JNIRemoteStartGameCallback singStartCallBack);

    public static native void releaseStartGameCallback();

    public static native int saveFile(String path, int index);

    public static native int loadFile(String path);

    /**
     * 多人初始化
     */
    public static native void multipleInit(String token, String IP, String port, JNIMultipleCallBack multipleCallBack);

    public static native void runT();

    public static native void runVideoT();

    public static native String cheatExecuteAction(String szCheatCode, int type, String paraValue);

    public static native int getCheatItemIntValue(String name);

    public static native String getCheatItemValue(String name);

    public static native void printCheatItem();

    public static native int getValue(int key, int index);

    /**
     * The two-argument getters and setters below fix the index at 0.
     */
    public static int getValue(int key) {
        return getValue(key, 0);
    }

    public static native String getValueStr(int key, int index);

    public static String getValueStr(int key) {
        return getValueStr(key, 0);
    }

    public static native void setValue(int key, int index, int value);

    public static void setValue(int key, int value) {
        setValue(key, 0, value);
    }

    public static native void setValueStr(int key, int index, String value);

    public static void setValueStr(int key, String text) {
        setValueStr(key, 0, text);
    }

    public static native void resetGame();

    public void setVolume(float volume) {
        mAudioEngine.setVolume(volume);
    }

    /**
     * 设置手柄操作数据
     */
    public static synchronized native void setPadData(int player, long buff);

    /**
     * 设置模拟按键数据
     */
    public static synchronized native void setAnalogData(int player, float ax, float ay);

    public void clearMultiInit() {
        isMultiInit = false;
    }


    /**
     * Copies ROM files, clears the exiting flag and starts native init on a background thread. On
     * completion, still on that thread, it sets key 7 to the ROM path, stores game and ROM names
     * on the jump model, records token, ip and port, and starts the game.
     */
    public void initAndStartEmulator(int opType, int roomidx, String token, String path, final String ipAndPort) {
        RomsManager.applyFiles();
        isExiting = false;

        MarsEmulator.getInstance().initEmulator(RomsManager.getLibDirV2(),
                RomsManager.getRootPath(), new JNIEmulatorInitCallback() {
                    @Override
                    public void onInitStart() {

                    }

                    @Override
                    public void onInitComplete() {
                        setValueStr(7, path);
                        Logger.debugGlobal("startGameInJavaNew:" + path);
                        EmulatorConfig.getJumpGameModel().setExtra(path.replaceAll(".zip", ""));
                        // the cheat pages (FingerActivity, CheatMenuDialog) read the game's cheat file by its ROM name
                        EmulatorConfig.getJumpGameModel().setRomName(EmulatorConfig.getJumpGameModel().extra);

                        // Expects "host:port" and keeps only the first two parts; for example
                        // "h:7000" gives ip "h" and port "7000".
                        String[] split = ipAndPort.split(":");
                        MarsEmulator.getInstance().token = token;
                        MarsEmulator.getInstance().ip = split[0];
                        MarsEmulator.getInstance().port = split[1];

                        // opType is passed through so that a value of 2 starts the multiplayer
                        // session once the start succeeds.
                        MarsEmulator.this.startGameInJavaNew(opType, roomidx);
                    }
                });
    }

    /**
     * isMultiInit keeps this to one native session: it is set before the call and cleared by a
     * timeout with a listener present, noData, multi_exit, clearMultiInit and exitGameJava. Each
     * relay reposts to mMainHandler only when a listener is set.
     */
    public void multiInit() {
        if (isMultiInit) {
            return;
        }
        isMultiInit = true;
        MarsEmulator.multipleInit(token, ip, port, new JNIMultipleCallBack() {

            @Override
            public void timeout(String msg) {
                Logger.warnGlobal("mame4_java timeout" + msg);
                if (mJNIMultipleCallBack != null) {
                    isMultiInit = false;
                    mMainHandler.obtainMessage(WHAT_MULTI_CB_TIMEOUT, msg).sendToTarget();
                } else {
                    exitGameJava();
                }
            }

            @Override
            public void players(int count) {
                Logger.warnGlobal("mame4_java players" + count);
                if (mJNIMultipleCallBack != null) {
                    // count is boxed into msg.obj here and cast back to Integer in handleMessage.
                    mMainHandler.obtainMessage(WHAT_MULTI_CB_PLAYER_COUNT, count).sendToTarget();
                }
            }

            @Override
            public void init_error(String msg) {
                Logger.warnGlobal("mame4_java init_error" + msg);
                if (mJNIMultipleCallBack != null) {
                    mMainHandler.obtainMessage(WHAT_MULTI_CB_INIT_ERROR, msg).sendToTarget();
                }
            }

            @Override
            public void reconnect(String msg) {
                Logger.warnGlobal("mame4_java reconnect" + msg);
                if (mJNIMultipleCallBack != null) {
                    mMainHandler.obtainMessage(WHAT_MULTI_CB_RECONNECT, msg).sendToTarget();
                }
            }

            @Override
            public void playing(String msg) {
                Logger.warnGlobal("mame4_java playing" + msg);
                if (mJNIMultipleCallBack != null) {
                    mMainHandler.obtainMessage(WHAT_MULTI_CB_PLAYING, msg).sendToTarget();
                }
            }

            @Override
            public void waiting(String msg) {
                Logger.warnGlobal("mame4_java waiting" + msg);
                if (mJNIMultipleCallBack != null) {
                    mMainHandler.obtainMessage(WHAT_MULTI_CB_WAITING, msg).sendToTarget();
                }
            }

            @Override
            public void noData(String msg) {
                Logger.warnGlobal("mame4_java noData" + msg);
                isMultiInit = false;
                if (mJNIMultipleCallBack != null) {
                    mMainHandler.obtainMessage(WHAT_MULTI_CB_NO_DATA, msg).sendToTarget();
                }
            }

            @Override
            public void disconnect(String msg) {
                Logger.warnGlobal("mame4_java disconnect" + msg);
                if (mJNIMultipleCallBack != null) {
                    mMainHandler.obtainMessage(WHAT_MULTI_CB_DISCONNECT, msg).sendToTarget();
                }
            }

            @Override
            public void multi_exit() {
                isMultiInit = false;
            }

        });
    }

    /**
     * On success the listener is notified through the main handler, and when opType is 2 multiInit
     * is called directly from the callback.
     */
    private void startGameInJavaNew(int opType, int remoteRole) {
        MarsEmulator.startSingleGame(new JNIRemoteStartGameCallback() {

            @Override
            public void onStartGameSuccess(String message) {
                if (jniRemoteStartGameCallback != null) {
                    mMainHandler.obtainMessage(WHAT_START_SUCCESS, message).sendToTarget();
                }

                if (opType == 2) {
                    multiInit();
                }
            }

            @Override
            public void onStartError(String gameName, int type, String message) {
                // A start failure always tears down, whether or not a listener is set; first, as
                // the teardown drops the handler's queued messages.
                exitGameJava();
                if (jniRemoteStartGameCallback != null) {
                    mMainHandler.obtainMessage(WHAT_START_FAILED, message).sendToTarget();
                }
            }

        });
    }

    /**
     * Bound to the main looper, so listener calls happen on the UI thread whatever thread posted
     * them. Each case reads the listener field at handling time, and any exception thrown while
     * dispatching is printed and not rethrown.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            try {
                switch (msg.what) {
                    case WHAT_START_SUCCESS:
                        jniRemoteStartGameCallback.onStartGameSuccess(msg.obj.toString());
                        break;
                    case WHAT_START_FAILED:
                        // Failures always reach the listener with an empty game name and type -1;
                        // only the message text is carried over.
                        jniRemoteStartGameCallback.onStartError("", -1, msg.obj.toString());
                        break;
                    case WHAT_MULTI_CB_TIMEOUT:
                        mJNIMultipleCallBack.timeout(msg.obj.toString());
                        break;
                    case WHAT_MULTI_CB_PLAYER_COUNT:
                        mJNIMultipleCallBack.players((Integer) msg.obj);
                        break;
                    case WHAT_MULTI_CB_INIT_ERROR:
                        mJNIMultipleCallBack.init_error(msg.obj.toString());
                        break;
                    case WHAT_MULTI_CB_RECONNECT:
                        mJNIMultipleCallBack.reconnect(msg.obj.toString());
                        break;
                    case WHAT_MULTI_CB_PLAYING:
                        mJNIMultipleCallBack.playing(msg.obj.toString());
                        break;
                    case WHAT_MULTI_CB_WAITING:
                        mJNIMultipleCallBack.waiting(msg.obj.toString());
                        break;
                    case WHAT_MULTI_CB_NO_DATA:
                        mJNIMultipleCallBack.noData(msg.obj.toString());
                        break;
                    case WHAT_MULTI_CB_DISCONNECT:
                        mJNIMultipleCallBack.disconnect(msg.obj.toString());
                        break;
                    default:
                        break;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };
    /**
     * Message codes need only be distinct within this handler: 10 and 11 for start results, 101 to
     * 108 for multiplayer events.
     */
    private static final int WHAT_START_SUCCESS = 10;
    private static final int WHAT_START_FAILED = WHAT_START_SUCCESS + 1;
    private static final int WHAT_MULTI_CB_INIT_ERROR = 101;
    private static final int WHAT_MULTI_CB_RECONNECT = 102;
    private static final int WHAT_MULTI_CB_DISCONNECT = 103;
    private static final int WHAT_MULTI_CB_TIMEOUT = 104;
    private static final int WHAT_MULTI_CB_PLAYING = 105;
    private static final int WHAT_MULTI_CB_WAITING = 106;
    private static final int WHAT_MULTI_CB_NO_DATA = 107;
    private static final int WHAT_MULTI_CB_PLAYER_COUNT = 108;

    /**
     * isMultiInit keeps multiInit to one active session; isExiting is set false by
     * initAndStartEmulator and true by exitGameJava.
     */
    private boolean isMultiInit = false;
    private boolean isExiting = false;

    public void setJniRemoteStartGameCallback(JNIRemoteStartGameCallback jniRemoteStartGameCallback) {
        this.jniRemoteStartGameCallback = jniRemoteStartGameCallback;
    }

    public void setJNIMultipleCallBack(JNIMultipleCallBack jniMultipleCallBack) {
        mJNIMultipleCallBack = jniMultipleCallBack;
    }


    public static boolean isDebug() {
        return EmulatorConfig.isIsDebug();
    }

    public static void setDebug(boolean isDebug) {
        EmulatorConfig.setIsDebug(isDebug);
    }

    public static int getActionsLenByComboId(int comboId){
        return OneKeyBigMove.INSTANCE.getActionsLenByComboId(comboId);
    }
    public static void getActionsByComboId(int comboId, int[] actions){
        OneKeyBigMove.INSTANCE.getActionsByComboId(comboId, actions);
    }
}
