/*
 * Turns a raw frame into a JPEG screenshot on a background task. needSaveFile, tag and isSaving
 * are static and shared by all instances. cutGamePicture raises needSaveFile and may set the tag,
 * notNeedSaveFile lowers it, and isSaving is true while run works. run flips the frame upright,
 * swaps red and blue, and shrinks wide frames. It writes the result at quality 80 to a path chosen
 * from the tag.
 */
package com.torsavio.miremex.mame.utils;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.torsavio.miremex.mame.helpers.RomsManager;

import app.task.Task;

import java.nio.IntBuffer;

@SuppressWarnings("ALL")
public class SaveFileTask extends Task {
    private static boolean isSaving;

    @NonNull
    @Override
    public String getTag() {
        return "saveFile";
    }

    @Override
    public boolean isKeep() {
        return true;
    }

    private IntBuffer buffer;
    private int[] pixels;
    private int width;
    private int height;

    private static boolean needSaveFile = false;
    private static String tag;

    public SaveFileTask(IntBuffer buffer, int[] pixels, int width, int height, String tag) {
        this.buffer = buffer;
        this.pixels = pixels;
        this.width = width;
        this.height = height;
        // Writes the shared static tag, so the latest constructor or cutGamePicture call picks the
        // output path for every later run.
        SaveFileTask.tag = tag;
    }

    public static void cutGamePicture() {
        needSaveFile = true;
    }

    public static void cutGamePicture(String romName) {
        needSaveFile = true;
        SaveFileTask.tag = romName;
    }

    public static void notNeedSaveFile() {
        needSaveFile = false;
    }

    public static boolean isIsSaving() {
        return isSaving;
    }

    public static boolean isNeedSaveFile() {
        return needSaveFile;
    }

    @Override
    public void run() {
        isSaving = true;

        // Flip the image vertically and swap the red and blue channels
        int pix[] = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // pixels must hold at least width*height entries, stored row by row.
                int color = pixels[y * width + x];
                // Row y lands on row height-1-y, and the colour 0xFF112233 becomes 0xFF332211: the
                // top and third bytes stay, the other two trade places.
                pix[(this.height - y - 1) * width + x] = (color & ~0xFF00FF) | ((color << 16) & 0xFF0000) | ((color >> 16) & 0xFF);
            }
        }
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        bmp.copyPixelsFromBuffer(buffer);
        Bitmap finalBitmap = Bitmap.createBitmap(pix, width, height, Bitmap.Config.RGB_565);
        int limitWidth = 1000;
        if (width > limitWidth) {
            // Only frames wider than 1000 px are scaled, and they always end up 600 px wide with
            // the same aspect ratio; 1200x900 gives scale 2 and 600x450.
            float scale = ((float) width / 600);
            finalBitmap = Bitmap.createScaledBitmap(finalBitmap, (int) (width / scale), (int) (height / scale), false);
        }
        // With no tag the default screenshot path is used; otherwise the path for that rom name.
        if (tag == null) {
            saveBitmap(finalBitmap, RomsManager.getGameCutPath(), 80);
        } else {
            saveBitmap(finalBitmap, RomsManager.getGameCutPath(tag), 80);
        }

        isSaving = false;
    }

    /** Writes the picture as a JPEG of the given quality to path, replacing an older file. */
    private static void saveBitmap(Bitmap bitmap, String path, int quality) {
        java.io.File file = new java.io.File(path);
        java.io.File dir = file.getParentFile();
        // Missing parent folders are created first. A write failure is only printed, so run still
        // goes on to clear isSaving.
        if (dir != null && !dir.exists()) dir.mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }
    }
}
