/*
 * Plain flags and a quality level. BaseDetector.start passes zapper, loadSav and saveSav to the
 * core.
 */
package app.emulator.base.model;

/**
 * Per-start settings of the NES core, read from the game's and the general preferences.
 */
public class GameSettings {
    public boolean zapper;
    public boolean timeshift;
    public boolean loadSav;
    public boolean saveSav;
    public int quality;
}
