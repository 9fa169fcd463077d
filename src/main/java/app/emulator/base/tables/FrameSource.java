/*
 * Gives the pad-to-bit button map, the lists of video modes and sound formats, and the mode used
 * when none is chosen.
 */
package app.emulator.base.tables;

import android.util.SparseIntArray;

import java.util.List;

import app.emulator.base.model.AudioFormat2;
import app.emulator.base.model.LoadResult;

/**
 * What a core offers: the pad button to core bit map, its video modes and sound formats.
 */
public interface FrameSource {
    SparseIntArray getButtonMap();

    List<LoadResult> getVideoModes();

    List<AudioFormat2> getAudioFormats();

    LoadResult getDefaultVideoMode();
}
