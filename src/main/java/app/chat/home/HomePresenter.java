/*
 * Presenter bound to MemberView whose onCreate only runs the base setup.
 */
package app.chat.home;

import com.sd.modules.common.base.SelfBasePresenter;

import app.chat.member.MemberView;

public final class HomePresenter extends SelfBasePresenter<MemberView> {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
