/*
 * Button handler for a login prompt dialog on the home activity. The left button requests the
 * phone permission, hands the result to a LoginPermissionCallback aimed at the login preparation
 * route, and returns false. The right button launches CancelLogOffCoroutine with a new empty
 * request when the activity has a presenter, and always returns true.
 */
package app.home.presenter;

import android.view.View;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.sd.modules.common.base.NormalDialog;
import com.sd.modules.home.ui.HomeActivity;

import app.proto.EmptyRequest4;
import app.common.util.LoginPermissionCallback;

public final class LoginPromptDialogListener extends NormalDialog.OnBtnClickListener {
    public final HomeActivity activity;

    public LoginPromptDialogListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public boolean clickLeftBtn(NormalDialog normalDialog, View view) {
        String[] permissions = {PermissionConstants.PHONE};
        PermissionUtils.permission(permissions).callback(new LoginPermissionCallback("/user/login_prepare")).request();
        return false;
    }

    @Override
    public boolean clickRightBtn(NormalDialog normalDialog, View view) {
        HomePresenter homePresenter = (HomePresenter) this.activity.mPresenter;
        if (homePresenter != null) {
            EmptyRequest4 request = new EmptyRequest4();
            // The empty context adds nothing to the scope's own context, so the coroutine runs
            // with the main scope's dispatcher and starts right away under the default start mode.
            kotlinx.coroutines.BuildersKt.launch(homePresenter.getMainScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new CancelLogOffCoroutine(homePresenter, request).run(continuation));
        }
        return true;
    }

}
