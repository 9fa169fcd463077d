/*
 * Listens on the event bus for DelGameOrderEvent, handled on the main thread, and tells the
 * attached view that an order was deleted.
 */
package game.order.delete;

import com.sd.modules.common.base.SelfBasePresenter;
import com.sd.service.api.game.event.DelGameOrderEvent;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public final class DeleteGameOrderPresenter extends SelfBasePresenter<DeleteGameOrderView> {
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void refresh(DelGameOrderEvent event) {
        if (event == null) {
            Intrinsics.checkNotNullParameter(event, "event");
            throw null;
        }
        DeleteGameOrderView view = getView();
        // With no view attached, the event is dropped.
        if (view != null) {
            view.onOrderDeleted();
        }
    }
}
