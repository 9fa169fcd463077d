package app.chat.setting;

import com.sd.modules.common.base.SelfBasePresenter;

/**
 * A presenter for SettingView that adds nothing beyond the base create step.
 */
public final class SettingPresenter extends SelfBasePresenter<SettingView> {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
