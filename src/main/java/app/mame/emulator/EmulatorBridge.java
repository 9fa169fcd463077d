/*
 * Singleton JNI bridge whose constructor loads the native "emulator" library, once InstanceHolder
 * initializes.
 */
package app.mame.emulator;

import com.torsavio.miremex.emulator.jni.Bridge;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EmulatorBridge extends Bridge {

    public static final EmulatorBridge nullInstance = null;
    public static final EmulatorBridge INSTANCE;

    static {
        // Reading NONE (always null) initializes InstanceHolder, which constructs INSTANCE.
        InstanceHolder holder = InstanceHolder.NONE;
        INSTANCE = InstanceHolder.INSTANCE;
    }

    public EmulatorBridge(DefaultConstructorMarker marker) {
        System.loadLibrary("emulator");
    }

    public static final class InstanceHolder {
        public static final InstanceHolder NONE = null;
        public static final EmulatorBridge INSTANCE = new EmulatorBridge(null);
    }
}
