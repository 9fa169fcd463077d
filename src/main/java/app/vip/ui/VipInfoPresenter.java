/*
 * Presenter typed to VipInfoView that adds nothing to its base presenter.
 */
package app.vip.ui;

import com.sd.modules.common.base.SelfBasePresenter;

public final class VipInfoPresenter extends SelfBasePresenter<VipInfoView> {
}
