/*
 * Chooses a LoadResult for a game: a video mode name saved in the game's own preferences wins, and
 * otherwise the supplied detector picks one. The saved name is read from the SharedPreferences
 * file named after the game id plus ".gamepref". It is matched against the modes of
 * CoreHolder.frameSource, which is created from RegionDetector the first time it is needed.
 */
package app.game.lookup;

import android.content.Context;
import android.content.SharedPreferences;

import app.emulator.RegionDetector;
import app.emulator.base.detect.BaseDetector;
import app.emulator.base.model.CoreHolder;
import app.emulator.base.model.GameConfig;
import app.emulator.base.model.LoadResult;
import app.emulator.base.tables.FrameSource;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class GameFinder {
    public static final LoadResult findGame(Context context, BaseDetector backendData, GameConfig gamePref) {
        String lowerName;
        SharedPreferences preferences;
        LoadResult loadResult = null;
        String gameId = gamePref != null ? gamePref.id : null;
        // A null gamePref, id, context or preferences yields null here, which skips the saved-mode
        // lookup.
        String setName = gameId != null ? (context == null || (preferences = context.getSharedPreferences(new StringBuilder().append(gameId).append(".gamepref").toString(), Context.MODE_PRIVATE)) == null) ? null : preferences.getString("game_pref_ui_pal_ntsc_switch", null) : null;
        if (setName != null) {
            if (CoreHolder.frameSource == null) {
                try {
                    CoreHolder.frameSource = RegionDetector.Companion.getDetector();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            FrameSource backend = CoreHolder.frameSource;
            List<LoadResult> games = backend != null ? backend.getVideoModes() : null;
            if (games != null) {
                Iterator<LoadResult> it = games.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    LoadResult mode = it.next();
                    String name = mode.name;
                    if (name != null) {
                        lowerName = name.toLowerCase(Locale.ENGLISH);
                    } else {
                        lowerName = null;
                    }
                    String lowerSetName = setName.toLowerCase(Locale.ENGLISH);
                    // Both sides are lower-cased with the English locale, so a saved "PAL" matches
                    // a mode named "pal". A mode with a null name never matches, and the first
                    // match wins.
                    if (Intrinsics.areEqual(lowerName, lowerSetName)) {
                        loadResult = mode;
                        break;
                    }
                }
            }
        }
        // Reached when nothing was saved or no mode matched; with a null detector the result stays
        // null.
        if (loadResult == null && backendData != null) {
            loadResult = backendData.detect(gamePref);
        }
        return loadResult;
    }
}
