package app.emulator.base.model;

import java.io.File;

/**
 * One game as the NES emulator sees it: its id (the name its ".gamepref" settings are kept
 * under), its display name, the ROM path, and the file name and hash the region detection reads.
 */
public class GameConfig {
    /**
     * Null unless set after construction. The File constructor fills only path and name.
     */
    public String id;
    public String name;
    public String path;
    public String fileName;
    public String hash;

    public GameConfig() {
    }

    /**
     * Uses the absolute path and the bare file name. The id, fileName and hash fields remain null.
     */
    public GameConfig(File file) {
        this.path = file.getAbsolutePath();
        this.name = file.getName();
    }
}
