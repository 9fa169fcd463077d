/*
 * Launches a uCrop screen through a custom activity with fixed styling, resolves content URIs to
 * file paths, and compresses photos with Luban. Crop output and compressed files both go into a
 * MarsGame folder and are named pic, then a timestamp with one-second resolution, then .jpg. The
 * compression path shares that timestamp with PicFileNamer through an ObjectRef. Only
 * compressPhoto uses the stored context.
 */
package app.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import com.sd.modules.common.R;
import com.sd.modules.common.widget.CustomUCropActivity;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.text.StringUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * @description: 剪裁
 */
public final class ImageCropHelper {
    public Context context;

    public ImageCropHelper(Context context) {
        this.context = context;
    }

    public static final void startCrop(Activity activity, Uri sourceUri, boolean circle, String title) {
        // The destination is a fresh path from createCropFilePath, so two crops started in the
        // same second write to the same file name.
        UCrop crop = UCrop.of(sourceUri, Uri.fromFile(new File(createCropFilePath(activity))));
        crop.withOptions(getOptions(activity, circle, title));
        Intent intent = crop.getIntent(activity);
        // Only the target class is swapped; the source and destination URIs and the options that
        // uCrop put in the intent extras stay in place.
        intent.setClass(activity, CustomUCropActivity.class);
        // The caller's onActivityResult has to match request code 69 to pick up the crop result.
        activity.startActivityForResult(intent, 69);
    }

    /**
     * The circle flag arrives here as extended: true gives a 1:1 frame with a circular dimmed
     * layer, and false gives a 3:4 frame without it.
     */
    private static UCrop.Options getOptions(Activity activity, boolean extended, String title) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(100);
        options.setShowCropFrame(true);
        if (extended) {
            options.withAspectRatio(1.0F, 1.0F);
        }
        else {
            options.withAspectRatio(3.0F, 4.0F);
        }
        options.setHideBottomControls(true);
        options.setStatusBarColor(ContextCompat.getColor(activity, R.color.c_191919));
        options.setToolbarColor(ContextCompat.getColor(activity, R.color.c_cc00000));
        options.setToolbarTitle(title);
        // -1 is the color int 0xFFFFFFFF, opaque white, used for the toolbar title and icons.
        options.setToolbarWidgetColor(-1);
        options.setAllowedGestures(3, 3, 3);
        options.setCircleDimmedLayer(extended);
        return options;
    }

    public static final String getRealPathFromUri(Context context, Uri contentUri, String seletion) {
        Cursor cursor = context.getContentResolver().query(contentUri, null, seletion, null, null);
        Intrinsics.checkExpressionValueIsNotNull(cursor, "context.getContentResolv\u2026ll, seletion, null, null)");
        // Only the _data column of the first row is read; an empty result returns null.
        String path = cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndex("_data")) : null;
        cursor.close();
        return path;
    }

    public static final String createCropFilePath(Activity context) {
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));
        File file;
        // Up to API 28 the folder sits in the shared external storage root; later versions use the
        // app's own external files directory.
        if (Build.VERSION.SDK_INT <= 28) {
            file = new File(Environment.getExternalStorageDirectory(), "MarsGame");
        }
        else {
            file = new File(context.getExternalFilesDir(null), "MarsGame");
        }
        // mkdirs runs unless the path already exists as a directory; its result is not checked.
        if (!(!file.exists() ? false : file.isDirectory())) {
            file.mkdirs();
        }
        File result = new File(file, StringUtils.format(new Object[]{timeStamp}, 1, "pic%s.jpg", "java.lang.String.format(format, *args)"));
        String absolutePath = result.getAbsolutePath();
        Intrinsics.checkExpressionValueIsNotNull(absolutePath, "result.absolutePath");
        return absolutePath;
    }

    /**
     * Unlike createCropFilePath, this always targets the shared external storage root, whatever
     * the API level. Luban skips files below 100 KB and reports the outcome to listener.
     */
    public final void compressPhoto(Uri imagePath, OnCompressListener listener) {
        File fileDir = new File(Environment.getExternalStorageDirectory(), "MarsGame");
        if (!(!fileDir.exists() ? false : fileDir.isDirectory())) {
            fileDir.mkdirs();
        }
        String fileDirPath = fileDir.getAbsolutePath();
        Intrinsics.checkExpressionValueIsNotNull(fileDirPath, "fileDir.absolutePath");
        // The timestamp is captured once here and read later by PicFileNamer, so every output of
        // this call gets the same name.
        ObjectRef timeStampRef = new ObjectRef();
        Date date = new Date(System.currentTimeMillis());
        timeStampRef.element = new SimpleDateFormat("yyyyMMddHHmmss").format(date);
        Context context = this.context;
        Luban.with(context)
                .load(imagePath)
                .ignoreBy(100)
                .setTargetDir(fileDirPath)
                .filter(NonEmptyTextMatcher.INSTANCE)
                .setCompressListener(listener)
                .setRenameListener(new PicFileNamer(timeStampRef))
                .launch();
    }
}
