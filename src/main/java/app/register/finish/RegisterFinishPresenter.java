/*
 * Presenter that closes its activity on the main thread once an EventBus LoginSuccessEvent
 * arrives, so the registration screen leaves after login.
 */
package app.register.finish;

import android.app.Activity;

import com.sd.modules.common.base.SelfBasePresenter;

import com.torsavio.miremex.mame.dialog.event.LoginSuccessEvent;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class RegisterFinishPresenter extends SelfBasePresenter<Object> {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLogin(LoginSuccessEvent event) {
        if (event == null) {
            Intrinsics.checkNotNullParameter(event, "event");
            throw null;
        }
        Activity activity = getActivity();
        // With no activity attached the event is simply ignored.
        if (activity != null) {
            activity.finish();
        }
    }
}
