/*
 * Drives in-app payments through one shared PayUtil that launchPay, prePay or otherAppPrePay
 * create on first use and release drops. Each entry point stores the token and callback on that
 * PayUtil. prePay and otherAppPrePay also show a blocking loading dialog and launch their job in
 * GlobalScope. Results arrive as PayResultEvent on the main thread through payCallback, which
 * hands them to the stored callback or to PayUtil.notifyResult. isPaying simply reports whether a
 * PayUtil currently exists.
 */
package com.miremex.pay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.opensource.svgaplayer.SVGAImageView;
import com.dalvenix.core.app.BaseApp;

import app.logging.Logger;
import app.service.BaseService;
import app.service.ServiceLifecycle;
import app.core.CoreUtils;
import app.pay2.OtherPayParams;
import app.pay2.PayCallback;
import app.pay2.PayInfo;
import app.pay2.PayService;
import app.common.util.GameTimeAnimator;
import app.download.task.LaunchRunnable;
import app.download.task.OtherAppPayCoroutine;
import app.download.task.OtherAppPrePayJob;
import app.download.task.PayUtil;
import app.download.task.PrePayCoroutine;
import app.pay.event.PayResultEvent;
import app.pay.result.PayResult;
import app.text.StringUtils;

import kotlinx.coroutines.GlobalScope;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 支付
 */
public final class PayServiceImpl extends BaseService implements PayService {

    /**
     * Weak so a finished activity can still be collected; every entry point replaces it and
     * release clears it.
     */
    public WeakReference<FragmentActivity> act;

    /**
     * Holds only the callback built by prePay, weakly; prePay reuses it while it is still
     * reachable and builds a new one otherwise.
     */
    private WeakReference<PayCallback> callback;

    /**
     * Shared state for the current payment; null means no payment is in progress, which is exactly
     * what isPaying reports.
     */
    public PayUtil mPayUtil;

    /**
     * Last packet id passed to prePay; stays -1 until prePay runs and release does not reset it.
     */
    public long packetId = -1;

    /**
     * Receives the WeChat/Alipay result events (payCallback).
     */
    @Override
    public void onStart(ServiceLifecycle... dependencies) {
        super.onStart(dependencies);
        CoreUtils.register(this);
    }

    @Override
    public boolean isPaying() {
        return mPayUtil != null;
    }

    @Override
    public void launchPay(FragmentActivity act, PayInfo toPay) {
        // Reuses the PayUtil left by an earlier call, so its dialog and other fields carry over
        // until release.
        PayUtil payUtil = mPayUtil;
        if (payUtil == null) {
            payUtil = new PayUtil();
            mPayUtil = payUtil;
        }
        this.act = new WeakReference<> (act);
        payUtil.endpoint = toPay.token;
        payUtil.callback = toPay.callback;
        payUtil.orderNo = toPay.outTradeNo;
        // Status 3 makes payCallback report success at once instead of scheduling LaunchRunnable.
        payUtil.payStatus = 3;
        // payType 2 sends zfbPrepayInfo to startAliPay; any other value goes to startWechatPay
        // with the signed fields.
        if (toPay.payType == 2) {
            String orderStr = toPay.zfbPrepayInfo;
            payUtil.startAliPay (orderStr);
        } else {
            String partnerId = toPay.partnerId;
            String prepayId = toPay.prepayId;
            String nonceStr = toPay.nonceStr;
            long timeStamp = toPay.timestamp;

            payUtil.startWechatPay (partnerId, prepayId, nonceStr, timeStamp, toPay.paySign);
        }
    }

    @Override
    public void onBackground() {
        super.onBackground ();
        //后台取消loading 给跳转第三方app使用,避免quest loading显示
        PayUtil payUtil = mPayUtil;
        // The dialog is only dismissed, not cleared, so payCallback can show it again when the
        // result arrives.
        if (payUtil != null) {
            Dialog dialog = payUtil.dialog;
            if (dialog != null) {
                dialog.dismiss ();
            }
        }
    }

