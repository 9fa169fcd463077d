/*
 * Computes a ROM's MD5 hash once, if it is not already set, and stores it on the GameConfig.
 * GameFinder then chooses the game's video mode from it.
 */
package app.emulator.game.loader;

import android.content.Context;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.emulator.base.detect.BaseDetector;
import app.emulator.base.model.GameConfig;
import app.emulator.base.model.LoadResult;
import app.game.lookup.GameFinder;

/**
 * Prepares a game for the core: fills in the ROM's MD5 hash, then picks its video mode (the one
 * the player chose for the game, else the one the core detects).
 */
public final class GameLoader {
    public static LoadResult load(Context context, BaseDetector core, GameConfig game) {
        // A hash already present is kept, so repeated loads read the file only once.
        if (game.hash == null && game.path != null) {
            try (InputStream in = new FileInputStream(game.path)) {
                MessageDigest md5 = MessageDigest.getInstance("MD5");
                byte[] buffer = new byte[8192];
                // Reads until read returns 0 or -1, feeding each chunk to the digest.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    md5.update(buffer, 0, n);
                }
                StringBuilder hex = new StringBuilder();
                for (byte b : md5.digest()) {
                    // Formatter treats a negative byte as unsigned, so each byte gives exactly two
                    // lowercase hex digits; 16 bytes make 32 characters.
                    hex.append(String.format("%02x", b));
                }
                game.hash = hex.toString();
            } catch (IOException | NoSuchAlgorithmException e) {
                // Without a readable ROM there is no hash; detection then goes by the name.
            }
        }
        // Runs even when hashing failed, with hash left null.
        return GameFinder.findGame(context, core, game);
    }
}
