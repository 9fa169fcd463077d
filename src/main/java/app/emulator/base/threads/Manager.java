/*
 * Drives a started BaseDetector from two threads. FrameLoop steps the core once per period, and
 * SoundLoop pulls and plays the sound the core produced. Manager.lock serializes native core
 * calls: frame stepping, the sound read, save state and stop. The paused AtomicBoolean gates only
 * the sound loop, while FrameLoop has its own paused flag and monitor. Both loops end through
 * destroy, which clears their running flag and interrupts them.
 */
package app.emulator.base.threads;

import android.content.Context;
import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicBoolean;

import app.emulator.base.detect.BaseDetector;

/**
 * Runs a started core: the frame loop steps it once per frame period, the sound loop plays what it
 * produced. Calls into the core hold lock; pausing holds pauseLock.
 */
public class Manager {
    public final Context context;
    public final BaseDetector core;
    public final Object lock = new Object();
    public final Object pauseLock = new Object();
    public final AtomicBoolean paused = new AtomicBoolean(false);
    public FrameLoop frameLoop;
    public SoundLoop soundLoop;
    public boolean soundEnabled;

    public Manager(BaseDetector core, Context context) {
        this.core = core;
        this.context = context;
    }

    public void stop() {
        // Taken so a frame step or sound read is never mid-call when the core stops.
        synchronized (lock) {
            core.stop();
        }
    }

    public String saveState(int slot) {
        synchronized (lock) {
            return core.saveState(slot);
        }
    }

    /** Steps the core every step milliseconds (period is the same in tenths of a millisecond). */
    public class FrameLoop extends Thread {
        /**
         * A separate monitor for pausing, which shadows Manager.lock; the loop therefore names
         * Manager.this.lock explicitly for core calls.
         */
        public final Object lock = new Object();
        public boolean paused;
        public int period;
        public int step;
        private volatile boolean running = true;

        @Override
        public void run() {
            while (running) {
                synchronized (lock) {
                    // Rechecks running so destroy can release a paused thread.
                    while (paused && running) {
                        try {
                            lock.wait();
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                }
                long begin = SystemClock.uptimeMillis();
                synchronized (Manager.this.lock) {
                    // Skips stepping until prepare has loaded a ROM, and again after stop.
                    if (core.isReady()) {
                        core.emulateFrame();
                    }
                }
                // Example: with step 16 and a frame that took 5 ms, the thread sleeps 11 ms. A
                // frame slower than step gets no sleep, so the next one starts at once.
                long rest = step - (SystemClock.uptimeMillis() - begin);
                if (rest > 0) {
                    try {
                        Thread.sleep(rest);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }

        public void wakeUp() {
            synchronized (lock) {
                paused = false;
                lock.notifyAll();
            }
        }

        /**
         * wakeUp frees a wait on the pause monitor, and interrupt cuts a sleep short; both paths
         * then end run.
         */
        public void destroy() {
            running = false;
            wakeUp();
            interrupt();
        }
    }

    /** Plays the core's sound while the emulation is not paused. */
    public class SoundLoop extends Thread {
        private volatile boolean running = true;

        @Override
        public void run() {
            while (running) {
                // Reads nothing while Manager.paused is set, which sends the loop straight to its
                // sleep.
                int samples = paused.get() ? 0 : core.readSound(Manager.this.lock);
                if (samples <= 0) {
                    try {
                        // Waits one frame step, at least 1 ms, or 16 ms when there is no frame
                        // loop. This stops the loop from spinning while there is no sound.
                        Thread.sleep(frameLoop != null ? Math.max(frameLoop.step, 1) : 16);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }

        public void destroy() {
            running = false;
            interrupt();
        }
    }
}
