/*
 * Common base: stores the host of type T and declares the one request operation each subclass
 * implements.
 */
package app.permission.request;

import androidx.annotation.NonNull;

public abstract class PermissionRequester<T> {

    public T host;

    public abstract void requestPermissions(int requestCode, @NonNull String... permissions);

    public PermissionRequester(@NonNull T host) {
        this.host = host;
    }
}
