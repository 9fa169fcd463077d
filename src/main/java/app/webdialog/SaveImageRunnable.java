package app.webdialog;

import app.util.AppUtils;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.miremex.webpage.dialog.InviteDialog;

import app.image.ProxyImageLoader;
import app.share.ShareHelper;

public final class SaveImageRunnable implements Runnable {
    public final View pictureView;
    public final InviteDialog dialog;
    public final ImageView qrCodeView;

    public SaveImageRunnable(InviteDialog dialog, ImageView imageView, View view) {
        this.dialog = dialog;
        this.qrCodeView = imageView;
        this.pictureView = view;
    }

    @Override
    public final void run() {
        AppUtils.showToast("已保存图片");
        ProxyImageLoader imageLoader = ProxyImageLoader.INSTANCE;
        ImageView imageView = this.qrCodeView;
        imageLoader.loadImage(imageView, this.dialog.qrCode);
        View view = this.pictureView;
        view.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.setDrawingCacheEnabled(true);
        Bitmap createBitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        ShareHelper shareHelper = ShareHelper.INSTANCE;
        View view2 = this.pictureView;
        Context context = view2.getContext();
        shareHelper.saveBitmap(context, createBitmap);
        this.dialog.dismiss();
    }
}
