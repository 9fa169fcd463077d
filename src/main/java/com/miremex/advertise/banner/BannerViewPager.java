/*
 * A RelativeLayout that hosts a ViewPager carousel and a row of indicator dots, with automatic
 * advancing driven by a main-looper Handler. startAutoPlay clears pending messages and posts
 * message 0 to a BannerHandlerCallback. scrollToNext moves one page forward, records a banner_uv
 * statistic, syncs the dots and queues message 0 again after switchInterval, which keeps the loop
 * going. Page positions map to banner indexes modulo bannerUrls.size(), so bannerUrls must be
 * filled and createIndicators called before the dots react. Attaching to a window starts autoplay
 * and detaching stops it.
 */
package com.miremex.advertise.banner;

import app.util.AppUtils;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.sd.modules.common.R;

import app.banner.BannerHandlerCallback;
import app.common.util.StatisticsManager;

import java.util.ArrayList;

import app.proto.ArticleInfo;
import app.proto.PageResult;

/**
 * 自定义轮播控件
 */
public final class BannerViewPager extends RelativeLayout implements ViewPager.OnPageChangeListener {
    public final int initialDelay = 2000;
    /**
     * Created lazily by startAutoPlay and reused afterwards; scrollToNext re-queues message 0 on
     * it to keep the carousel moving.
     */
    public Handler handler;
    public ViewPager viewPager;
    /**
     * 轮播的间隔
     */
    public long switchInterval = 5000;
    /**
     * Stored and returned by the MPagerAdapter accessors only; nothing here attaches it to
     * viewPager.
     */
    public BannerPagerAdapter pagerAdapter;
    /**
     * 小点容器
     */
    public LinearLayout indicatorLayout;
    /**
     * 总的图片路径集合
     */
    public ArrayList<String> bannerUrls = new ArrayList<>();
    /**
     * 总的图片数据列表
     */
    public PageResult bannerData;
    /**
     * Set only by createIndicators; until then setImageBackground returns early, so the indicators
     * array is never read before it exists.
     */
    public boolean indicatorsReady;
    /**
     * 小点的选择监听
     */
    public OnBannerSelectedListener pageChangeListener;
    /**
     * 当前页轮播的下标
     */
    public int currentIndex;
    /**
     * 选择的图片
     */
    public int selectedDrawableRes = R.drawable.base_banner_current;
    /**
     * 正常的图片
     */
    public int normalDrawableRes = R.drawable.base_banner_normal;
    /**
     * 存放小点图
     */
    public ImageView[] indicators;
    /**
     * Neither field is assigned outside the constructor in the code shown; activity is the Context
     * used to build each indicator ImageView.
     */
    public View rootView;
    public Activity activity;

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The cast requires the inflating Context to be an Activity; any other Context fails here
        // with ClassCastException.
        activity = (Activity) context;
    }

    /**
     * 切换到下一页，上报当前页的banner_uv统计，并继续定时轮播
     */
    public static void scrollToNext(BannerViewPager bannerViewPager, ViewPager viewPager) {
        // Any exception is printed and swallowed, and then no further message is queued, so
        // autoplay stays stopped until startAutoPlay runs again.
        try {
            int nextItem = viewPager.getCurrentItem() + 1;
            viewPager.setCurrentItem(nextItem);
            PageResult bannerData = bannerViewPager.bannerData;
            if (bannerData != null) {
                ArticleInfo[] pages = bannerData.page;
                if (pages != null) {
                    // currentIndex still holds the page being left, so the statistic belongs to
                    // the banner that was on screen, not the one being scrolled to.
                    ArticleInfo article = pages[bannerViewPager.currentIndex];
                    if (article != null) {
                        long bannerId = article.bannerId;
                        StatisticsManager statisticsManager = StatisticsManager.Companion.getInstance();
                        if (statisticsManager != null) {
                            statisticsManager.recordStatistic(bannerId, "banner_uv", 1);
                        }
                    }
                }
            }
            if (!bannerViewPager.bannerUrls.isEmpty()) {
                // Maps the ever-growing pager position onto a banner index, e.g. nextItem 7 with 3
                // URLs gives 7 % 3 = 1; with no URLs the old index is kept.
                bannerViewPager.currentIndex = nextItem % bannerViewPager.bannerUrls.size();
            }
            bannerViewPager.setImageBackground(bannerViewPager.currentIndex);
            Handler handler = bannerViewPager.handler;
            if (handler != null) {
                // Re-queuing here, rather than inside startAutoPlay, spaces each later advance
                // switchInterval milliseconds apart.
                handler.sendEmptyMessageDelayed(0, bannerViewPager.switchInterval);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 创建小点
     */
    public BannerViewPager createIndicators(int offset) {
        // Clearing first lets this run again after bannerUrls changes without doubling the dots.
        if (indicatorLayout != null) {
            indicatorLayout.removeAllViews();
        }

        indicatorsReady = true;

        // One dot per URL, so bannerUrls must already be filled; with an empty list the array is
        // empty and no dots appear.
        indicators = new ImageView[bannerUrls.size()];
        for (int i = 0; i < bannerUrls.size(); i++) {
            ImageView imageView = new ImageView(activity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.RIGHT;
            // Each side gets half of offset (converted to pixels), so neighbouring dots end up one
            // full offset apart.
            params.setMargins(AppUtils.dp2px(activity, offset) / 2, 0, AppUtils.dp2px(activity, offset) / 2, 0);
            imageView.setLayoutParams(params);

            if (i == currentIndex) {
                imageView.setImageResource(selectedDrawableRes);
            } else {
                imageView.setImageResource(normalDrawableRes);
            }
            indicators[i] = imageView;
            // Without a container the dots are still built and tracked in indicators but never
            // displayed.
            if (indicatorLayout != null) {
                indicatorLayout.addView(imageView);
            }
        }
        // Returns this so setup calls can be chained.
        return this;
    }

    /**
     * 开始自动播放
     */
    public void startAutoPlay() {
        /**
         * 如果有消息，移除
         */
        stopAutoPlay();

        // Running stopAutoPlay first removes any queued message, so repeated calls never stack two
        // advancing loops on one handler.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper(), new BannerHandlerCallback(this));
        }
        if (handler != null) {
            // The first message is sent at once; the pause between later pages comes from the
            // delay in scrollToNext.
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * 停止自动播放
     */
    public void stopAutoPlay() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * banner页面改变的回调
     */
    public interface OnBannerSelectedListener {
        /**
         * 页面选择的下标
         *
         * @param position 当前选择的轮播图片的下标
         */
        public void onBannerSelected(int position);
    }


    public BannerPagerAdapter getMPagerAdapter() {
        return pagerAdapter;
    }

    public void setMPagerAdapter(BannerPagerAdapter mPagerAdapter) {
        this.pagerAdapter = mPagerAdapter;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    public void onDetachedFromWindow() {
        // Removing pending messages before detach keeps the handler from advancing a pager that is
        // off screen.
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps dots in step when the user swipes, using the same modulo mapping as scrollToNext.
        if (!bannerUrls.isEmpty()) {
            currentIndex = position % bannerUrls.size();
        }
        setImageBackground(currentIndex);
    }

    /**
     * 切换banner底下的点的效果
     */
    private void setImageBackground(int selectItems) {
        if (!indicatorsReady) return;
        // Exactly one dot, the one at selectItems, gets the selected drawable; an index past the
        // array end leaves every dot normal.
        for (int i = 0; i < indicators.length; i++) {
            ImageView imageView = indicators[i];
            /**
             * 如果不为空
             */
            if (imageView != null) {
                if (i == selectItems) {
                    imageView.setImageResource(selectedDrawableRes);
                } else {
                    imageView.setImageResource(normalDrawableRes);
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

}
