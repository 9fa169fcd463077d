/*
 * Streams PCM bytes to an AudioTrack on its own thread. The constructor builds the track and a
 * byte buffer, both sized from EmulatorState, so audioSampleRate and audioBufferSize must be set
 * before construction. run starts playback, then loops while EmulatorState.runState is positive.
 * Each pass waits on lock until playing is set, clears it, and writes the first pendingBytes bytes
 * of buffer to the track, with writing true during the write. Producers share buffer,
 * pendingBytes, playing and lock with this loop.
 */
package app.audio;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Build;
import android.util.Log;

import app.emulator.state.EmulatorState;

public final class AudioThread extends Thread {
    public boolean playing;
    public AudioTrack track;
    public final Object lock;
    public byte[] buffer;
    public int pendingBytes;
    public boolean writing;

    public AudioThread() {
        AudioAttributes attributes = new AudioAttributes.Builder().setUsage(14).setContentType(2).build();
        AudioFormat audioFormat = new AudioFormat.Builder().setSampleRate(EmulatorState.audioSampleRate).setEncoding(2).setChannelMask(12).build();
        this.track = new AudioTrack(attributes, audioFormat, EmulatorState.audioBufferSize, 1, 0);
        this.lock = new Object();
        this.buffer = new byte[EmulatorState.audioBufferSize];
    }

    @Override
    public void run() {
        try {
            super.run();
            Log.d(AudioThread.class.getSimpleName(), "EmulatorAudioEngine run 1");
            // Marks the emulator as running so the loop below starts; EmulatorSession later sets
            // runState back to 0, which ends this loop at its next check.
            EmulatorState.runState = 1;
            this.track.play();
            while (EmulatorState.runState > 0) {
                Object synced = this.lock;
                synchronized (synced) {
                    if (!this.playing) {
                        this.lock.wait();
                    }
                }

                this.playing = false;
                this.writing = true;
                Log.d(AudioThread.class.getSimpleName(), "EmulatorAudioEngine run 2");
                int pending = this.pendingBytes;
                if (pending > 0) {
                    if (Build.VERSION.SDK_INT >= 23) {
                        this.track.write(this.buffer, 0, pending, AudioTrack.WRITE_BLOCKING);
                    } else {
                        this.track.write(this.buffer, 0, pending);
                    }
                }

                this.writing = false;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
