/*
 * Presenter that turns event-bus login results into view actions on the main thread: a success
 * event calls the attached view's onLoginSuccess and a failure event shows a toast.
 */
package app.agreement;

import com.sd.modules.common.base.SelfBasePresenter;

import app.user.model.login.LoginFailedEvent;
import com.torsavio.miremex.mame.dialog.event.LoginSuccessEvent;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public final class LoginPresenter extends SelfBasePresenter<LoginView> {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void loginSuccess(LoginSuccessEvent event) {
        LoginView view = getView();
        // Nothing happens when no view is attached.
        if (view != null) {
            view.onLoginSuccess();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void loginFailed(LoginFailedEvent event) {
        toast("登陆失败");
    }

}
