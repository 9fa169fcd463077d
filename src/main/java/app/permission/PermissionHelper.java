/*
 * Exposes runtime permission requests as RxJava streams. request and requestEach start from one
 * TRIGGER item and compose AllGrantedTransformer or PermissionsTransformer, which both call
 * requestImplementation. That method builds the trigger stream and maps each item through
 * PermissionsMapper. PermissionsMapper reads and fills the subject map of the
 * RxPermissionsFragment obtained from FragmentSupplier. isGranted checks a permission through that
 * fragment's activity.
 */
package app.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.tbruyelle.rxpermissions2.RxPermissionsFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableEmpty;
import io.reactivex.internal.operators.observable.ObservableFromArray;
import io.reactivex.internal.operators.observable.ObservableJust;

/**
 * 负责 rx 权限请求（{@code PublishSubject} 传递请求结果）
 * <p>
 * 通过传入的宿主 {@link FragmentManager} 获取 {@link RxPermissionsFragment} 对象进行权限请求
 */
public class PermissionHelper {

    /**
     * Tag under which FragmentSupplier looks up and adds the helper fragment; a fragment added
     * under another tag is not reused.
     */
    public static final String TAG = "f";

    /**
     * Placeholder item that starts a mapping pass; PermissionsMapper ignores its value.
     */
    public static final Object TRIGGER = new Object();

    /**
     * Declares no methods, so code here casts fragmentSupplier to FragmentSupplier to call get;
     * any other implementation makes those casts throw ClassCastException.
     */
    public interface FragmentProvider<V> {
    }

    @VisibleForTesting
    public FragmentProvider<RxPermissionsFragment> fragmentSupplier;

    public PermissionHelper(@NonNull FragmentActivity activity) {
        this.fragmentSupplier = new FragmentSupplier(this,activity.getSupportFragmentManager());
    }

    /**
     * The child fragment manager nests the helper fragment inside the given fragment instead of
     * its activity.
     */
    public PermissionHelper(@NonNull Fragment Fragment) {
        this.fragmentSupplier = new FragmentSupplier(this, Fragment.getChildFragmentManager());
    }


    /**
     * 获取权限请求结果（内部方法）
     * 所有权限都已有请求中的 Subject 时，额外触发一次；之后对每个权限生成结果
     * @param rxPermissions
     * @param trigger
     * @param permissions
     * @return
     */
    public static Observable requestImplementation(PermissionHelper rxPermissions, Observable trigger, String[] permissions) {
        Observable pending;
        if (permissions != null && permissions.length != 0) {
            int count = permissions.length;
            int index = 0;

            // Stops at the first permission with no subject in the fragment's map; only when every
            // permission already has a subject does pending become a single TRIGGER, otherwise it
            // is empty.
            while (true) {
                if (index >= count) {
                    pending = new ObservableJust<>(TRIGGER);
                    break;
                }

                String p = permissions[index];
                if (!((RxPermissionsFragment) ((FragmentSupplier) rxPermissions.fragmentSupplier).get()).mSubjects.containsKey(p)) {
                    pending = ObservableEmpty.INSTANCE;
                    break;
                }

                ++index;
            }
            Observable source;
            // With a null trigger, pending is not used and exactly one mapping pass runs.
            if (trigger == null) {
                source = new ObservableJust<>(TRIGGER);
            } else {
                ObservableSource[] sources = {trigger, pending};
                // Merges trigger and pending with up to two concurrent sources: for one trigger
                // item and all permissions already pending, PermissionsMapper runs twice,
                // otherwise once.
                source = new ObservableFromArray(sources).flatMap(Functions.identity(), false, 2);
            }
            // Each item from source becomes one Observable of Permission results, and these inner
            // streams are merged without a concurrency limit.
            return source.flatMap(new PermissionsMapper(rxPermissions, permissions), false, Integer.MAX_VALUE);
        } else {
            throw new IllegalArgumentException("RxPermissions.request/requestEach requires at least one input permission");
        }
    }

    /**
     * 判断权限是否授予
     *
     * @param permission The permission to be checked.
     * @return Returns true if the permission has been granted, false if not.
     */
    public boolean isGranted(String permission) {
        // Below API 23 permissions are granted at install time, so every permission counts as
        // granted.
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        // get may first add the helper fragment; the check fails if that fragment is not attached
        // to an activity.
        Activity cxt = ((RxPermissionsFragment) ((FragmentSupplier) fragmentSupplier).get()).getActivity();
        if (cxt == null) {
            throw new IllegalStateException("This fragment must be attached to an activity.");
        }
        boolean granted = cxt.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        return granted;
    }

    /**
     * 获取权限 Subject，即 "权限请求结果"（对外方法）
     *
     * @param permissions Permissions are checked or requested.
     */
    public Observable<Boolean> request(String... permissions) {
        return new ObservableJust<>(TRIGGER).compose(new AllGrantedTransformer(this, permissions));
    }

    /**
     * 获取权限 Subject，即 "权限请求结果"（对外方法）
     *
     * @param permissions Permissions are checked or requested.
     */
    public Observable<Permission> requestEach(String... permissions) {
        return new ObservableJust<>(TRIGGER).compose(new PermissionsTransformer(this, permissions));
    }
}
