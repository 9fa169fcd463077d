/*
 * Declares native methods, implemented through JNI, that pass settings, launch arguments and input
 * states to a native core, load a game, run it, render into a ByteBuffer and read or write integer
 * values by key.
 */
package com.torsavio.miremex.emulator.jni;

import java.nio.ByteBuffer;

public class Bridge {
    public final native void setVariable(String key, String val);
    public final native boolean init(String baseDir, String[] args, int gl);
    public final native void setInput(int portnum, int id, int state);
    public final native boolean render2(ByteBuffer buff);
    public final native void setValue(int key, int val);
    public final native boolean loadGame(String game);
    public final native void log(int level);
    public final native int getValue(int key);
    public final native boolean run();
    public final native int  track(byte[] argv);
}
