/*
 * Presenter for SplashView that only carries a fixed key string, infoKey.
 */
package app.splash;

import com.sd.modules.common.base.SelfBasePresenter;

public final class SplashPresenter extends SelfBasePresenter<SplashView> {
    public final String infoKey = "advertisingInfoStr";
    public SplashPresenter(){
    }
}
