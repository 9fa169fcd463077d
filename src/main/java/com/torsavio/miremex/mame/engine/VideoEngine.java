/*
 * Draws emulator frames and reacts to changes of the emulated resolution. In render mode 2 a frame
 * only triggers a render request on the GL view. In other modes bitblt copies the native RGB_565
 * buffer into a bitmap, draws it scaled by mtx onto the SurfaceHolder canvas and can overlay a
 * tiled filter bitmap. changeVideo stores the new sizes, rebuilds the scale and either the bitmap
 * or the GL renderer's size, posts a config refresh to the main thread and starts the native video
 * thread once. A change made while the manager is destroyed is replayed later by
 * setIMameUIController.
 */
package com.torsavio.miremex.mame.engine;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.opengl.GLSurfaceView;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;

import com.torsavio.miremex.mame.EmulatorConfig;
import com.torsavio.miremex.mame.GLRenderer;
import com.torsavio.miremex.mame.MarsEmulator;
import com.torsavio.miremex.mame.emulator.EmulatorManager;
import com.torsavio.miremex.mame.emulator.EmulatorUIManager;
import com.torsavio.miremex.mame.helpers.PrefsHelper;
import com.torsavio.miremex.mame.input.InputHandler;
import com.torsavio.miremex.mame.views.EmulatorViewGL;
import com.torsavio.miremex.mame.views.InputView;
import com.dalvenix.core.app.BaseApp;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class VideoEngine {

    /**
     * The static paints and filter state are shared by every instance; a null emuPaint draws the
     * bitmap without filtering.
     */
    private static Paint emuPaint;
    private static Paint filterPaint;
    private static Paint debugPaint = new Paint();
    private static Bitmap filterBitmap = null;
    private static boolean frameFiltering = false;
    private boolean needChangeVideo;
    /**
     * Taken by bitblt and changeVideo so that drawing and the bitmap and scale rebuild do not run
     * at the same time.
     */
    private final Object lock1 = new Object();
    private Thread nativeVideoT = null;
    private SurfaceHolder holder = null;
    private Bitmap emuBitmap = null;
    private ByteBuffer screenBuff = null;
    /**
     * Scales emulated pixels to window pixels; set by changeVideo and, outside mode 2, by
     * setWindowSize.
     */
    private Matrix mtx = new Matrix();
    private int window_width = 320;
    private int window_height = 240;
    private int emu_width = 320;
    private int emu_height = 240;
    private int emu_vis_width = 320;
    private int emu_vis_height = 240;
    private boolean warnResChanged = false;
    /**
     * Mode 2 means GL rendering; any other value uses the canvas path.
     */
    private int videoRenderMode = 2;

    static {
        debugPaint.setARGB(255, 255, 255, 255);
        debugPaint.setStyle(Paint.Style.STROKE);
        debugPaint.setTextSize(16.0F);
    }

    public void bitblt(ByteBuffer screenBuff) {
        // The buffer is stored before the destroyed check, so getScreenBuffer returns the latest
        // frame even when nothing is drawn.
        this.screenBuff = screenBuff;
        EmulatorManager manager = EmulatorManager.INSTANCE;
        if (manager.isDestroy()) {
            return;
        }
        synchronized (lock1) {
            try {
                EmulatorUIManager emulatorUIManager = manager.getEmulatorUIManager();
                InputView inputView = emulatorUIManager.getInputView();
                // The input view is redrawn only when the in-menu flag has changed since the last
                // frame; postInvalidate allows this call off the UI thread.
                if (EmulatorConfig.isInMenu() != EmulatorConfig.isOldInMenu() && inputView != null) {
                    inputView.postInvalidate();
                }
                EmulatorConfig.setOldInMenu(EmulatorConfig.isInMenu());
                if (videoRenderMode == 2) {
                    // GL mode: the renderer draws the frame itself
                    View iEmuView = emulatorUIManager.getIEmuView();
                    if (iEmuView instanceof EmulatorViewGL) {
                        ((EmulatorViewGL) iEmuView).requestRender();
                    }
                    return;
                }
                SurfaceHolder holder = this.holder;
                // Nothing is drawn until both a holder and a bitmap from changeVideo exist.
                if (holder != null && emuBitmap != null) {
                    Canvas canvas = holder.lockCanvas();
                    ((Buffer) screenBuff).rewind();
                    emuBitmap.copyPixelsFromBuffer(screenBuff);
                    // The canvas matrix is saved before mtx is applied, so the filter overlay is
                    // drawn unscaled across the whole window.
                    Matrix matrix = canvas.getMatrix();
                    canvas.concat(mtx);
                    canvas.drawBitmap(emuBitmap, 0.0F, 0.0F, emuPaint);
                    if (filterBitmap != null && EmulatorConfig.isInMAME()) {
                        canvas.setMatrix(matrix);
                        canvas.drawRect(0.0F, 0.0F, window_width, window_height, filterPaint);
                    }
                    this.holder.unlockCanvasAndPost(canvas);
                    return;
                }
            } catch (NullPointerException e) {
                Log.getStackTraceString(e);
                e.printStackTrace();
                return;
            }
        }
    }

    public void changeVideo(int emu_width, int emu_height, int emu_vis_width, int emu_vis_height) {
        EmulatorManager manager = EmulatorManager.INSTANCE;
        if (manager.isDestroy()) {
            // While the manager is destroyed, the sizes are not recorded; setIMameUIController
            // later reapplies them from EmulatorConfig.
            needChangeVideo = true;
            return;
        }
        // If any of the four sizes differs from the stored ones, the resolution is marked as
        // changed.
        warnResChanged = this.emu_width != emu_width || this.emu_height != emu_height
                || this.emu_vis_width != emu_vis_width || this.emu_vis_height != emu_vis_height;
        this.emu_width = emu_width;
        this.emu_height = emu_height;
        this.emu_vis_width = emu_vis_width;
        this.emu_vis_height = emu_vis_height;
        synchronized (lock1) {
            InputHandler inputHandler = manager.getEmulatorUIManager().getInputHandler();
            if (inputHandler != null) {
                inputHandler.resetInput();
            }
            final View emuView = manager.getEmulatorUIManager().getIEmuView();
            // Example: a 1280x960 window over a 320x240 emulated frame gives a scale of 4 on both
            // axes.
            mtx.setScale((float) window_width / this.emu_width, (float) window_height / this.emu_height);
            if (videoRenderMode == 2) {
                if (emuView instanceof EmulatorViewGL) {
                    GLSurfaceView.Renderer render = ((EmulatorViewGL) emuView).getRender();
                    if (render instanceof GLRenderer) {
                        ((GLRenderer) render).changedEmulatedSize();
                    }
                }
            } else {
                // The bitmap is sized to the full emulated width and height, not the visible area,
                // and is recreated on every change.
                emuBitmap = Bitmap.createBitmap(emu_width, emu_height, Bitmap.Config.RGB_565);
            }
            MarsEmulator.updateEmuValues();
            // Runs on the main handler: refreshes the manager config and shows the emulator view.
            BaseApp.gMainHandle.post(new Runnable() {
                @Override
                public void run() {
                    if (warnResChanged) {
                        int renderMode = videoRenderMode;
                    }
                    EmulatorManager.INSTANCE.refreshConfig();
                    if (emuView != null) {
                        emuView.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
        if (videoRenderMode != 2) {
            try {
                // Outside GL mode the caller waits 100 ms before the video thread check.
                Thread.sleep(100L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // The native video thread starts once; setScreenBuffer(null) clears the reference so the
        // next change starts a new one.
        if (nativeVideoT == null) {
            nativeVideoT = new Thread(new Runnable() {
                @Override
                public void run() {
                    // The native side is told whether video is threaded; runVideoT runs only when
                    // it is, otherwise the thread ends right after.
                    MarsEmulator.setValue(22, PrefsHelper.getInstance().isThreadedVideo() ? 1 : 0);
                    if (PrefsHelper.getInstance().isThreadedVideo()) {
                        MarsEmulator.runVideoT();
                    }
                }
            }, "emulatorNativeVideo-Thread");
            // A priority preference of 1 maps to minimum, 2 to normal and any other value to
            // maximum.
            if (PrefsHelper.getInstance().getVideoThreadPriority() == 1) {
                nativeVideoT.setPriority(Thread.MIN_PRIORITY);
            } else if (PrefsHelper.getInstance().getVideoThreadPriority() == 2) {
                nativeVideoT.setPriority(Thread.NORM_PRIORITY);
            } else {
                nativeVideoT.setPriority(Thread.MAX_PRIORITY);
            }
            nativeVideoT.start();
        }
    }

    public Bitmap getFilterBitmap() {
        return filterBitmap;
    }

    public SurfaceHolder getHolder() {
        return holder;
    }

    public ByteBuffer getScreenBuffer() {
        return screenBuff;
    }

    public boolean isFrameFiltering() {
        return frameFiltering;
    }

    public void setFilterBitmap(Bitmap filterBitmap) {
        VideoEngine.filterBitmap = filterBitmap;
        // The filter tiles in both directions and is multiplied with the frame beneath, darkening
        // it by the pattern.
        if (filterBitmap != null) {
            filterPaint = new Paint();
            filterPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
            filterPaint.setShader(new BitmapShader(VideoEngine.filterBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        } else {
            filterPaint = null;
        }
    }

    public void setFrameFiltering(boolean frameFiltering) {
        VideoEngine.frameFiltering = frameFiltering;
        if (frameFiltering) {
            emuPaint = new Paint();
            emuPaint.setFilterBitmap(true);
        } else {
            emuPaint = null;
        }
    }

    public void setHolder(SurfaceHolder holder) {
        if (holder != null) {
            this.holder = holder;
            // The screen stays on while a holder is attached.
            holder.setFormat(PixelFormat.OPAQUE);
            this.holder.setKeepScreenOn(true);
        } else {
            this.holder = null;
        }
    }

    /**
     * Replays a resolution change that was deferred while the manager was destroyed, using the
     * sizes held in EmulatorConfig.
     */
    public void setIMameUIController() {
        if (needChangeVideo) {
            changeVideo(EmulatorConfig.getEmuWidth(), EmulatorConfig.getEmuHeight(), EmulatorConfig.getEmuVisWidth(), EmulatorConfig.getEmuVisHeight());
        }
    }

    public void setScreenBuffer(ByteBuffer screenBuff) {
        this.screenBuff = screenBuff;
        if (screenBuff == null) {
            nativeVideoT = null;
        }
    }

    public void setVideoRenderMode(int videoRenderMode) {
        this.videoRenderMode = videoRenderMode;
    }

    public void setWindowSize(int window_width, int window_height) {
        this.window_width = window_width;
        this.window_height = window_height;
        // In GL mode only the sizes are stored; mtx is rebuilt here only for the canvas path, and
        // changeVideo recomputes it from these sizes in either mode.
        if (videoRenderMode == 2) {
            return;
        }
        mtx.setScale((float) window_width / emu_width, (float) window_height / emu_height);
    }
}
