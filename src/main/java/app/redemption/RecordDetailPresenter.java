/*
 * Presenter typed to RecordDetailView, adding nothing to SelfBasePresenter's inherited behaviour.
 */
package app.redemption;

import com.sd.modules.common.base.SelfBasePresenter;

public final class RecordDetailPresenter extends SelfBasePresenter<RecordDetailView> {
}
