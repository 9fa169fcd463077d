package app.home.first.recommend

import app.banner.BannerHolder
import com.sd.modules.common.base.SelfBasePresenter

/**
 * Recommend feed of the home tab; its loading is the loadData extension in
 * RecommendLoadDataCoroutine.kt.
 */
class RecommendPresenter : SelfBasePresenter<RecommendView>() {
    /** The banner header, built on the first load and refreshed on later ones. */
    var bannerHolder: BannerHolder? = BannerHolder()

    /**
     * Unread notice count for the header's message icon. The notice count comes from the IM
     * side, which the feed has no call for, so nothing is loaded here.
     */
    fun loadUnreadCount() {
    }
}
