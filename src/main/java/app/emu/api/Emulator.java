/*
 * Contract for an emulator core: initialise, load and run a game, render frames into a Bitmap,
 * read or set keyed values, and deinit.
 */
package app.emu.api;

import android.graphics.Bitmap;

public interface Emulator {
    int track(byte[] buff);

    boolean loadGame(String gamePath);

    boolean init(String dir);

    boolean setSoPath(String path);

    void setValue(int key, int index, String value);

    void setId(int key, int id);

    void render(Bitmap bitmap);

    String getValue(int key);

    void deinit();

    boolean run();
}
