package com.sd.modules.common.base;

import androidx.fragment.app.FragmentActivity;

import com.google.protobuf.nano.MessageNano;

import app.device.DeviceIdUtil;
import net.dralafen.CachePolicy;
import app.toast2.presenter.BasePresenter;
import app.utils.AppUtils;

import f.a.b0_2;

import java.lang.ref.WeakReference;

import o.n_2;
import o.q.d_2;
import o.s.c.p_2;
import o.s.d.h_2;

public class SelfBasePresenter<UIInterface> extends BasePresenter<UIInterface> {
    /**
     * Held weakly so the presenter does not keep a destroyed activity alive.
     */
    private WeakReference<FragmentActivity> mActivity;

    private b0_2 mainScope = AppUtils.ServiceLocator.createMainScope();

    @Override
    public void toast(String str) {
        if (str != null) {
            AppUtils.ServiceLocator.showToast(str);
        } else {
            h_2.h("str");
            throw null;
        }
    }

    @Override
    public void toast(int strId) {
        AppUtils.ServiceLocator.showToast(strId);
    }

    /**
     * 外部经由Activity将Activity 丢给 P层
     */
    public final void attachAct(FragmentActivity activity) {

        if (activity == null) {
            h_2.h("activity");
            throw null;
        }
        mActivity = new WeakReference<>(activity);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mActivity != null) mActivity.clear();

        // Cancels the coroutines started through launch when the presenter is destroyed.
        AppUtils.ServiceLocator.cancel(mainScope, null, 1);
    }

    /**
     * @param execute 要执行的请求，仅走网络
     */
    public final void bindFunctionAndExecute(DeviceIdUtil<? extends MessageNano, ? extends MessageNano> execute) {
        if (execute == null) {
            h_2.h("function");
            throw null;

        }
        try {
            // Always runs as network only; exceptions are printed and not passed on.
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

        // Falls back to casting the view, which fails with ClassCastException when the view is not
        // a FragmentActivity.
        return (FragmentActivity) getView();
    }

    public final void launch(p_2<? super b0_2, ? super d_2<? super n_2>, ? extends Object> block) {
        if (block == null) {
            h_2.h("block");
            throw null;
        } else {
            b0_2 mainScope = this.mainScope;
            AppUtils.ServiceLocator.launch(mainScope, null, null, block, 3, null);
        }
    }

    public final b0_2 getMainScope() {
        return this.mainScope;
    }

    /**
     * Replacing the scope leaves coroutines from the old scope running; onDestroy cancels only the
     * current one.
     */
    public final void setMainScope(b0_2 mainScope) {
        if (mainScope == null) {
            h_2.h("<set-?>");
            throw null;
        } else {
            this.mainScope = mainScope;
        }
    }
}
