/*
 * Requests permissions through the framework android.app.Fragment's own requestPermissions, so
 * results go to that fragment; the lint suppression covers that method needing API 23.
 */
package app.permission.request;

import android.annotation.SuppressLint;
import android.app.Fragment;

import androidx.annotation.NonNull;

public class FrameworkFragmentPermissionRequester extends FrameworkPermissionRequester<Fragment> {

    public FrameworkFragmentPermissionRequester(@NonNull Fragment host) {
        super(host);
    }

    @SuppressLint("NewApi")
    @Override
    public void requestPermissions(int requestCode, @NonNull String... permissions) {
        host.requestPermissions(permissions, requestCode);
    }
}
