/*
 * Saves an invite picture to the device. It loads the dialog's QR code into its image view,
 * renders the picture view off-screen to a bitmap, saves that bitmap through ShareHelper and
 * dismisses the dialog.
 */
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

    public SaveImageRunnable(InviteDialog dialog, ImageView qrCodeView, View pictureView) {
        this.dialog = dialog;
        this.qrCodeView = qrCodeView;
        this.pictureView = pictureView;
    }

    @Override
    public final void run() {
        AppUtils.showToast("已保存图片");
        ProxyImageLoader imageLoader = ProxyImageLoader.INSTANCE;
        imageLoader.loadImage(this.qrCodeView, this.dialog.qrCode);
        View view = this.pictureView;
        // UNSPECIFIED specs let the view take the size it wants, and laying it out at the origin
        // gives it real bounds to draw into, even if it is not shown on screen.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.setDrawingCacheEnabled(true);
        // The bitmap is taken from the drawing cache before the cache is switched off again on the
        // next line.
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        ShareHelper shareHelper = ShareHelper.INSTANCE;
        Context context = this.pictureView.getContext();
        shareHelper.saveBitmap(context, bitmap);
        this.dialog.dismiss();
    }
}
