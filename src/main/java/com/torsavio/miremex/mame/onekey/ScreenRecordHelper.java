/*
 * Captures the screen into an MP4 file in two steps. startRecord opens the system capture-consent
 * screen, and the host activity must pass its onActivityResult on to this class so the grant can
 * become a MediaProjection. That method sets up a MediaRecorder that writes H.264 at the display's
 * pixel size, mirrors the screen into the recorder's input surface through a virtual display, and
 * starts recording. The running flag and the three media objects are the shared state. stopRecord
 * and any setup failure both end in release, which tears that state down so a new startRecord can
 * begin.
 */
package com.torsavio.miremex.mame.onekey;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.util.DisplayMetrics;

import java.io.File;

/**
 * Records the screen to "path + fileName.mp4" through MediaProjection. startRecord asks the user
 * for permission; recording begins once onActivityResult brings the grant back.
 */
public class ScreenRecordHelper {
    /**
     * The host must pass this code through to onActivityResult, which ignores results that carry
     * any other code.
     */
    public static final int REQUEST_CODE = 1024;

    /**
     * The callbacks come in call order: onBeforeRecord before the consent screen, then
     * onStartRecord or onCancelRecord after it, and onEndRecord when a running recording stops.
     */
    public interface OnVideoRecordListener {
        void onBeforeRecord();

        void onStartRecord();

        void onEndRecord();

        void onCancelRecord();
    }

    private final Activity activity;
    private final OnVideoRecordListener listener;
    private final String savePath;
    private final String saveName;
    private MediaProjection mediaProjection;
    private MediaRecorder mediaRecorder;
    private VirtualDisplay virtualDisplay;
    /**
     * True only between a successful mediaRecorder.start() and release(). It blocks a second
     * startRecord and tells stopRecord whether stop() has to be called.
     */
    private boolean running;

    public ScreenRecordHelper(Activity activity, OnVideoRecordListener listener, String savePath, String saveName) {
        this.activity = activity;
        this.listener = listener;
        this.savePath = savePath;
        this.saveName = saveName;
    }

    public void startRecord() {
        if (running) return;
        MediaProjectionManager manager = (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        if (manager == null) return;
        if (listener != null) listener.onBeforeRecord();
        // The result arrives in the activity's onActivityResult, not here, so recording starts
        // only after the host forwards it.
        activity.startActivityForResult(manager.createScreenCaptureIntent(), REQUEST_CODE);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE) return;
        // A refused consent reports a cancel. No recorder objects exist yet, so there is nothing
        // to release.
        if (resultCode != Activity.RESULT_OK) {
            if (listener != null) listener.onCancelRecord();
            return;
        }
        MediaProjectionManager manager = (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        if (manager == null) return;
        mediaProjection = manager.getMediaProjection(resultCode, data);
        if (mediaProjection == null) return;
        try {
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            File dir = new File(savePath);
            if (!dir.exists()) dir.mkdirs();
            mediaRecorder = new MediaRecorder();
            // MediaRecorder needs its setters in this order: the source before the output format,
            // the format before the output file and encoder, and all of them before prepare(). A
            // wrong order throws, and the catch below handles it.
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setOutputFile(new File(dir, saveName + ".mp4").getAbsolutePath());
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mediaRecorder.setVideoSize(metrics.widthPixels, metrics.heightPixels);
            // The bit rate grows with the pixel count. For example, a 1080 x 2340 screen gives 5 ×
            // 2,527,200 = 12,636,000 bits per second.
            mediaRecorder.setVideoEncodingBitRate(5 * metrics.widthPixels * metrics.heightPixels);
            mediaRecorder.setVideoFrameRate(30);
            mediaRecorder.prepare();
            // The virtual display draws into the recorder's surface, which exists only after
            // prepare(). So this call must come after prepare and before start.
            virtualDisplay = mediaProjection.createVirtualDisplay("mame_record", metrics.widthPixels, metrics.heightPixels,
                    metrics.densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, mediaRecorder.getSurface(), null, null);
            mediaRecorder.start();
            running = true;
            if (listener != null) listener.onStartRecord();
        } catch (Exception e) {
            e.printStackTrace();
            release();
        }
    }

    public void stopRecord() {
        if (running) {
            // stop() can throw, for example when no frame has been recorded yet. It is only
            // logged, so the listener and release still run.
            try {
                mediaRecorder.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (listener != null) listener.onEndRecord();
        }
        // This runs even when not recording, so calling stopRecord after a cancelled or failed
        // start does no harm.
        release();
    }

    /**
     * The virtual display is released before the recorder, so it stops drawing into the recorder's
     * surface first; the projection stops last. The fields are then nulled, so a repeated release
     * does nothing.
     */
    private void release() {
        running = false;
        if (virtualDisplay != null) virtualDisplay.release();
        if (mediaRecorder != null) mediaRecorder.release();
        if (mediaProjection != null) mediaProjection.stop();
        virtualDisplay = null;
        mediaRecorder = null;
        mediaProjection = null;
    }
}
