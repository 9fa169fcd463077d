/*
 * Launches a payment with payType 2 and a prepay string from a resumed FragmentActivity, then
 * pumps the main looper until the pay callback fires. The test requires exactly one call, with
 * success false. The lifecycle helper and the service are opened before the launch and closed at
 * the end.
 */
package app.download.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.miremex.pay.PayServiceImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.lifecycle3.ActivityLifecycleHelper;
import app.pay2.PayInfo;

/**
 * Pay with the Alipay stand-in: a launched Alipay payment goes PayServiceImpl -> PayUtil ->
 * PayTask -> result event, and the caller is told it is not paid (PayUtil counts only "9000").
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
public class AliPayUnpaidTest {
    @Test
    public void aliPayEndsUnpaid() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Create and resume are fed to the helper by hand, since nothing here registers it with
        // the application.
        ActivityLifecycleHelper lifecycle = new ActivityLifecycleHelper();
        lifecycle.onActivityCreated(activity, null);
        lifecycle.onActivityResumed(activity);

        PayServiceImpl service = new PayServiceImpl();
        // onStart before launchPay and release at the end bracket the service's use.
        service.onStart();
        List<Boolean> paid = new ArrayList<>();
        PayInfo info = new PayInfo();
        info.payType = 2;
        info.outTradeNo = "T1";
        info.zfbPrepayInfo = "app_id=1&biz_content={}&sign=x";
        info.callback = (success, msg, code, virtualNo, title) -> paid.add(success);
        service.launchPay(activity, info);

        // Up to 300 rounds of 10 ms, about 3 s, idling the main looper so the result can be
        // delivered.
        for (int i = 0; i < 300 && paid.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly one callback: a second report for the same payment fails here.
        assertEquals(1, paid.size());
        assertFalse(paid.get(0));
        service.release();
        lifecycle.onActivityDestroyed(activity);
    }
}
