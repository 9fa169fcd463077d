/*
 * Drives emulation frame by frame on a worker thread. run loops while EmulatorState.runState is
 * between 1 and 5, blocks on lock until signalFrame sets frameReady, then calls
 * EmulatorBridge.run. videoState is 1 during that call and 0 otherwise, and EmulatorRenderer
 * checks it before uploading a frame. A successful run bumps frameTotal and calls frameRendered,
 * then requestFrame, on the listener.
 */
package app.audio;

import android.util.Log;

import app.emulator.callback.EmulatorHooks;
import app.emulator.state.EmulatorState;
import app.mame.emulator.EmulatorBridge;

public class EmulatorSession extends Thread {
    public boolean frameReady;
    public final EmulatorHooks listener;
    public final Object lock;

    public EmulatorSession(EmulatorHooks listener) {
        this.listener = listener;
        this.lock = new Object();
    }

    public final void signalFrame() {
        int state = EmulatorState.runState;
        // Signals only in a running state other than 2, so with runState 0 or 2 the request is
        // dropped and frameReady keeps its value.
        if (state >= 1 && state != 2) {
            Object synced = this.lock;
            synchronized (synced) {
                this.frameReady = true;
                this.lock.notify();
            }
        }
    }

    @Override
    public void run() {
        try {
            super.run();
            EmulatorState.videoState = 0;
            // Starts true so the first pass runs a frame without waiting for a signal.
            this.frameReady = true;
            while (true) {
                int state = EmulatorState.runState;
                if (state > 0 && state < 6) {
                    Log.d(EmulatorSession.class.getSimpleName(), "EmulatorVideoEngine run 1");
                    if (!this.frameReady) {
                        Object synced = this.lock;
                        synchronized (synced) {
                            Log.d(getClass().getSimpleName(), "EmulatorVideoEngine run 2");
                            if (!this.frameReady) {
                                this.lock.wait();
                            }
                        }
                        Thread.sleep(0, 100);
                    }

                    this.frameReady = false;
                    EmulatorState.videoState = 1;
                    EmulatorBridge bridge = EmulatorBridge.INSTANCE;
                    boolean result = bridge.run();
                    EmulatorState.videoState = 0;
                    if (result) {
                        EmulatorState.frameTotal = EmulatorState.frameTotal + 1;
                        this.listener.frameRendered();
                        this.listener.requestFrame();
                    }

                    Log.d(EmulatorSession.class.getSimpleName(), "EmulatorVideoEngine run 3");
                } else {
                    break;
                }
            }

            Log.d(EmulatorSession.class.getSimpleName(), "EmulatorVideoEngine run 4");
            // Leaving the loop resets runState to 0, which also stops AudioThread's loop at its
            // next check.
            EmulatorState.runState = 0;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
