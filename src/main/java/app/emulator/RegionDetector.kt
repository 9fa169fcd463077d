/*
 * Picks a video mode for a game from its path. It derives a bare file name and lowercases it. It
 * returns the PAL mode when the name carries a European region tag, when it matches a title
 * pattern, or when the config's hash is in a fixed list; otherwise it returns the default mode of
 * the companion's FrameSource. RegionTables builds the two video modes and three audio formats
 * once, in its companion init, so every caller gets the same shared objects. detect writes the
 * derived name back into config.fileName when that field is null, so later calls reuse it.
 */
package app.emulator

import android.util.SparseIntArray
import app.emulator.base.model.AudioFormat2
import app.emulator.base.tables.BaseTables
import app.emulator.base.model.GameConfig
import app.emulator.base.model.LoadResult
import app.emulator.base.tables.FrameSource
import app.emulator.base.detect.BaseDetector
import java.util.Locale

class RegionDetector private constructor() : BaseDetector() {

    companion object {
        /**
         * Holds the one RegionDetector built by Defaults, which as a nested class can reach the
         * private constructor.
         */
        val defaults = Defaults.instance
        /**
         * Mutable, so replacing it changes what getDetector returns and which mode detect falls
         * back to, while the PAL result still comes straight from RegionTables.pal.
         */
        var detector: FrameSource =
            RegionTables()
    }

    override fun getDetector(): FrameSource {
        return Companion.detector
    }

    /**
     * Checked in order against the lowercased name, so entries must stay lowercase. A leading '$'
     * needs a prefix match; the Kotlin escape "\$" makes the string really start with '$'. A
     * leading '.' needs every '|' piece. Any other entry is a plain substring match.
     */
    var titlePatterns = arrayOf(
        ".beauty|beast",
        ".hammerin|harry",
        ".noah|ark",
        ".rockets|rivals",
        ".formula|sensation",
        ".trolls|crazyland",
        "asterix",
        "elite",
        "smurfs",
        "international cricket",
        "turrican",
        "valiant",
        "aladdin",
        "aussie rules",
        "banana prince",
        "chevaliers",
        "crackout",
        "devil world",
        "kick off",
        "hyper soccer",
        "ufouria",
        "lion king",
        "gimmick",
        "dropzone",
        "drop zone",
        "\$mario bros",
        "road fighter",
        "rodland",
        "parasol stars",
        "parodius",
        "over horizon",
        "championship rally",
        "aussio rules",
    )

    /**
     * Compared with config.hash by exact string equality, so a hash written in another letter case
     * does not match.
     */
    var knownHashes = arrayListOf(
        "85ce1107c922600990884d63c75cfec4",
        "6f6d5cc27354e1527fc88ec97c8b7c27",
        "83c8b2142884965c2214196f3f71f6ec",
        "caf9d44ae71fa8ade852fb453d797798",
        "fe36a09cd6c94916d48ea61776978cc8",
        "3eb49813c3c5b6088bfed3f1d7ecaa0e",
        "b40b25a9bc54eb8f46310fae45723759",
        "d91a5f3e924916eb16bb6a3255f532bc"
    )

    /**
     * A null config leaves fileName null, so no tag or pattern can match and the result depends
     * only on the hash check, which then falls to the default mode.
     */
    override fun detect(config: GameConfig?): LoadResult? {

        // Extract the file name, if it exists.
        if (config != null && config.fileName == null) {
            // Runs only when fileName is still null, so a name set by an earlier call or by the
            // caller is never recomputed.
            var name = config.path
            if (name != null) {
                val index = name.lastIndexOf('.')
                if (index > 0 && index > name.lastIndexOf('/')) {
                    // Keeps only the part before the last '.' of the final segment, so
                    // "dir.v2/game.nes" becomes "dir.v2/game"; a dot at index 0 is left in place.
                    name = name.substring(0, index)
                }
            }
            if (name != null) {
                // Drops only up to the first '/', so "a/b/game" keeps "b/game"; the dot cut above
                // runs first and only looks at the final segment.
                val index = name.indexOf('/')
                if (index != -1) {
                    name = name.substring(index + 1)
                }
            }
            // Stores null when path is null, so the next call tries again.
            config.fileName = name
        }

        // Convert the file name into lower case.
        var fileName: String? = null
        if (config != null) {
            fileName = config.fileName
        }
        if (fileName != null) {
            fileName = fileName.lowercase(Locale.getDefault())
        }

        // Contains a European region tag?
        if (fileName != null && (
                    fileName.contains("(e)") ||
                            fileName.contains("(europe)") ||
                            fileName.contains("(f)") ||
                            fileName.contains("(g)") ||
                            fileName.contains("(i)") ||
                            fileName.contains("(pal)") ||
                            fileName.contains("[e]") ||
                            fileName.contains("[f]") ||
                            fileName.contains("[g]") ||
                            fileName.contains("[i]") ||
                            fileName.contains("[europe]") ||
                            fileName.contains("[pal]")
                    )
        ) {
            // Either bracket style counts, so "game (europe)" and "game [pal]" both select PAL.
            return RegionTables.pal
        }

        // Check remaining title strings.
        for (j in titlePatterns) {
            // Prefix match?
            if (j.startsWith("$")) {
                // "$mario bros" becomes "mario bros", which matches "mario bros (x)" but not
                // "super mario bros".
                val value = j.substring(1)
                if (fileName != null && fileName.startsWith(value)) {
                    return RegionTables.pal
                }
            }
            // Partial match?
            else {
                var pattern: Array<String> = arrayOf(j)
                // A leading '.' means the rest is split on '|' and every piece must be found
                // somewhere in the name, so ".noah|ark" needs both "noah" and "ark".
                if (j.startsWith(".")) {
                    val value = j.substring(1)
                    pattern = value.split("|").toTypedArray()
                }
                // With a null name the safe call yields null, which is not true, so nothing
                // matches; "hammerin harry" passes ".hammerin|harry" because both pieces appear.
                if (pattern.all { k -> fileName?.contains(k) == true }) {
                    return RegionTables.pal
                }
            }
        }

        // Does the hash exist?
        val hash = config?.hash
        // A null hash is replaced by a non-null key before the lookup, so the check runs without
        // null handling.
        return if (knownHashes.contains(hash ?: "")) RegionTables.pal else Companion.detector.getDefaultVideoMode()
    }


