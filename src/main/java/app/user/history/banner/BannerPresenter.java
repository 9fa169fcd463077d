/*
 * Presenter typed to BannerView; it declares nothing beyond SelfBasePresenter's members.
 */
package app.user.history.banner;

import com.sd.modules.common.base.SelfBasePresenter;

public final class BannerPresenter extends SelfBasePresenter<BannerView> {
}
