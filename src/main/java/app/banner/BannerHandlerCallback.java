/*
 * Handler callback that moves a banner pager forward one page for each message it handles, so a
 * Handler can drive page changes by posting messages.
 */
package app.banner;

import android.os.Handler;
import android.os.Message;

import androidx.viewpager.widget.ViewPager;

import com.miremex.advertise.banner.BannerViewPager;

public final class BannerHandlerCallback implements Handler.Callback {
    public final BannerViewPager bannerViewPager;

    public BannerHandlerCallback(BannerViewPager bannerViewPager) {
        this.bannerViewPager = bannerViewPager;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        BannerViewPager banner = bannerViewPager;
        ViewPager pager = banner.viewPager;
        // A banner whose pager is still null is skipped, but the message is still reported as
        // handled.
        if(pager != null){
            // Advances the banner to its next page
            BannerViewPager.scrollToNext(banner, pager);
        }
        // Returning true tells the Handler the message was consumed, so its own handleMessage is
        // not called.
        return true;
    }
}
