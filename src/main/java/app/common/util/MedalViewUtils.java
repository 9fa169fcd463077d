/*
 * Shows or hides a medal ImageView based on the URL, a caller flag and the app's hide settings.
 * When the medal is shown, the image loads through the shared loader delegate.
 */
package app.common.util;

import android.widget.ImageView;

import app.account.identity.IAppService;
import app.image.ImageLoaderApi;
import app.image.ProxyImageLoader;
import app.proto.ViewHideSettings;
import app.service.ServiceLocator;
import app.service.impl.app.AppBasicMgr;

public final class MedalViewUtils {
    public static final void showMedal(ImageView imageView, String medalUrl) {
        updateMedalVisibility(imageView, medalUrl, true);
    }

    public static final void updateMedalVisibility(ImageView imageView, String medalUrl, boolean show) {
        boolean isHideMedal;
        Object service = ServiceLocator.get(IAppService.class);
        AppBasicMgr appBasicMgr = (AppBasicMgr) ((IAppService) service).getAppBasicMgr();
        // With no manager or no hide settings, isHideMedal defaults to true, so medals stay hidden
        // until settings exist.
        ViewHideSettings viewHideSettings = appBasicMgr != null ? appBasicMgr.getHideInfo() : null;
        if (viewHideSettings != null) {
            isHideMedal = viewHideSettings.isHideMedal;
        } else {
            isHideMedal = true;
        }
        int hidden = 1;
        // The medal shows only when show is true, the URL is non-empty and hiding is off. When
        // show is true, medalUrl must not be null, because length() is called on it.
        if (show && medalUrl.length() != 0 && !isHideMedal) {
            hidden = 0;
        }
        if (hidden == 0) {
            // 0 is View.VISIBLE and 8 below is View.GONE. With no loader delegate set, the view is
            // shown but no image is loaded.
            imageView.setVisibility(0);
            ImageLoaderApi imageLoaderApi = ProxyImageLoader.INSTANCE.delegate;
            if (imageLoaderApi != null) {
                imageLoaderApi.loadImage(imageView, medalUrl);
                return;
            }
            return;
        }
        imageView.setVisibility(8);
    }
}
