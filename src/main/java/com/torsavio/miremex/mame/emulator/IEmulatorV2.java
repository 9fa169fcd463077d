/*
 * Declares what an emulator core offers the app: starting a game from a ROM path, pausing,
 * resuming, resetting and releasing it, feeding pad, analog and raw value input, adjusting speed,
 * volume and window size, saving and loading files, running cheats, and registering callbacks for
 * results, multiplayer and remote game start.
 */
package com.torsavio.miremex.mame.emulator;

import android.app.Activity;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;

import com.torsavio.miremex.mame.callback.JNIMultipleCallBack;
import com.torsavio.miremex.mame.callback.JNIRemoteStartGameCallback;
import com.torsavio.miremex.mame.callback.JNIResultCallback;

public interface IEmulatorV2 {

    String cheatExecuteAction(String cheatId, int action, String value);

    View createEmuView(Activity context, ViewGroup contentView);

    String cutPic(int type);

    void exitGameJava();

    int getBtnNum();

    String getCheatItemValue(String cheatId);

    int getControllerType();

    int getNumWays();

    String getStateFilePath(String gameName, int slot);

    void initAndStartEmulator(int gameType, int playerType, String romPath, String romName, String extra);

    void loadFile(String path);

    void netConnectChange(int state);

    void pause();

    void reMultiInit();

    void refreshConfig();

    void release();

    void resetGame();

    void resume();

    String saveFile(String path);

    /**
     * The analog stick position for one player is passed as two floats.
     */
    void setAnalogData(int player, float x, float y);

    void setHolder(SurfaceHolder holder);

    void setJNIMultipleCallBack(JNIMultipleCallBack callBack);

    void setJNIResultCallback(JNIResultCallback callback);

    void setJniRemoteStartGameCallback(JNIRemoteStartGameCallback callback);

    /**
     * The pad state for one player arrives as a single long value.
     */
    void setPadData(int player, long data);

    void setSpeed(int speed);

    void setValue(int key, int value);

    void setVolume(float volume);

    void setWindowSize(int width, int height);
}
