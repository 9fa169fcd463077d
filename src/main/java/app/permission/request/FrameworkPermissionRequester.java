/*
 * Abstract base for requesters with framework hosts; it only passes the host up.
 */
package app.permission.request;

import androidx.annotation.NonNull;

public abstract class FrameworkPermissionRequester<T> extends PermissionRequester<T> {

    public FrameworkPermissionRequester(@NonNull T host) {
        super(host);
    }
}
