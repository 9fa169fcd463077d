/*
 * Image-loading contract implemented by ImageLoader, which does the Glide work, and by
 * ProxyImageLoader, which forwards each call to a delegate.
 */
package app.image;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoaderApi {

    void load(Context context, ImageView view, Object e);

    void loadUrl(ImageView iv, String url);

    void loadRounded(ImageView iv, Object url, int radius);


    void loadImage(ImageView iv, Object url);

    void loadBlurred(ImageView iv, Object url, int radius);

    void loadWithOptions(ImageView iv, Object url, ImageOptions config);

    void loadAvatar(ImageView iv, Object url);

    /**
     * The result arrives through the callback instead of going into an ImageView.
     */
    void loadBitmap(Context context, Object url, BitmapLoadCallback callback);
}
