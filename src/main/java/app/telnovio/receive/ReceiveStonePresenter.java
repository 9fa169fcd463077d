/*
 * Has no members of its own; all behavior comes from SelfBasePresenter bound to ReceiveStoneView.
 */
package app.telnovio.receive;

import com.sd.modules.common.base.SelfBasePresenter;

public final class ReceiveStonePresenter extends SelfBasePresenter<ReceiveStoneView> { }
