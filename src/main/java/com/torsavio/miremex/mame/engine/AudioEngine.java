/*
 * Plays emulator sound through a single streaming AudioTrack of 16-bit PCM. initAudio replaces any
 * existing track and starts it at the stored volume. writeAudio then pushes each buffer either
 * straight into the track or through a SoundThread, and pause, resume and setVolume act on the
 * current track when one exists.
 */
package com.torsavio.miremex.mame.engine;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.torsavio.miremex.mame.EmulatorConfig;
import com.torsavio.miremex.mame.helpers.PrefsHelper;

import app.common.util.PrefsHelper2;

public class AudioEngine {

    private AudioTrack audioTrack = null;
    private SoundThread soundT = new SoundThread();
    private boolean isThreadedSound = false;

    public void endAudio() {
        audioTrack.stop();
        audioTrack.release();
        audioTrack = null;
    }

    public void initAudio(final int freq, final boolean stereo) {
        if (audioTrack != null) {
            endAudio();
        }
        int channelConfig = AudioFormat.CHANNEL_CONFIGURATION_MONO;
        if (stereo) {
            channelConfig = AudioFormat.CHANNEL_CONFIGURATION_STEREO;
        }
        // The platform minimum buffer size is doubled when the sound engine preference is 2.
        int bufferSizeInBytes = AudioTrack.getMinBufferSize(freq, channelConfig, AudioFormat.ENCODING_PCM_16BIT);
        if (PrefsHelper.getInstance().getSoundEngine() == 2) {
            bufferSizeInBytes *= 2;
        }
        audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, freq, channelConfig, AudioFormat.ENCODING_PCM_16BIT, bufferSizeInBytes,  AudioTrack.MODE_STREAM);
        // The stored volume is a percentage, so the default of 80 becomes 0.8.
        audioTrack.setVolume( PrefsHelper2.getInt22(KEY_EV,80) / 100.0f );
        audioTrack.play();
    }

    public void pause() {
        if (audioTrack != null) {
            try {
                audioTrack.pause();
            } catch (Error e) {
                e.printStackTrace();
            }
        }
    }

    public void resume() {
        if (audioTrack != null) {
            try {
                audioTrack.play();
            } catch (Error e) {
                e.printStackTrace();
            }
        }
    }

    public void setThreadedSound(final boolean threaded_sound) {
        isThreadedSound = threaded_sound;
    }

    public void setVolume(float volume) {
        // Volume changes are ignored while no game is emulating.
        if (audioTrack != null && EmulatorConfig.isEmulating()) {
            audioTrack.setVolume(volume);
        }
    }

    public void writeAudio(byte[] abuffer, int size) {
        if (audioTrack != null) {
            if (isThreadedSound && soundT != null) {
                // The thread is handed the current track on every write, so it follows a track
                // that initAudio has replaced.
                soundT.setAudioTrack(audioTrack);
                soundT.writeSample(abuffer, size);

            } else {
                audioTrack.write(abuffer, 0, size);
            }

        }
    }

    private static final String KEY_EV = "emulator_volume";
}
