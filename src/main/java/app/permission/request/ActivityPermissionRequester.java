/*
 * Requests permissions for a plain Activity by handing the host, permission list and request code
 * to ActivityCompat.requestPermissions, which reports back to that Activity.
 */
package app.permission.request;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

public class ActivityPermissionRequester extends FrameworkPermissionRequester<Activity> {

    public ActivityPermissionRequester(Activity host) {
        super(host);
    }

    @Override
    public void requestPermissions(int requestCode, @NonNull String... permissions) {
        ActivityCompat.requestPermissions(host, permissions, requestCode);
    }
}
