/*
 * Forwards event-bus events to the attached account view on the main thread. A login success calls
 * onLoginSuccess and a bind-phone event calls onPhoneBound. Each handler does nothing when no view
 * is attached.
 */
package app.setting.account;

import com.sd.modules.common.base.SelfBasePresenter;

import app.user.model.BindPhoneEvent;
import app.user.model.SDKAuthorizeEvent;
import com.torsavio.miremex.mame.dialog.event.LoginSuccessEvent;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public final class AccountPresenter extends SelfBasePresenter<AccountView> {
@Subscribe(threadMode = ThreadMode.MAIN) public final void onLogin(LoginSuccessEvent event) {
    AccountView view = getView();
    if (view != null) {
        view.onLoginSuccess();
    }
}


@Subscribe(threadMode = ThreadMode.MAIN) public final void onBindPhone(BindPhoneEvent event) {
    AccountView view = getView();
    if (view != null) {
        view.onPhoneBound();
    }
}


/**
 * SDK authorization is handled like a login, so the view gets the same onLoginSuccess call.
 */
@Subscribe(threadMode = ThreadMode.MAIN) public final void onSDKAuthorizeEvent(SDKAuthorizeEvent event) {
    AccountView view = getView();
    if (view != null) {
        view.onLoginSuccess();
    }
}
}
