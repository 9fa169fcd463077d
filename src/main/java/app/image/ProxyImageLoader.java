/*
 * Singleton that forwards every ImageLoaderApi call to a replaceable delegate and drops the call
 * while none is set. Several methods throw on null arguments before the delegate is checked.
 * loadAvatar adds one behaviour: a null or empty url is replaced by a default avatar URL taken
 * from the app settings service, which is kept in a field for later calls.
 */
package app.image;

import android.content.Context;
import android.widget.ImageView;

import app.account.identity.IAppService;
import app.account.identity.config.IdentityConfigMarker;
import app.proto.SettingsRsp;
import app.service.impl.app.AppBasicMgr;

import kotlin.jvm.internal.Intrinsics;

/**
 * 转发到 delegate 的图片加载代理
 **/
public final class ProxyImageLoader implements ImageLoaderApi {
    public static final ProxyImageLoader INSTANCE = new ProxyImageLoader();
    /**
     * Cached fallback avatar. An empty value means nothing has been fetched yet, so it is fetched
     * again on each call while the settings still yield empty.
     */
    public String defaultAvatarUrl = "";
    /**
     * Target of all forwarding; while null, each call is a no-op.
     */
    public ImageLoaderApi delegate;

    /**
     * load and loadBlurred pass their arguments through with no null checks.
     */
    public void load(Context context, ImageView iv, Object url) {

        if (delegate != null) {

            delegate.load(context, iv, url);
        }
    }

    @Override
    public void loadUrl(ImageView iv, String url) {
        if (iv == null) {
            Intrinsics.checkNotNullParameter(iv, "iv");
            throw null;
        }
        if (url == null) {
            Intrinsics.checkNotNullParameter(url, "url");
            throw null;
        }
        if (delegate != null) {
            delegate.loadUrl(iv, url);
        }
    }

    @Override
    public void loadRounded(ImageView iv, Object url, int radius) {
        if (iv == null) {
            Intrinsics.checkNotNullParameter(iv, "iv");
            throw null;
        }
        if (delegate != null) {
            delegate.loadRounded(iv, url, radius);
        }
    }

    @Override
    public void loadImage(ImageView iv, Object url) {
        if (iv == null) {
            Intrinsics.checkNotNullParameter(iv, "iv");
            throw null;
        }
        if (delegate != null) {
            delegate.loadImage(iv, url);
        }
    }

    @Override
    public void loadBlurred(ImageView iv, Object url, int radius) {
        if (delegate != null) {
            delegate.loadBlurred(iv, url, radius);
        }
    }

    @Override
    public void loadWithOptions(ImageView iv, Object url, ImageOptions config) {
        // Only config is checked here; iv and url pass through unchecked.
        if (config == null) {
            Intrinsics.checkNotNullParameter(config, "config");
            throw null;
        }
        if (delegate != null) {
            delegate.loadWithOptions(iv, url, config);
        }
    }

    @Override
    public void loadAvatar(ImageView iv, Object url) {
        if (iv == null) {
            Intrinsics.checkNotNullParameter(iv, "iv");
            throw null;
        }
        // The model is turned into text only to test for emptiness, so any object whose toString()
        // is empty also counts as missing.
        String text = url == null ? null : url.toString();
        boolean empty;
        if (text != null && text.length() != 0) {
            empty = false;
        } else {
            empty = true;
        }

        // url 为空时使用后台配置的默认头像，取到后缓存
        if (empty) {
            // The flag is reused here: true now means no default avatar has been cached yet.
            if (defaultAvatarUrl.length() == 0) {
                empty = true;
            } else {
                empty = false;
            }

            if (empty) {
                // Looks up the app service and casts its basic manager to AppBasicMgr; a null
                // commonInfo or defaultAvatar gives an empty string.
                IAppService appService = (IAppService) app.service.ServiceLocator.getService(IAppService.class);
                Intrinsics.checkExpressionValueIsNotNull(appService, "SC.get(IAppService::class.java)");

                IdentityConfigMarker appBasicMgr = appService.getAppBasicMgr();
                String organName = "";
                if (appBasicMgr != null) {
                    AppBasicMgr basicMgr = (AppBasicMgr) appBasicMgr;
                    SettingsRsp settings = basicMgr.commonInfo;
                    String avatar = settings != null ? settings.defaultAvatar : null;

                    if (avatar == null) {
                        avatar = "";
                    }

                    organName = avatar;
                }

                // Stored even when empty, so a later call tries the lookup again.
                defaultAvatarUrl = organName;
            }

            if (delegate != null) {
                // The delegate gets the default URL even if it is still empty.
                delegate.loadAvatar(iv, defaultAvatarUrl);
            }
        } else if (delegate != null) {
            // A non-empty model is forwarded as the original object, not its string form.
            delegate.loadAvatar(iv, url);
        }
    }

    @Override
    public void loadBitmap(Context context, Object model, BitmapLoadCallback callback) {
        // Only context is checked; a null callback is passed on to the delegate.
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        if (delegate != null) {
            delegate.loadBitmap(context, model, callback);
        }
    }


}
