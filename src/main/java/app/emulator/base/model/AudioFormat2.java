/*
 * Describes one sound output: its AudioTrack buffer size in bytes, its encoding, sample rate and
 * list index. The code passed to the core comes from each subclass.
 */
package app.emulator.base.model;

/**
 * A sound output the core can produce: sample rate, sample encoding and the AudioTrack buffer size.
 */
public abstract class AudioFormat2 {
    public enum Encoding {
        PCM16
    }

    public int bufferSize;
    public Encoding encoding;
    public boolean enabled;
    public int sampleRate;
    public int index;

    /** The format's number as the core knows it. */
    public abstract int getCode();
}
