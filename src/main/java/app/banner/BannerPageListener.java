/*
 * Turns a selected banner position into navigation. It looks up the article at that position in
 * the holder's data, records a click statistic, opens a route through ARouter and reports a home
 * banner click event. Game pages go to the game detail route by target id. Every other page opens
 * the web view route with a URL chosen from the article. Null data or an out-of-range position
 * does nothing.
 */
package app.banner;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import app.service.ServiceLocator;
import com.miremex.advertise.banner.BannerViewPager;
import app.route.RouteUrls;
import app.common.util.StatisticsManager;
import app.report2.ReportService2;

import java.util.ArrayList;

import app.proto.ArticleInfo;

public final class BannerPageListener implements BannerViewPager.OnBannerSelectedListener {
    public final BannerHolder holder;
    public final BannerHolder.BannerClickListener clickListener;

    public BannerPageListener(BannerHolder holder, ArrayList list, BannerHolder.BannerClickListener clickListener) {
        this.holder = holder;
        this.clickListener = clickListener;
    }

    @Override
    public void onBannerSelected(int position) {
        ArticleInfo[] items = holder.bannerData;
        if(items != null){
            // getOrNull returns null for a negative or too-large position, so an index beyond the
            // current data is ignored rather than throwing.
            ArticleInfo info = kotlin.collections.ArraysKt.getOrNull(items, position);
            if(info != null){
                StatisticsManager statistics = StatisticsManager.Companion.getInstance();
                if (statistics != null) {
                    statistics.recordStatistic(info.bannerId, "banner_click", 1);
                }

                if (info.pageType == 5) {
                    long targetId = info.targetId;
                    Postcard postcard = ARouter.getInstance().build("/game/detail");
                    // greenChannel makes ARouter skip its interceptors for this navigation.
                    postcard.greenChannel();
                    postcard.withLong("gameId", targetId);
                    postcard.navigation();
                } else {
                    String str;
                    // pageType 1 uses the article's own address; otherwise bannerId is appended to
                    // a route prefix, e.g. type 2 or 3 with bannerId 42 gives RouteUrls.gameNews +
                    // 42, while type 4 gives RouteUrls.banner + 42.
                    if(info.pageType == 1){
                        str = info.address;
                    } else {
                        int type = info.type;
                        str = type != 2 && type != 3 ?
                                RouteUrls.banner + info.bannerId :
                                RouteUrls.gameNews + info.bannerId;
                    }

                    Postcard postcard = ARouter.getInstance().build("/web/path");
                    postcard.withString("webview_url", str);
                    postcard.withBoolean("webview_right_refresh", true);
                    // The share flag is set only when canShare is true, while right-side refresh
                    // is always requested.
                    if (info.canShare) {
                        postcard.withBoolean("webview_right_share", true);
                    }
                    postcard.greenChannel();
                    postcard.navigation();
                }

                ServiceLocator.getService(ReportService2.class)
                        .reportEvent("v030_Home_Banner_click");
            }
        }
    }
}
