/*
 * Reports whether a remote game start succeeded, with a sub-code and message on failure.
 */
package com.torsavio.miremex.mame.callback;

public interface JNIRemoteStartGameCallback {
    // 远程启动游戏结果回调
    void onStartGameSuccess(String gameName);

    void onStartError(String gameName, int subCode, String errMsg);
}
