/*
 * Plays audio on its own thread: each time it is woken on lock it flushes the AudioTrack and
 * writes the first length bytes of buffer, keeping ready false during the write. exit ends the
 * loop, after which the track is stopped and released.
 */
package app.emu.audio;

import android.media.AudioTrack;
import android.os.Build;

import app.emu.api.Emulator;

import kotlin.jvm.internal.Intrinsics;

public final class AudioPlaybackThread extends Thread {
    public final AudioTrack audioTrack;
    public final byte[] buffer;
    public final Emulator emulator;
    public final Object lock;
    public int length;
    public boolean playing;
    public boolean ready;

    @Override
    public void run() {
        try {
            super.run();
            while (this.playing) {
                synchronized (this.lock) {
                    // Re-checked under the lock so that if exit already sent its notify, the
                    // thread does not wait for one that will never come.
                    if (this.playing) {
                        this.lock.wait();
                    }
                }
                // ready is false only while the track is being written. After exit wakes the
                // thread, this pass still runs once before the while test ends the loop.
                this.ready = false;
                if (this.length > 0) {
                    this.audioTrack.flush();
                    // The four-argument write that takes a write mode exists from API 23; older
                    // versions use the three-argument form.
                    if (Build.VERSION.SDK_INT >= 23) {
                        this.audioTrack.write(this.buffer, 0, this.length, 1);
                    } else {
                        this.audioTrack.write(this.buffer, 0, this.length);
                    }
                }
                this.ready = true;
            }
            this.audioTrack.stop();
            this.audioTrack.release();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /** Ends playback: the loop stops after waking, then the track is stopped and released. */
    public void exit() {
        this.playing = false;
        synchronized (this.lock) {
            this.lock.notifyAll();
        }
    }

    // Rethrows checked exceptions (e.g. from wait()) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public AudioPlaybackThread(Emulator emulator, AudioTrack audioTrack) {
        if (emulator == null) {
            Intrinsics.checkNotNullParameter(emulator, "emulator");
            throw null;
        } else if (audioTrack != null) {
            this.emulator = emulator;
            this.audioTrack = audioTrack;
            this.lock = new Object();
            this.buffer = new byte[2048];
            this.playing = true;
            this.ready = true;
        } else {
            Intrinsics.checkNotNullParameter(null, "audioTrack");
            throw null;
        }
    }
}
