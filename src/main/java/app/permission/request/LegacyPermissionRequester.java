/*
 * Requester the click listener returns for every host below API 23, where runtime permission
 * requests do not exist; its requestPermissions always throws IllegalStateException.
 */
package app.permission.request;

import androidx.annotation.NonNull;

public class LegacyPermissionRequester<T> extends PermissionRequester<T> {

    public LegacyPermissionRequester(@NonNull T host) {
        super(host);
    }

    @Override
    public void requestPermissions(int requestCode, @NonNull String... permissions) {
        // Should never be called on API < 23
        throw new IllegalStateException("Should never be requesting permissions on API < 23!");
    }
}
