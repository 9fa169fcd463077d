/*
 * Presenter typed to RecordView, with no members beyond SelfBasePresenter's own.
 */
package app.redemption;

import com.sd.modules.common.base.SelfBasePresenter;

public final class RecordPresenter extends SelfBasePresenter<RecordView> {
}
