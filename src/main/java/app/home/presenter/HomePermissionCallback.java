/*
 * Permission result callback for the home activity. Whether permission is granted or denied, it
 * starts the presenter's timed task, so the task does not depend on the outcome. The presenter is
 * read when the result arrives, and nothing happens if it is null.
 */
package app.home.presenter;

import com.blankj.utilcode.util.PermissionUtils;
import com.sd.modules.home.ui.HomeActivity;

public final class HomePermissionCallback implements PermissionUtils.SimpleCallback {
    public final HomeActivity activity;

    public HomePermissionCallback(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onDenied() {
        HomePresenter homePresenter = (HomePresenter) this.activity.mPresenter;
        if (homePresenter != null) {
            homePresenter.startTimedTask();
        }
    }

    @Override
    public void onGranted() {
        HomePresenter homePresenter = (HomePresenter) this.activity.mPresenter;
        if (homePresenter != null) {
            homePresenter.startTimedTask();
        }
    }

}
