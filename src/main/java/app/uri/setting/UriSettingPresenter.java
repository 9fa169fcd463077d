/*
 * Presenter that, once a view is attached, reads the configured run mode and shows its display
 * label. uriName maps Product and Test to their labels, and any other mode, including null, to the
 * intranet label.
 */
package app.uri.setting;

import com.sd.modules.common.base.MarsAppConfig;
import com.sd.modules.common.base.SelfBasePresenter;

import app.core.CoreValue;
import app.logging.Logger;

public class UriSettingPresenter extends SelfBasePresenter {

    public String tag = UriSettingPresenter.class.getName();

    public String uriName(CoreValue.RunMode mode) {
        if (CoreValue.RunMode.Product.equals(mode))
            return "正式服";
        else if (CoreValue.RunMode.Test.equals(mode))
            return "测试服";
        else
            return "内网";
    }

    @Override
    public void attachView(Object iView) {
        // Attaching anything but a UriSettingView throws ClassCastException; if the view is still
        // null afterwards, only an error is logged.
        super.attachView((UriSettingView) iView);
        if (getView() != null) {
            CoreValue.RunMode mode = MarsAppConfig.getUriSetting();
            ((UriSettingView) getView()).showUri(uriName(mode));
        } else {
            Logger.error(tag, "emptyView");
        }
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
