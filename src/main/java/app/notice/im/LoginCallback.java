/*
 * Handles the notices screen's IM login result. Success and failure both ask the view for the next
 * page, so loading is attempted either way. Success also posts an IMLoginSuccessEvent, and failure
 * also shows a toast and logs the description and code.
 */
package app.notice.im;

import com.sd.service.api.home.event.IMLoginSuccessEvent;
import com.tencent.imsdk.v2.V2TIMCallback;

import app.core.CoreUtils;
import app.logging.Logger;

public final class LoginCallback implements V2TIMCallback {
    public final ConversationPresenter presenter;

    public void onError(int code, String desc) {
        this.presenter.toast("登陆IM失败：" + desc);
        ConversationView view = this.presenter.getView();
        if (view != null) {
            view.loadNextPage();
        }

        Logger.verbose("IMSDK", "IM登陆失败，原因：" + desc + "code:" + code);
    }

    public void onSuccess() {
        ConversationView view = this.presenter.getView();
        if (view != null) {
            view.loadNextPage();
        }

        CoreUtils.post(new IMLoginSuccessEvent());
    }

    public LoginCallback(ConversationPresenter presenter) {
        this.presenter = presenter;
    }
}
