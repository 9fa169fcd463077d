/*
 * Abstract base for requesters with androidx hosts; it only passes the host up.
 */
package app.permission.request;

import androidx.annotation.NonNull;

public abstract class SupportPermissionRequester<T> extends PermissionRequester<T> {

    public SupportPermissionRequester(@NonNull T host) {
        super(host);
    }
}