    @Override
    public void otherAppPrePay(FragmentActivity act, OtherPayParams params) {
        PayUtil payUtil = mPayUtil;
        if (payUtil == null) {
            payUtil = new PayUtil();
            mPayUtil = payUtil;
        }
        // Falls back to the app stack's top activity when the caller passes null, while the
        // WeakReference below still wraps the caller's value.
        Activity activity = act;

        this.act = new WeakReference<> (act);
        payUtil.endpoint = params.token;
        payUtil.callback = params.callback;
        if (activity == null) {
            activity = BaseApp.gStack.getTopActivity ();
        }
        // With no activity at all, no dialog is shown and no job starts, yet the token and
        // callback stay stored on the PayUtil.
        if (activity != null) {
            Context context = activity;
            final View view = LayoutInflater.from (context).inflate (R.layout.loding_layout, (ViewGroup) null);

            final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams ((ViewGroup.LayoutParams.MATCH_PARENT), (ViewGroup.LayoutParams.MATCH_PARENT));

            new GameTimeAnimator (activity, (SVGAImageView) view.findViewById (R.id.vIvImg)).load ("common_loading", true);
            Dialog dialog = new Dialog (context, R.style.DialogTheme);
            // Neither outside touches nor back can close it; only an explicit dismiss, such as in
            // onBackground, removes it.
            dialog.setCanceledOnTouchOutside (false);
            dialog.setCancelable (false);
            dialog.setContentView (view, layoutParams);
            payUtil.dialog = dialog;
            dialog.show ();
            final GlobalScope scope = GlobalScope.INSTANCE;

            // A String payData goes to OtherAppPrePayJob; any other type, null included, goes to
            // OtherAppPayCoroutine. GlobalScope jobs are not tied to the activity's lifetime.
            if (params.payData instanceof String) {
                PayUtil payUtil1 = payUtil;
                OtherAppPrePayJob job = new OtherAppPrePayJob (payUtil1, params);
                kotlinx.coroutines.BuildersKt.launch (scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, cont) -> job.run (cont));
            } else {
                PayUtil payUtil1 = payUtil;
                OtherAppPayCoroutine job = new OtherAppPayCoroutine (payUtil1, params);
                kotlinx.coroutines.BuildersKt.launch (scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, cont) -> job.invoke (cont));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void payCallback(PayResultEvent event) {
        // Events that arrive before any payment starts or after release are ignored.
        PayUtil payUtil = this.mPayUtil;
        if (payUtil == null) {
            return;
        }
        Dialog dialog = payUtil.dialog;

        // Shows again the loading dialog that onBackground may have dismissed while the other app
        // was in front.
        if (dialog != null) {
            dialog.show ();
        }
        try {
            if (event.invokeRayRsp.success) {
                // Example: launchPay sets status 3, so success reports (true, 99) to the callback
                // at once; any other status posts LaunchRunnable to the main handler 2000 ms
                // later.
                if (payUtil.payStatus == 3) {
                    PayCallback callback = payUtil.callback;
                    if (callback != null) {
                        callback.onPayResult (true, "支付成功", 99, null, null);
                    }
                } else {
                    BaseApp.gMainHandle.postDelayed (new LaunchRunnable (payUtil), 2000L);
                }
                // Returning here skips the log below, so only failed or cancelled results are
                // logged.
                return;
            } else if (event.invokeRayRsp.code == -2) {
                //取消支付
                payUtil.notifyResult (false, "取消支付", -2, null, null);
            } else if (event.invokeRayRsp.code == 6001) {
                //取消支付
                payUtil.notifyResult (false, "取消支付", -2, null, null);
            } else {
                // Codes -2 and 6001 above both map to the cancel code -2; any other failure
                // forwards its own code, with a null message turned into an empty string.
                payUtil.notifyResult (false, event.invokeRayRsp.message != null ? event.invokeRayRsp.message : "", event.invokeRayRsp.code, null, null);
            }
        } catch (Exception e) {
            // Errors thrown while notifying are printed and swallowed, so the result is still
            // logged.
            e.printStackTrace ();
        }
        StringBuilder sb = StringUtils.newBuilder ("wcPayCallback:");
        PayResult payRsp = event.invokeRayRsp;
        sb.append (payRsp);
        Logger.debugGlobal (sb.toString ());
    }

    @Override
    public void prePay(FragmentActivity act, long packetId, int rechargappro_proded, int payChannel, long productId) {
        //支付
        PayUtil payUtil = mPayUtil;
        if (payUtil == null) {
            payUtil = new PayUtil();
            mPayUtil = payUtil;
        }
        this.packetId = packetId;
        this.act = new WeakReference<> (act);

        WeakReference<PayCallback> weakReference = this.callback;
        PayCallback payCallback;
        // The weak reference alone would not keep the callback alive; the strong reference stored
        // in payUtil.callback below does so during a payment.
        if (weakReference == null || (payCallback = weakReference.get ()) == null) {
            app.pay.PayCallback onPayCallback = new app.pay.PayCallback (this);
            this.callback = new WeakReference<> (onPayCallback);
            payCallback = onPayCallback;
        }
        payUtil.callback = payCallback;

        // Unlike otherAppPrePay, the dialog always uses the top activity; without one nothing is
        // shown or launched, though packetId and the callback are already stored.
        Activity act2 = BaseApp.gStack.getTopActivity ();
        if (act2 != null) {
            Activity activity = act2;

            final View view = LayoutInflater.from (activity).inflate (R.layout.loding_layout, (ViewGroup) null);

            final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams ((ViewGroup.LayoutParams.MATCH_PARENT), (ViewGroup.LayoutParams.MATCH_PARENT));

            new GameTimeAnimator (activity, (SVGAImageView) view.findViewById (R.id.vIvImg)).load ("common_loading", true);
            Dialog dialog = new Dialog (activity, R.style.DialogTheme);
            dialog.setCanceledOnTouchOutside (false);
            dialog.setCancelable (false);
            dialog.setContentView (view, layoutParams);
            payUtil.dialog = dialog;
            dialog.show ();
            final GlobalScope scope = GlobalScope.INSTANCE;
            PayUtil payUtil1 = payUtil;
            long j2 = packetId;
            // The job takes payChannel before rechargappro_proded, the reverse of this method's
            // parameter order.
            PrePayCoroutine job = new PrePayCoroutine (payUtil1, j2, payChannel, rechargappro_proded, productId);
            kotlinx.coroutines.BuildersKt.launch (scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, cont) -> job.invoke (cont));
        }
    }

    @Override
    public void release() {
        PayUtil payUtil = this.mPayUtil;
        // Does nothing when no payment exists; the dialog reference is dropped without calling
        // dismiss.
        if (payUtil != null) {
            payUtil.dialog = null;
            this.mPayUtil = null;
            WeakReference weakReference = this.callback;
            if (weakReference != null) {
                weakReference.clear ();
            }
            this.callback = null;
            weakReference = this.act;
            if (weakReference != null) {
                weakReference.clear ();
            }
            this.act = null;
        }
    }
}
