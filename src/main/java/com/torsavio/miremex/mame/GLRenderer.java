/*
 * OpenGL renderer that uploads the emulator's 16-bit frame into one texture on each frame and
 * draws it as a two-triangle strip covering the viewport. The texture is reallocated only when the
 * surface is new, the emulated size changes, or changedEmulatedSize is called; otherwise the frame
 * overwrites it in place. When a screenshot is pending, the drawn picture is read back from GL and
 * passed to a SaveFileTask on a new thread.
 */
package com.torsavio.miremex.mame;

import android.opengl.GLES10;
import android.opengl.GLSurfaceView;

import com.torsavio.miremex.mame.helpers.PrefsHelper;
import com.torsavio.miremex.mame.utils.SaveFileTask;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws the core's RGB565 frame (MarsEmulator.getScreenBuffer) as a full-view texture; after the
 * draw it reads the picture for a screenshot asked for (SaveFileTask.cutGamePicture), which a
 * SaveFileTask writes to the file the emulator's cutPic names.
 */
public class GLRenderer implements GLSurfaceView.Renderer {
    private final int[] texture = new int[1];
    /**
     * Corners in strip order in clip space: bottom-left, bottom-right, top-left, top-right, so the
     * quad fills the viewport.
     */
    private final FloatBuffer vertices = floats(-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f);
    /**
     * Texture rows run top to bottom while clip-space y points up. Mapping t=1 to the bottom
     * corners keeps the picture from being upside down.
     */
    private FloatBuffer texCoords = floats(0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f);
    private boolean sizeChanged = true;
    private int texWidth;
    private int texHeight;
    private int viewWidth;
    private int viewHeight;

    private static FloatBuffer floats(float... values) {
        // GL reads these arrays from native memory, so the buffer is direct, in native byte order,
        // with 4 bytes per float. Its position is reset to 0 for the draw.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    /** The emulated size changed: the texture is recreated before the next frame. */
    public void changedEmulatedSize() {
        sizeChanged = true;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES10.glGenTextures(1, texture, 0);
        // A new surface brings a new GL context, so glTexImage2D must allocate the texture storage
        // again on the next frame.
        sizeChanged = true;
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES10.glViewport(0, 0, width, height);
        viewWidth = width;
        viewHeight = height;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        ByteBuffer frame = MarsEmulator.getScreenBuffer();
        int w = EmulatorConfig.sEmuWidth;
        int h = EmulatorConfig.sEmuHeight;
        // With no frame or no valid size yet, nothing is drawn this frame.
        if (frame == null || w <= 0 || h <= 0) return;
        ((Buffer) frame).rewind();
        GLES10.glEnable(GL10.GL_TEXTURE_2D);
        GLES10.glBindTexture(GL10.GL_TEXTURE_2D, texture[0]);
        // glTexSubImage2D can only rewrite storage of the existing size. Any size change therefore
        // takes the glTexImage2D path, which also sets the filters and the crop coordinates.
        if (sizeChanged || texWidth != w || texHeight != h) {
            texWidth = w;
            texHeight = h;
            sizeChanged = false;
            int linear = PrefsHelper.getInstance().isLandscapeBitmapFiltering() ? GL10.GL_LINEAR : GL10.GL_NEAREST;
            GLES10.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, linear);
            GLES10.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, linear);
            // Only the visible part of the emulated frame is sampled: w=320 with a visible width
            // of 288 gives u=0.9. A visible size of 0 uses the whole width or height.
            float u = EmulatorConfig.sEmuVisWidth > 0 ? (float) EmulatorConfig.sEmuVisWidth / w : 1f;
            float v = EmulatorConfig.sEmuVisHeight > 0 ? (float) EmulatorConfig.sEmuVisHeight / h : 1f;
            texCoords = floats(0f, v, u, v, 0f, 0f, u, 0f);
            GLES10.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGB, w, h, 0, GL10.GL_RGB, GL10.GL_UNSIGNED_SHORT_5_6_5, frame);
        } else {
            GLES10.glTexSubImage2D(GL10.GL_TEXTURE_2D, 0, 0, 0, w, h, GL10.GL_RGB, GL10.GL_UNSIGNED_SHORT_5_6_5, frame);
        }
        GLES10.glClear(GL10.GL_COLOR_BUFFER_BIT);
        GLES10.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        GLES10.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        GLES10.glVertexPointer(2, GL10.GL_FLOAT, 0, vertices);
        GLES10.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoords);
        GLES10.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
        if (SaveFileTask.isNeedSaveFile()) {
            SaveFileTask.notNeedSaveFile();
            // The flag is cleared first so one request gives one picture. glReadPixels runs before
            // GLSurfaceView swaps buffers, so it reads the frame just drawn, one RGBA int per view
            // pixel.
            int[] pixels = new int[viewWidth * viewHeight];
            IntBuffer buffer = IntBuffer.wrap(pixels);
            GLES10.glReadPixels(0, 0, viewWidth, viewHeight, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, buffer);
            // no tag: the picture goes to RomsManager.getGameCutPath(), the path cutPic hands the uploader
            new Thread(new SaveFileTask(buffer, pixels, viewWidth, viewHeight, null)).start();
        }
    }
}