    /**
     * Exists only to hold the shared instance.
     */
    class Defaults {


        companion object {
            val instance = RegionDetector()
        }
    }

    class RegionTables : BaseTables() {
        override fun getIdMap(): SparseIntArray {
            // A new map is built on each call. SparseIntArray keeps its keys sorted, so putting 5
            // before 4 does not change lookups; a key that is not present returns get's fallback.
            val ids = SparseIntArray()
            ids.put(0, 0x0001)
            ids.put(1, 0x0002)
            ids.put(5, 0x0004)
            ids.put(4, 0x0008)
            ids.put(6, 0x0010)
            ids.put(7, 0x0020)
            ids.put(8, 0x0040)
            ids.put(9, 0x0080)
            ids.put(255, 1001)
            ids.put(256, 1002)
            return ids
        }

        override fun getVideoModes(): MutableList<LoadResult> {
            // Returns the shared list itself, so a caller that changes it changes it for everyone.
            return Companion.videoModes
        }

        override fun getAudioFormats(): MutableList<AudioFormat2> {
            return Companion.audioFormats
        }

        override fun getDefaultVideoMode(): LoadResult? {
            // Matches the fallback used by detect when Companion.detector is still a RegionTables.
            return ntsc
        }

        companion object {
            val videoModes: MutableList<LoadResult>;
            lateinit var pal: LoadResult
                ;
            lateinit var ntsc: LoadResult
                ;
            val audioFormats: MutableList<AudioFormat2>;


            /**
             * NTSC is added first and PAL second, so list positions 0 and 1 agree with
             * VideoMode.getIndex. Each audio format's index also equals its list position.
             */
            init {
                videoModes = ArrayList<LoadResult>()
                ntsc = VideoMode()
                ntsc.fps = 60
                ntsc.name = "NTSC"
                ntsc.width = 256
                ntsc.height = 224
                videoModes.add(ntsc)
                pal = VideoMode()
                pal.fps = 50
                pal.name = "PAL"
                pal.width = 256
                pal.height = 240
                videoModes.add(pal)
                audioFormats = java.util.ArrayList()
                val format1: AudioFormat2 = AudioConfig()
                format1.bufferSize = 32768
                format1.encoding = AudioFormat2.Encoding.PCM16
                format1.enabled = true
                format1.sampleRate = 11025
                format1.index = 0
                audioFormats.add(format1)
                val format2: AudioFormat2 = AudioConfig()
                format2.bufferSize = 32768
                format2.encoding = AudioFormat2.Encoding.PCM16
                format2.enabled = true
                format2.sampleRate = 22050
                format2.index = 1
                audioFormats.add(format2)
                val format3: AudioFormat2 = AudioConfig()
                format3.bufferSize = 32768
                format3.encoding = AudioFormat2.Encoding.PCM16
                format3.enabled = true
                format3.sampleRate = 44100
                format3.index = 2
                audioFormats.add(format3)
            }
        }

        class VideoMode : LoadResult() {
            override fun getIndex(): Int {
                // The index comes from fps alone, so any mode at 50 fps reports 1 whatever its
                // name.
                return if (fps == 50) 1 else 0
            }
        }

        class AudioConfig : AudioFormat2() {
            override fun getCode(): Int {
                // Integer division gives index 0 at 11025 → 1, index 1 at 22050 → 102, and index 2
                // at 44100 → 204.
                return index * 100 + sampleRate / 11025
            }
        }

    }


}
