/*
 * For each trigger item, builds one result stream per permission and concatenates them in array
 * order. Granted permissions and permissions revoked by policy yield an immediate Permission. The
 * rest use the PublishSubject stored in the RxPermissionsFragment's map, which is created and
 * stored when absent. Only the newly created subjects' permissions are passed to the fragment's
 * requestPermissions, in a single call.
 */
package app.permission;

import android.app.Activity;
import android.os.Build;

import androidx.fragment.app.Fragment;

import com.tbruyelle.rxpermissions2.RxPermissionsFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableConcatMap;
import io.reactivex.internal.operators.observable.ObservableFromIterable;
import io.reactivex.internal.operators.observable.ObservableJust;
import io.reactivex.internal.util.ErrorMode;
import io.reactivex.subjects.PublishSubject;

/**
 * 对每个权限生成结果，并向 RxPermissionsFragment 请求尚未请求过的权限
 */
public class PermissionsMapper implements Function<Object, Observable<Permission>> {

    public final PermissionHelper rxPermissions;
    public final String[] permissions;

    public PermissionsMapper(PermissionHelper rxPermissions, String[] permissions) {
        this.rxPermissions = rxPermissions;
        this.permissions = permissions;
    }

    /**
     * Ignores the trigger value; every call repeats the full check, so two passes over the same
     * permissions reuse the subjects stored by the first.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Observable<Permission> apply(final Object trigger) throws Exception {
        List<Observable<Permission>> list = new ArrayList<>(permissions.length);
        List<String> unrequestedPermissions = new ArrayList<>();

        // In case of multiple permissions, we create a Observable for each of them.
        // At the end, the observables are combined to have a unique response.
        for (String permission : permissions) {
            if (rxPermissions.isGranted(permission)) {
                // Already granted, or we are < Marshmallow
                list.add(io.reactivex.plugins.RxJavaPlugins.onAssembly(new ObservableJust<>(new Permission(permission, true, false))));
                continue;
            }

            boolean revoked;
            // isPermissionRevokedByPolicy exists only from API 23, so older versions treat every
            // permission as not revoked.
            if (Build.VERSION.SDK_INT >= 23) {
                Fragment fragment = (RxPermissionsFragment) ((FragmentSupplier) rxPermissions.fragmentSupplier).get();
                Activity activity = fragment.getActivity();
                if (activity == null) {
                    throw new IllegalStateException("This fragment must be attached to an activity.");
                }
                revoked = activity.getPackageManager()
                        .isPermissionRevokedByPolicy(permission, fragment.getActivity().getPackageName());
            } else {
                revoked = false;
            }

            if (revoked) {
                // Revoked by a policy, return a denied
                list.add(io.reactivex.plugins.RxJavaPlugins.onAssembly(new ObservableJust<>(new Permission(permission, false, false))));
                continue;
            }

            // A subject already in the map was stored by an earlier pass, so this pass subscribes
            // to it and does not request that permission again.
            PublishSubject<Permission> subject = ((RxPermissionsFragment) ((FragmentSupplier) rxPermissions.fragmentSupplier).get()).mSubjects.get(permission);

            // Create a new subject if not exists
            if (subject == null) {
                // Collected so that one requestPermissions call covers every permission that had
                // no subject.
                unrequestedPermissions.add(permission);
                subject = PublishSubject.create();
                ((RxPermissionsFragment) ((FragmentSupplier) rxPermissions.fragmentSupplier).get()).mSubjects.put(permission, subject);
            }

            list.add(subject);
        }

        // When every permission is granted, revoked or already has a subject, no system request is
        // made.
        if (!unrequestedPermissions.isEmpty()) {
            String[] unrequestedPermissionsArray = unrequestedPermissions.toArray(new String[unrequestedPermissions.size()]);
            ((RxPermissionsFragment) ((FragmentSupplier) rxPermissions.fragmentSupplier).get()).requestPermissions(unrequestedPermissionsArray, 42);
        }

        // 依次连接每个权限的结果
        Observable sources = io.reactivex.plugins.RxJavaPlugins.onAssembly(new ObservableFromIterable<>(list));
        // The prefetch is RxJava's default buffer size; verifyPositive throws
        // IllegalArgumentException if it is not positive.
        int prefetch = Flowable.bufferSize();
        Objects.requireNonNull(sources, "sources is null");
        ObjectHelper.verifyPositive(prefetch, "prefetch");
        // concatMap subscribes to each inner stream only after the previous one completes, so for
        // [A granted, B pending] A's result comes at once and B's follows its subject; IMMEDIATE
        // ends everything on the first error.
        return io.reactivex.plugins.RxJavaPlugins.onAssembly(new ObservableConcatMap(sources, Functions.identity(), prefetch, ErrorMode.IMMEDIATE));
    }

}
