/*
 * Handles a payment result for PayServiceImpl through the service's weakly held activity. A
 * success posts an EventPayBean with the service's packet id, unless that id is -1. A failure
 * shows a PayTipsDialog with an order-cancelled title and the message as content, then launches a
 * CloseOrderJob when the service has a PayUtil. Nothing is shown or posted when the activity
 * reference is missing, cleared or finishing.
 */
package app.pay;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.miremex.pay.PayServiceImpl;
import com.sd.modules.common.base.bean.EventPayBean;
import com.sd.modules.common.utils.pay.PayTipsDialog;

import app.download.task.CloseOrderJob;
import app.download.task.PayUtil;
import app.core.CoreUtils;

import kotlinx.coroutines.GlobalScope;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

// 支付回调
public final class PayCallback implements app.pay2.PayCallback {
    public final PayServiceImpl payService;

    public PayCallback(PayServiceImpl payServiceImpl) {
        this.payService = payServiceImpl;
    }

    @Override
    public void onPayResult(boolean success, String msg, int code, String info, String extra) {
        // A null msg throws before any other work, even for a successful payment.
        if (msg != null) {
            WeakReference weakReference = this.payService.act;
            // If the reference was never set or the activity was collected, the result is dropped.
            if (weakReference == null) {
                return;
            }
            FragmentActivity activity = (FragmentActivity) weakReference.get();
            // A finishing activity cannot host the dialog, so both the success and failure
            // handling are skipped.
            if (activity != null && !activity.isFinishing()) {
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                if (supportFragmentManager != null) {
                    if (success) {
                        if (this.payService.packetId != -1) {
                            CoreUtils.post(new EventPayBean(this.payService.packetId));
                        }
                    } else {
                        // The dialog reads its title and content from the arguments bundle under
                        // the keys "title" and "content".
                        PayTipsDialog dialog = new PayTipsDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "订单取消");
                        bundle.putString("content", msg);
                        dialog.setArguments(bundle);
                        dialog.show(supportFragmentManager, "");
                        PayUtil payUtil = this.payService.mPayUtil;
                        if (payUtil != null) {
                            // GlobalScope lets the close-order job keep running after the activity
                            // that showed the dialog goes away.
                            kotlinx.coroutines.BuildersKt.launch(GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new CloseOrderJob(payUtil).run(cont));
                        }
                    }
                }
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "msg");
            throw null;
        }
    }
}
