/*
 * Lazily resolves the RxPermissionsFragment used for permission requests and caches it for later
 * calls. It reuses a fragment already added to the given FragmentManager under
 * PermissionHelper.TAG, or adds a new one.
 */
package app.permission;

import androidx.fragment.app.FragmentManager;

import com.tbruyelle.rxpermissions2.RxPermissionsFragment;

public class FragmentSupplier implements PermissionHelper.FragmentProvider<RxPermissionsFragment> {

    public RxPermissionsFragment fragment;
    public final PermissionHelper rxPermissions;
    public final FragmentManager fragmentManager;

    public FragmentSupplier(PermissionHelper rxPermissions, FragmentManager fragmentManager) {
        this.rxPermissions = rxPermissions;
        this.fragmentManager = fragmentManager;
    }

    // 懒加载宿主中的 RxPermissionsFragment，不存在时创建并立即添加
    public Object get() {
        // Locking on this means concurrent first calls add at most one fragment through this
        // supplier.
        synchronized (this) {
            if (fragment == null) {
                String tag = PermissionHelper.TAG;
                RxPermissionsFragment found = (RxPermissionsFragment) fragmentManager.findFragmentByTag(tag);
                if (found == null) {
                    found = new RxPermissionsFragment();
                    // commitNow attaches the fragment synchronously, so the returned fragment is
                    // already registered under the tag before callers read its subjects or request
                    // permissions.
                    fragmentManager.beginTransaction().add(found, tag).commitNow();
                }
                fragment = found;
            }
            return fragment;
        }
    }
}
