/*
 * A core's video mode: its frame rate, picture size and the name returned as its key. The native
 * mode number comes from each subclass.
 */
package app.emulator.base.model;

/**
 * A video mode of the core (NTSC or PAL): frame rate and picture size. Its name is what the game's
 * "game_pref_ui_pal_ntsc_switch" preference holds.
 */
public abstract class LoadResult {
    public String name;
    public int fps;
    public int width;
    public int height;

    /** The mode's number as the core knows it. */
    public abstract int getIndex();

    public String getKey() {
        return name;
    }
}
