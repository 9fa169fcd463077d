/*
 * A Glide target that hands a downloaded file to onSuccess as an open FileInputStream, which that
 * callback must close, or passes the exception to onFailure. A shared BooleanRef, when true,
 * suppresses both paths.
 */
package app.svga;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.File;
import java.io.FileInputStream;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class FileStreamTarget extends SimpleTarget {
    public final Ref.BooleanRef cacheFlag;
    public final Function1 onSuccess;
    public final Function1 onFailure;

    public FileStreamTarget(Ref.BooleanRef cacheFlag, Function1 onSuccess, Function1 onFailure) {
        this.cacheFlag = cacheFlag;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public void onResourceReady(Object resource, GlideAnimation transition) {
        File file = (File)resource;

        try {
            // When the flag is set, or the file is null or missing, neither callback runs; an
            // exception while opening the stream goes to onFailure.
            File existingFile = !this.cacheFlag.element && file != null && file.exists() ? file : null;
            if (existingFile != null) {
                this.onSuccess.invoke(new FileInputStream(existingFile));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            this.onFailure.invoke(ex);
        }

    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        // No failure callback runs when the flag is set or when Glide passes a null exception.
        if (this.cacheFlag.element) {
            return;
        }
        if (e != null) {
            this.onFailure.invoke(e);
        }
    }
}
