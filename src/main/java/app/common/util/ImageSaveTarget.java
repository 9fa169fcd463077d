/*
 * Saves a bitmap delivered by Glide as a JPEG in a fixed subfolder of external storage, shows a
 * toast, and broadcasts a media-scan request so the file gets indexed. The context passed to the
 * constructor must be an Activity.
 */
package app.common.util;

import app.util.AppUtils;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import app.service.ServiceLocator;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

public final class ImageSaveTarget extends com.bumptech.glide.request.target.SimpleTarget {
    public final Context context;

    @Override
    public void onResourceReady(Object resource, com.bumptech.glide.request.animation.GlideAnimation transition) {
        Bitmap bitmap = (Bitmap) resource;
        if (bitmap != null) {
            Context saveContext = this.context;
            // The cast runs on every ready bitmap, so a non-Activity context throws
            // ClassCastException here, even on platforms that never use the activity.
            Activity activity = (Activity) saveContext;
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            String timestamp = simpleDateFormat.format(new Date(System.currentTimeMillis()));
            File file;
            // Up to Android 9 (API 28) the shared external storage root is used. Later versions
            // write to the app-specific external files directory instead.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                File externalStorageDirectory = Environment.getExternalStorageDirectory();
                file = new File(externalStorageDirectory, "MarsGame");
            } else {
                File externalFilesDir = activity.getExternalFilesDir(null);
                file = new File(externalFilesDir, "MarsGame");
            }
            if (!file.exists() || !file.isDirectory()) {
                file.mkdirs();
            }
            // The name is "pic" plus the 14-digit, second-resolution timestamp plus ".jpg". Two
            // saves within the same second get the same name, and the later one overwrites the
            // earlier.
            String fileName = String.format("pic%s.jpg", Arrays.copyOf(new Object[]{timestamp}, 1));
            String absolutePath = new File(file, fileName).getAbsolutePath();
            File imageFile = new File(absolutePath);
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.close();
            } catch (Exception e) {
                // A write failure is only printed; the toast and the scan broadcast below still
                // run.
                e.printStackTrace();
            }
            AppUtils.showToast("图片已保存到MarsGame目录下");
            String imagePath = imageFile.getAbsolutePath();
            // Let the media scanner pick up the saved image.
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            Uri uri = Uri.fromFile(new File(imagePath));
            intent.setData(uri);
            saveContext.sendBroadcast(intent);
        }
    }

    public ImageSaveTarget(Context context) {
        this.context = context;
    }
}
