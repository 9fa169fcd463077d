/*
 * Delivers five integer results in one call, one per parameter p1 to p5.
 */
package com.torsavio.miremex.mame.callback;

public interface JNIResultCallback {

	void updateResult(int p1Result, int p2Result, int p3Result, int p4Result, int p5Result);
}
