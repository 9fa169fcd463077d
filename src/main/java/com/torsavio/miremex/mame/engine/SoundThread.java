/*
 * Hand-off buffer between the core's sound calls and AudioTrack.write, guarded by one lock with
 * wait and notify.
 */
package com.torsavio.miremex.mame.engine;

import android.media.AudioTrack;

/**
 * Writes sound samples to the audio track on its own thread, so the core's thread never blocks on
 * the track. Only the latest chunk waits; a newer one replaces one not yet written.
 */
public class SoundThread extends Thread {
    private final Object lock = new Object();
    private AudioTrack audioTrack;
    private byte[] buffer;
    private int size;
    private boolean pending;

    public SoundThread() {
        setName("mame-sound");
        setDaemon(true);
    }

    public void setAudioTrack(AudioTrack audioTrack) {
        this.audioTrack = audioTrack;
    }

    public void writeSample(byte[] data, int length) {
        synchronized (lock) {
            // The shared buffer only grows, and the data is copied in, so the caller may reuse its
            // array as soon as this returns. If two chunks arrive before the thread wakes, only
            // the second is written.
            if (buffer == null || buffer.length < length) buffer = new byte[length];
            System.arraycopy(data, 0, buffer, 0, length);
            size = length;
            pending = true;
            lock.notify();
        }
        // The thread starts on the first sample rather than in the constructor.
        if (getState() == State.NEW) start();
    }

    @Override
    public void run() {
        byte[] local = new byte[0];
        while (!isInterrupted()) {
            int length;
            synchronized (lock) {
                while (!pending) {
                    try {
                        lock.wait();
                    } catch (InterruptedException e) {
                        // An interrupt while waiting ends the thread.
                        return;
                    }
                }
                if (local.length < size) local = new byte[size];
                // The chunk is copied out under the lock and written after the lock is released,
                // so writeSample never waits while AudioTrack.write blocks.
                System.arraycopy(buffer, 0, local, 0, size);
                length = size;
                pending = false;
            }
            AudioTrack track = audioTrack;
            // With no track set, the chunk is dropped.
            if (track != null) track.write(local, 0, length);
        }
    }
}
