/*
 * Emulator implementation that forwards every call unchanged to the VbaBridge singleton, so the
 * first call here triggers loading of the native library. track, loadGame, init and render reject
 * null with the Kotlin null check before reaching the bridge; setSoPath, setValue and getValue
 * pass their arguments through as given.
 */
package app.emu.impl;

import android.graphics.Bitmap;

import app.emu.VbaBridge;
import app.emu.api.Emulator;

import kotlin.jvm.internal.Intrinsics;

public final class EmulatorImpl implements Emulator {
    @Override
    public int track(byte[] buff) {
        // Returns the bridge's int result directly; no mapping or range check is applied here.
        if (buff != null) {
            VbaBridge vbaBridge = VbaBridge.instance;
            return vbaBridge.track(buff);
        }
        Intrinsics.checkNotNullParameter(null, "buff");
        throw null;
    }

    @Override
    public boolean loadGame(String gamePath) {
        // The boolean from the bridge is the only success signal; a failed load does not throw
        // here.
        if (gamePath != null) {
            VbaBridge vbaBridge = VbaBridge.instance;
            return vbaBridge.loadGame(gamePath);
        }
        Intrinsics.checkNotNullParameter(null, "gamePath");
        throw null;
    }

    @Override
    public boolean init(String dir) {
        if (dir != null) {
            VbaBridge vbaBridge = VbaBridge.instance;
            return vbaBridge.init(dir);
        }
        Intrinsics.checkNotNullParameter(null, "dir");
        throw null;
    }

    @Override
    public boolean setSoPath(String path) {
        VbaBridge vbaBridge = VbaBridge.instance;
        return vbaBridge.setSoPath(path);
    }

    @Override
    public void setValue(int key, int index, String value) {
        VbaBridge vbaBridge = VbaBridge.instance;
        vbaBridge.setValue(key, index, value);
    }

    @Override
    public void setId(int key, int id) {
        VbaBridge vbaBridge = VbaBridge.instance;
        vbaBridge.setId(key, id);
    }

    @Override
    public void render(Bitmap bitmap) {
        if (bitmap != null) {
            VbaBridge vbaBridge = VbaBridge.instance;
            vbaBridge.render(bitmap);
        } else {
            Intrinsics.checkNotNullParameter(null, "bitmap");
            throw null;
        }
    }

    @Override
    public String getValue(int key) {
        VbaBridge vbaBridge = VbaBridge.instance;
        return vbaBridge.getValue(key);
    }

    @Override
    public void deinit() {
        // This class keeps no state of its own, so any reuse after deinit is left entirely to the
        // bridge.
        VbaBridge vbaBridge = VbaBridge.instance;
        vbaBridge.deinit();
    }

    @Override
    public boolean run() {
        VbaBridge vbaBridge = VbaBridge.instance;
        return vbaBridge.run();
    }
}
