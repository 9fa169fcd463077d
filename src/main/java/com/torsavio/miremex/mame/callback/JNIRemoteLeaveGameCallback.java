/*
 * Reports the outcome of leaving a remote game: success, or an error code with message.
 */
package com.torsavio.miremex.mame.callback;

public interface JNIRemoteLeaveGameCallback {
	void onSuccess();

	void onError(int code, String msg);
}
