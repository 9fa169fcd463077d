/*
 * Presenter that finishes its activity when a LoginSuccessEvent is delivered through EventBus on
 * the main thread.
 */
package app.login.finish;

import android.app.Activity;

import com.sd.modules.common.base.SelfBasePresenter;

import com.torsavio.miremex.mame.dialog.event.LoginSuccessEvent;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class LoginFinishPresenter extends SelfBasePresenter<Object> {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLogin(LoginSuccessEvent event) {
        if (event == null) {
            Intrinsics.checkNotNullParameter(event, "event");
            throw null;
        }
        Activity activity = getActivity();
        // A null activity means the event is ignored, with nothing to close.
        if (activity != null) {
            activity.finish();
        }
    }
}
