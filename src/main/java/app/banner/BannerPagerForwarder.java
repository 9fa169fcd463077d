/*
 * Forwards a page click from the banner adapter to the pager's selected listener, so clicks are
 * handled by the same code as selections.
 */
package app.banner;

import com.miremex.advertise.banner.BannerPagerAdapter;
import com.miremex.advertise.banner.BannerViewPager;

public final class BannerPagerForwarder implements BannerPagerAdapter.OnBannerClickListener {
    public final BannerViewPager bannerViewPager;

    public BannerPagerForwarder(BannerViewPager viewPager, boolean z) {
        this.bannerViewPager = viewPager;
    }

    @Override
    public void onPageClick(int index) {
        BannerViewPager.OnBannerSelectedListener selectedListener = bannerViewPager.pageChangeListener;
        // With no listener set, the click is dropped.
        if (selectedListener != null) {
            selectedListener.onBannerSelected(index);
        }
    }
}
