/*
 * Callback pair signalling when emulator initialisation begins and when it finishes.
 */
package com.torsavio.miremex.mame.callback;

public interface JNIEmulatorInitCallback {
	void onInitStart();

	void onInitComplete();
}
