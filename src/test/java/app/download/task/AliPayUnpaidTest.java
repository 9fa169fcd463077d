package app.download.task;

import static org.junit.Assert.assertNotEquals;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

/**
 * Pay (Alipay stand-in): an order is never paid. PayUtil.startAliPay counts only resultStatus
 * "9000" as paid; the answer PayUtil receives from payV2 is something else.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
public class AliPayUnpaidTest {
    @Test
    public void aliPayAnswersUnpaid() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, String> answer = new PayTask(activity).payV2("app_id=1&biz_content={}&sign=x", true);
        assertNotEquals("9000", answer.get("resultStatus"));
    }
}
