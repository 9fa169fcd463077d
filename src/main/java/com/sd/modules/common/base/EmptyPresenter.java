/*
 * Presenter with no behaviour of its own, for screens that need none.
 */
package com.sd.modules.common.base;

public final class EmptyPresenter extends SelfBasePresenter<EmptyView> {
}
