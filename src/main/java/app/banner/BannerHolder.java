/*
 * Plain holder for a banner pager, its anchor mask view and the article data behind its pages,
 * plus a click listener interface for items.
 */
package app.banner;

import android.view.View;

import com.miremex.advertise.banner.BannerViewPager;

import app.proto.ArticleInfo;

public final class BannerHolder {
    public BannerViewPager bannerPager;
    public View bannerAnchorMask;
    public ArticleInfo[] bannerData;

    public interface BannerClickListener {
        void onItemClick(View view);
    }
}
