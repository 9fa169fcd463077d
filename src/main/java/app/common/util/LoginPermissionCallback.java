/*
 * Permission result callback that uses ARouter to open the given path when permission is granted,
 * and the login route when it is denied.
 */
package app.common.util;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.PermissionUtils;

public final class LoginPermissionCallback implements PermissionUtils.SimpleCallback {
    public final String path;

    public LoginPermissionCallback(String path) {
        this.path = path;
    }

    @Override
    public void onGranted() {
        ARouter.getInstance().build(this.path).navigation();
    }

    @Override
    public void onDenied() {
        Postcard request = ARouter.getInstance().build("/user/login");
        // greenChannel makes this navigation skip ARouter's interceptors.
        request.greenChannel();
        request.navigation();
    }
}
