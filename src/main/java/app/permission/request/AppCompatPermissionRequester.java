/*
 * Requests permissions for an AppCompatActivity with the same ActivityCompat.requestPermissions
 * call as the plain Activity requester; it differs only in sitting under
 * SupportPermissionRequester.
 */
package app.permission.request;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

public class AppCompatPermissionRequester extends SupportPermissionRequester<AppCompatActivity> {

    public AppCompatPermissionRequester(AppCompatActivity host) {
        super(host);
    }

    @Override
    public void requestPermissions(int requestCode, @NonNull String... permissions) {
        ActivityCompat.requestPermissions(host, permissions, requestCode);
    }
}
