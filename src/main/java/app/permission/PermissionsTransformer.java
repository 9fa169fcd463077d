/*
 * Passes the upstream items as the trigger to PermissionHelper.requestImplementation, so each item
 * yields one Permission result per requested permission, in array order.
 */
package app.permission;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * requestEach 使用的 ObservableTransformer，逐个发出权限请求结果
 */
public class PermissionsTransformer implements ObservableTransformer<Object, Permission> {

    public final PermissionHelper rxPermissions;
    public final String[] permissions;

    public PermissionsTransformer(PermissionHelper rxPermissions, String[] permissions) {
        this.rxPermissions = rxPermissions;
        this.permissions = permissions;
    }

    @Override
    public ObservableSource<Permission> apply(Observable<Object> o) {
        return PermissionHelper.requestImplementation(rxPermissions, o, permissions);
    }
}
