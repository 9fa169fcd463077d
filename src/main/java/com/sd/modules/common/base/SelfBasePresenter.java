/*
 * Presenter base that keeps a weak handle to its activity, owns a main-thread coroutine scope, and
 * wraps toasts and network requests. attachAct must be called before getActivity can return the
 * activity; otherwise getActivity falls back to the attached view. onDestroy clears the handle and
 * cancels the scope.
 */
package com.sd.modules.common.base;

import app.util.AppUtils;
import androidx.fragment.app.FragmentActivity;

import com.google.protobuf.nano.MessageNano;

import app.request.DeviceIdUtil;
import net.dralafen.CachePolicy;
import com.dalvenix.core.ui.mvp.BasePresenter;

import kotlinx.coroutines.CoroutineScope;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public class SelfBasePresenter<UIInterface> extends BasePresenter<UIInterface> {
    /**
     * Weak so that the presenter does not keep a destroyed activity alive.
     */
    private WeakReference<FragmentActivity> mActivity;

    /**
     * Each presenter gets its own scope, and its coroutines run on the main dispatcher.
     */
    private CoroutineScope mainScope = kotlinx.coroutines.CoroutineScopeKt.MainScope();

    @Override
    public void toast(String str) {
        if (str != null) {
            AppUtils.showToast(str);
        } else {
            Intrinsics.checkNotNullParameter(null, "str");
            throw null;
        }
    }

    @Override
    public void toast(int strId) {
        AppUtils.showToast(strId);
    }

    /**
     * 外部经由Activity将Activity 丢给 P层
     */
    public final void attachAct(FragmentActivity activity) {

        if (activity == null) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            throw null;
        }
        mActivity = new WeakReference<>(activity);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mActivity != null) mActivity.clear();

        // After this cancel, coroutines started through launch on the same scope are cancelled at
        // once, unless setMainScope installs a new scope.
        kotlinx.coroutines.CoroutineScopeKt.cancel(mainScope, null);
    }

    /**
     * @param execute 要执行的请求，仅走网络
     */
    public final void bindFunctionAndExecute(DeviceIdUtil<? extends MessageNano, ? extends MessageNano> execute) {
        if (execute == null) {
            Intrinsics.checkNotNullParameter(execute, "function");
            throw null;

        }
        // Forces a network-only request; any exception is printed and swallowed, so callers get no
        // failure signal from here.
        try {
            execute.execute(CachePolicy.NetOnly);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final FragmentActivity getActivity() {
        FragmentActivity fragmentActivity = null;
        if (mActivity != null) {
            if ((fragmentActivity = mActivity.get()) != null)
                return fragmentActivity;

        }

        // Used when no activity was attached or the activity has been collected; the view itself
        // is cast to FragmentActivity.
        return (FragmentActivity) getView();
    }

    public final void launch(Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        if (block == null) {
            Intrinsics.checkNotNullParameter(block, "block");
            throw null;
        } else {
            CoroutineScope mainScope = this.mainScope;
            // The empty context adds nothing, so the block runs with the scope's own main
            // dispatcher and is scheduled at once.
            kotlinx.coroutines.BuildersKt.launch(mainScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, block);
        }
    }

    public final CoroutineScope getMainScope() {
        return this.mainScope;
    }

    public final void setMainScope(CoroutineScope mainScope) {
        if (mainScope == null) {
            Intrinsics.checkNotNullParameter(mainScope, "<set-?>");
            throw null;
        } else {
            // The old scope is not cancelled here.
            this.mainScope = mainScope;
        }
    }
}
