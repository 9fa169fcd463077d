/*
 * Wraps the native Bridge for one NES game. The expected order is start, then prepare; after that
 * emulateFrame, getFrame and readSound run repeatedly from the frame loop, the renderer and the
 * sound loop, and stop tears everything down. The ready flag is set by prepare and cleared by
 * stop. getFrame and emulation callers check it so that nothing touches the core before a ROM is
 * loaded or after it stops. Video mode, frame bitmap, sound buffer and game name come from start
 * and prepare. Save states and screenshots are built from these values under the RomsManager
 * paths.
 */
package app.emulator.base.detect;

import android.graphics.Bitmap;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.torsavio.miremex.emulators.fceux.jni.Bridge;
import com.torsavio.miremex.mame.helpers.RomsManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;

import app.emulator.base.model.AudioFormat2;
import app.emulator.base.model.EmulatorException;
import app.emulator.base.model.GameConfig;
import app.emulator.base.model.GameSettings;
import app.emulator.base.model.LoadResult;
import app.emulator.base.tables.FrameSource;

/**
 * The Java side of the NES core: holds the pad bits (8 per player), the video mode and sound
 * output the core was started with, the frame picture and the AudioTrack, and drives the native
 * bridge. Subclasses give the core's tables and detect a game's video mode.
 */
public abstract class BaseDetector {
    /** Pressed buttons, 8 bits per player. */
    public int state;
    /** Turbo buttons, kept inverted. */
    public int inverted;
    /**
     * Null when the core was started without a sound format, or after stop.
     */
    public AudioTrack audioTrack;

    private final Bridge bridge = new Bridge();
    private LoadResult videoMode;
    private Bitmap frame;
    private short[] soundBuffer;
    private String gameName;
    private boolean ready;

    public abstract FrameSource getDetector();

    public abstract LoadResult detect(GameConfig config);

    public FrameSource getAudioConfig() {
        return getDetector();
    }

    public LoadResult getVideoConfig() {
        return videoMode;
    }

    /** A null video mode takes the core's default; a null sound format runs without sound. */
    public void start(LoadResult video, AudioFormat2 sound, GameSettings settings) {
        if (video == null) {
            // Falls back to the core's default mode, so videoMode is never null after a successful
            // start.
            video = getDetector().getDefaultVideoMode();
        }
        // Sound code -1 tells the core to produce no sound. If start fails it throws, before any
        // field changes.
        if (!bridge.start(video.getIndex(), sound != null ? sound.getCode() : -1, settings.zapper, settings.loadSav, settings.saveSav)) {
            throw new EmulatorException("core start failed");
        }
        videoMode = video;
        // The frame bitmap is sized to the chosen mode, so the core can render a whole picture
        // into it.
        frame = Bitmap.createBitmap(video.width, video.height, Bitmap.Config.ARGB_8888);
        if (sound != null) {
            audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sound.sampleRate, AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, sound.bufferSize, AudioTrack.MODE_STREAM);
            // Each 16-bit mono sample takes two bytes. Example: a bufferSize of 4096 bytes gives a
            // buffer of 2048 samples.
            soundBuffer = new short[sound.bufferSize / 2];
        }
    }

    /** Loads the ROM; battery saves go to batteryDir, basePath names the game's own files. */
    public void prepare(String romPath, String batteryDir, String basePath) {
        if (!bridge.loadGame(romPath, batteryDir, basePath)) {
            throw new EmulatorException("can't load " + romPath);
        }
        // Example: a basePath of "/roms/Contra" gives the name "Contra", which becomes the state
        // file folder.
        gameName = new File(basePath).getName();
        ready = true;
    }

    public void setRequest(int request) {
        bridge.setRequest(request);
    }

    public boolean isReady() {
        return ready;
    }

    public void emulateFrame() {
        bridge.emulate(state, inverted);
    }

    /** The current picture, or null before start. */
    public Bitmap getFrame() {
        Bitmap bitmap = frame;
        // Before prepare or after stop, the bitmap is returned without rendering into it, so it
        // still holds the last picture drawn.
        if (bitmap != null && ready) {
            bridge.render(bitmap);
        }
        return bitmap;
    }

    /**
     * Plays the sound of the frames run since the last call; returns the number of samples. Only
     * the core's read holds coreLock, not the track's blocking write.
     */
    public int readSound(Object coreLock) {
        AudioTrack track = audioTrack;
        if (track == null || soundBuffer == null) {
            return 0;
        }
        int samples;
        synchronized (coreLock) {
            // The lock covers only the native read, so a blocking AudioTrack write cannot stall
            // the frame loop.
            samples = bridge.readSound(soundBuffer);
        }
        if (samples > 0) {
            track.write(soundBuffer, 0, samples);
        }
        return samples;
    }

    /** Returns the state file's path, or null when the core could not save. */
    public String saveState(int slot) {
        String path = getStatePath(slot);
        // Creates the game's state folder on first save.
        new File(path).getParentFile().mkdirs();
        return bridge.saveState(path) ? path : null;
    }

    public void loadState(int slot) {
        // A missing or unreadable state file turns into an EmulatorException instead of a false
        // return.
        if (!bridge.loadState(getStatePath(slot))) {
            throw new EmulatorException("no state in slot " + slot);
        }
    }

    public void reset() {
        bridge.reset();
    }

    public void pause() {
        // Pause and resume affect only sound playback; the frame loop is paused separately.
        if (audioTrack != null) {
            audioTrack.pause();
        }
    }

    public void resume() {
        if (audioTrack != null) {
            audioTrack.play();
        }
    }

    public void stop() {
        // Cleared first, so getFrame and the frame loop stop calling the core before it is
        // stopped.
        ready = false;
        bridge.stop();
        if (audioTrack != null) {
            audioTrack.release();
            audioTrack = null;
        }
    }

    public String getStatePath(int slot) {
        // Locale.CANADA keeps the slot number in plain ASCII digits. Example: gameName "Contra"
        // and slot 2 give "<FcPath>/Contra/2.sta".
        return String.format(Locale.CANADA, "%s/%s/%d.sta", RomsManager.getFcPath(), gameName, slot);
    }

    /** Writes the current picture as a PNG and returns its path ("" when there is none). */
    public String getScreenshotPath(int player) {
        Bitmap bitmap = getFrame();
        if (bitmap == null) {
            return "";
        }
        String path = RomsManager.getGameCutPath(String.valueOf(player));
        new File(path).getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality argument has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return "";
        }
        return path;
    }

    /** Where battery saves go when the ROM's own folder can't take them. */
    public String getCachePath() {
        return RomsManager.getFcPath();
    }
}
