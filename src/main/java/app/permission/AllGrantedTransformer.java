/*
 * Turns each batch of permission results into one Boolean. It runs
 * PermissionHelper.requestImplementation on the incoming trigger stream. It then groups the
 * emitted Permission objects into lists as long as the permission array, and emits false if any
 * entry in a list is denied, otherwise true.
 */
package app.permission;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableBuffer;
import io.reactivex.internal.operators.observable.ObservableEmpty;
import io.reactivex.internal.util.ArrayListSupplier;

/**
 * request 使用的 ObservableTransformer，所有权限都已授予时发出 true
 */
public class AllGrantedTransformer implements ObservableTransformer<Object, Boolean> {

    public final PermissionHelper rxPermissions;
    public final String[] permissions;

    public AllGrantedTransformer(PermissionHelper rxPermissions, String[] permissions) {
        this.rxPermissions = rxPermissions;
        this.permissions = permissions;
    }

    @Override
    public ObservableSource<Boolean> apply(Observable<Object> o) {
        // Each trigger item leads to one Permission per requested permission, concatenated in
        // array order, so consecutive groups of permissions.length items belong to one pass.
        Observable source = PermissionHelper.requestImplementation(rxPermissions, o, permissions);
        // 按权限个数缓冲，一次拿到全部请求结果
        int count = permissions.length;
        ArrayListSupplier bufferSupplier = ArrayListSupplier.INSTANCE;
        // requestImplementation above already throws for a null or empty array, so count is at
        // least one when these checks run.
        ObjectHelper.verifyPositive(count, "count");
        ObjectHelper.verifyPositive(count, "skip");
        // Equal count and skip give non-overlapping batches: with three permissions, results 1–3
        // form the first list and 4–6 the next.
        return new ObservableBuffer(source, count, count, bufferSupplier)
                .flatMap(new Function<List<Permission>, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(List<Permission> permissions) throws Exception {
                        if (permissions.isEmpty()) {
                            // 空列表不向下游传递
                            return (ObservableSource) ObservableEmpty.INSTANCE;
                        }
                        // One denied entry decides the whole batch, e.g. [granted, denied,
                        // granted] emits false without looking at the rest.
                        for (Permission p : permissions) {
                            if (!p.granted) {
                                return Observable.just(false);
                            }
                        }
                        return Observable.just(true);
                    }
                }, false, Integer.MAX_VALUE);
    }
}
