package app.common.util;

import com.blankj.utilcode.util.PermissionUtils;

/**
 * Opens the stored route when permission is granted, otherwise the login route.
 */
public final class LoginPermissionCallback implements PermissionUtils.SimpleCallback {
    public final String path;

    public LoginPermissionCallback(String path) {
        this.path = path;
    }

    @Override
    public void onGranted() {
        d.b.a.a.e.a_2.b().a(this.path).b();
    }

    @Override
    public void onDenied() {
        d.b.a.a.d.a_2 request = d.b.a.a.e.a_2.b().a("/user/login");
        request.n = true;
        request.b();
    }
}
