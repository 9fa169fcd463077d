/*
 * Runnable that loads the dialog's QR code into an image view, renders a view into a bitmap, saves
 * that bitmap through the share helper and closes the dialog.
 */
package app.share2;

import app.util.AppUtils;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import app.image.ProxyImageLoader;
import app.share.ShareHelper;

import com.sd.modules.user.dialog.WxQRCodeDialog;

public final class SaveQrCodeTask implements Runnable {
    @Override
    public final void run() {
        AppUtils.showToast("已保存图片");
        ProxyImageLoader.INSTANCE.loadImage(qrCodeView, dialog.qrCode);
        // Measuring with unspecified specs and laying out at the measured size gives the view its
        // natural size before it is captured.
        pictureView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED));
        pictureView.layout(0, 0, pictureView.getMeasuredWidth(), pictureView.getMeasuredHeight());
        pictureView.setDrawingCacheEnabled(true);
        // The cache is copied into a new bitmap before the cache is turned off, because turning it
        // off can release the cached bitmap.
        Bitmap shareBitmap = Bitmap.createBitmap(pictureView.getDrawingCache());
        pictureView.setDrawingCacheEnabled(false);
        ShareHelper.INSTANCE.saveBitmap(pictureView.getContext(), shareBitmap);
        dialog.dismiss();
    }

    public final WxQRCodeDialog dialog;
    public final ImageView qrCodeView;
    public final View pictureView;

    public SaveQrCodeTask(WxQRCodeDialog dialog, ImageView qrCodeView, View pictureView) {
        this.dialog = dialog;
        this.qrCodeView = qrCodeView;
        this.pictureView = pictureView;
    }
}
