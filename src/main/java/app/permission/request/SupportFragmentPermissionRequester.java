/*
 * Requests permissions through an androidx Fragment's own requestPermissions, so the result is
 * delivered to that fragment.
 */
package app.permission.request;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public class SupportFragmentPermissionRequester extends SupportPermissionRequester<Fragment> {

    public SupportFragmentPermissionRequester(@NonNull Fragment host) {
        super(host);
    }

    @Override
    public void requestPermissions(int requestCode, @NonNull String... permissions) {
        host.requestPermissions(permissions, requestCode);
    }
}
