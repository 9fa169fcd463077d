/*
 * Presenter whose onVipEvent takes VipEvent posts from EventBus on the main thread and hands each
 * to the attached view, if there is one.
 */
package app.vip.ui;

import com.sd.modules.common.base.SelfBasePresenter;
import com.sd.modules.common.base.bean.VipEvent;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public final class VipEventPresenter extends SelfBasePresenter<VipEventView> {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onVipEvent(VipEvent event) {
        // A null event throws before the view is looked up.
        if (event == null) {
            Intrinsics.checkNotNullParameter(event, "event");
            throw null;
        }
        VipEventView it = getView();
        if (it != null) {
            it.showVipEvent(event);
        }
    }
}
