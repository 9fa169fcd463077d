/*
 * Runnable that turns a raw pixel buffer into a JPEG file: it builds an ARGB_8888 bitmap of width
 * by height, flips it vertically, compresses it to directory/fileName.jpg and recycles both
 * bitmaps, logging rather than throwing on write errors.
 */
package app.emu.capture;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenshotSaver implements Runnable {
    public final File directory;
    public final String fileName;
    public final int height;
    public final ByteBuffer pixels;
    public final int width;

    @Override
    public final void run() {
        Log.d(ScreenshotHelper.class.getSimpleName(), "screenShots start");
        // The leading slash is joined under directory, so directory /data/shots and fileName a
        // give /data/shots/a.jpg.
        File bfile = new File(this.directory, "/" + this.fileName + ".jpg");
        String filePathString = bfile.toString();
        Intrinsics.checkExpressionValueIsNotNull(filePathString, "bfile.toString()");
        Bitmap bmp = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
        // pixels must hold at least width*height*4 bytes from its current position, for example
        // 153600 for 240x160, or the copy throws.
        bmp.copyPixelsFromBuffer(this.pixels);
        Matrix matrix = new Matrix();
        // Rotating 180 degrees and then mirroring on x nets a vertical flip: rows swap top to
        // bottom while columns keep their order.
        matrix.postRotate(180.0f);
        matrix.postScale(-1.0f, 1.0f);
        Bitmap bmpClone = Bitmap.createBitmap(bmp, 0, 0, this.width, this.height, matrix, false);
        Intrinsics.checkExpressionValueIsNotNull(bmpClone, "bmpClone");
        try {
            BufferedOutputStream fi = new BufferedOutputStream(new FileOutputStream(filePathString));
            bmpClone.compress(Bitmap.CompressFormat.JPEG, 10, fi);
            fi.flush();
            fi.close();
        } catch (IOException e) {
            e.printStackTrace();
            Log.d(ScreenshotHelper.class.getSimpleName(), "saveBitmap error:" + e);
        }
        bmpClone.recycle();
        bmp.recycle();
    }

    public ScreenshotSaver(File directory, String fileName, int width, int height, ByteBuffer pixels) {
        this.directory = directory;
        this.fileName = fileName;
        this.width = width;
        this.height = height;
        this.pixels = pixels;
    }
}
