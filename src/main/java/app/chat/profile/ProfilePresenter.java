package app.chat.profile;

import com.sd.modules.common.base.SelfBasePresenter;

import app.chat.member.MemberView;

/**
 * A presenter for MemberView with no behaviour of its own.
 */
public final class ProfilePresenter extends SelfBasePresenter<MemberView> {

}
