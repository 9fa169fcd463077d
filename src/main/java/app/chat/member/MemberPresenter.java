/*
 * Presenter bound to MemberView that adds nothing to its base class.
 */
package app.chat.member;

import com.sd.modules.common.base.SelfBasePresenter;

public final class MemberPresenter extends SelfBasePresenter<MemberView> {
}
