/*
 * Presenter that owns an UpdateChecker and cancels its coroutine scope on destroy.
 */
package app.update.check;

import com.sd.modules.common.base.EmptyView;
import com.sd.modules.common.base.SelfBasePresenter;

import app.update.UpdateChecker;
import app.util.AppUtils;

public final class UpdatePresenter extends SelfBasePresenter<EmptyView> {

    public UpdateChecker updater = new UpdateChecker();

    @Override
    public void onDestroy() {
        UpdateChecker updateChecker = this.updater;
        if (updateChecker != null) {
            kotlinx.coroutines.CoroutineScopeKt.cancel(updateChecker.scope, null);
        }
        // Clearing the field after cancelling makes a repeated onDestroy skip the cancel step.
        this.updater = null;
        super.onDestroy();
    }
}
