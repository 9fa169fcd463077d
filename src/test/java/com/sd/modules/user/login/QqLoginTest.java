/*
 * Taps the login gate's QQ button twice. With the agreement box clear, it only toasts the
 * agreement prompt. With the box ticked, the QQ path runs and, with no QQ client installed, ends
 * in the 登陆失败 toast.
 */
package com.sd.modules.user.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;

import com.sd.modules.user.R;
import com.sd.modules.user.widget.ThreeLoginLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** QQ login goes through the QQ SDK; without the QQ client it answers an error and the gate says so. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class QqLoginTest {
    @Test
    public void qqLoginWithoutQqClientReportsFailure() {
        LoginPrepareV2Activity gate = Robolectric.buildActivity(LoginPrepareV2Activity.class).setup().get();
        // Runs the main-looper tasks queued during setup so the bottom login layout is in place
        // before its views are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ThreeLoginLayout bottom = gate.findViewById(R.id.vDialogLoginBottomLayout);

        // Without the agreement ticked the login does not start.
        bottom.findViewById(R.id.vLoginQQBtn).performClick();
        // Lets the click's work post its toast before the latest toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请勾选同意协议后再点击登陆", ShadowToast.getTextOfLatestToast());

        ((CheckBox) bottom.findViewById(R.id.vLoginCheckBox)).setChecked(true);
        // Zeroes the ClickGuard last-click time that the first tap recorded, so the second tap is
        // not held back as a repeat.
        app.common.util.ClickGuard.lastClickTime = 0;
        bottom.findViewById(R.id.vLoginQQBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("登陆失败", ShadowToast.getTextOfLatestToast());
    }
}
