/*
 * Singleton over Bridge: first use of VbaBridge initialises InstanceHolder, which builds the one
 * instance, and construction loads the native library and then turns logging on for debug or test
 * builds only.
 */
package app.emu;

import com.torsavio.miremex.vba.jni.Bridge;

import app.core.CoreValue;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VbaBridge extends Bridge {
    public static final VbaBridge empty = null;

    public static final class InstanceHolder {
        public static final InstanceHolder empty = null;
        public static final VbaBridge instance = new VbaBridge(null);
    }

    static {
        InstanceHolder instanceHolder = InstanceHolder.empty;
        instance = InstanceHolder.instance;
    }

    public static final VbaBridge instance;

    public VbaBridge(DefaultConstructorMarker marker) {
        // If the library is missing this throws, so class initialisation fails.
        System.loadLibrary("vba");
        if (CoreValue.isDebugOrTest()) {
            setLogSwitch(1);
        } else {
            setLogSwitch(0);
        }
    }
}
