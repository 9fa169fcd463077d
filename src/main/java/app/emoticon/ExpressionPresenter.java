/*
 * Presenter bound to ExpressionView with no behavior beyond its base presenter class.
 */
package app.emoticon;

import com.sd.modules.common.base.SelfBasePresenter;

public final class ExpressionPresenter extends SelfBasePresenter<ExpressionView> {
    public ExpressionPresenter() {
    }
}
