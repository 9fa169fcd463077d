/*
 * Shows a horizontally paged carousel of floating-window images fetched from the server, with one
 * indicator dot per page and timed auto-advance. After inflation, onFinishInflate finds the pager
 * and dot row, attaches a page listener and calls loadData, which requests the list on a
 * background coroutine and posts any change back to the view's thread. The floatingWindows list is
 * the same instance the adapter reads, so it is replaced there in place. Auto-scroll is one posted
 * runnable: it is scheduled only when more than one item exists and the pager is idle, and
 * cancelled while dragging or hidden.
 */
package com.sd.modules.home.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.common.util.StatisticsManager
import app.image.ProxyImageLoader
import app.proto.FloatingWindow
import app.proto.EmptyResponse5
import app.rpc.ext.ActivityExtCall
import com.sd.modules.home.R
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 首页活动浮窗
 */
class ActivityFloatView : FrameLayout {

    private var viewPager: ViewPager? = null
    private var indicatorLayout: LinearLayout? = null
    private var pagerAdapter: ImagePagerAdapter? = null
    /**
     * Set by onPageSelected and pre-incremented by the auto-scroll runnable, so it tracks the
     * shown page.
     */
    private var currentPosition = 0
    private var pageCount = 0
    /**
     * Last state reported by the page listener; the runnable does nothing unless it is idle.
     */
    private var scrollState = 0

    /**
     * Used as both the dot's width and height and the gap between dots: 4dp in pixels, truncated,
     * e.g. 11 at density 2.75.
     */
    private val dotSpacing = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        4f,
        resources.displayMetrics
    ).toInt()

    private var floatingWindows = mutableListOf<FloatingWindow>()

    /**
     * Advances one page and does not repost itself; the next tick comes from the listener
     * scheduling again when the scroll settles to idle.
     */
    private val autoScrollRunnable = Runnable {
        if (scrollState != ViewPager.SCROLL_STATE_IDLE) {
            return@Runnable
        }
        // Wraps at the end: with 3 pages, position 2 goes to 0, otherwise 0 goes to 1.
        if (pageCount - 1 == currentPosition) {
            viewPager?.setCurrentItem(0)
        } else {
            viewPager?.setCurrentItem(++currentPosition)
        }
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        LayoutInflater.from(context).inflate(R.layout.home_view_activity_float, this, true)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        viewPager = findViewById(R.id.vVp)
        indicatorLayout = findViewById(R.id.vIndicatorLayout)
        viewPager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                scrollState = state
                // Any non-idle state, such as a user drag, cancels the pending tick so the page
                // does not jump mid-gesture.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    scheduleAutoScroll()
                } else {
                    removeCallbacks(autoScrollRunnable)
                }
            }

            override fun onPageSelected(position: Int) {
                currentPosition = position
                // Toggles each dot's selected state so the selector drawable marks only the
                // current page.
                indicatorLayout?.let { layout ->
                    (0 until layout.childCount).forEach {
                        val child = layout.getChildAt(it)
                        child.isSelected = it == position
                    }
                }
            }
        })
        loadData()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Also fires when an ancestor's visibility changes, so hiding a parent pauses the rotation
        // too.
        if (visibility == VISIBLE) {
            scheduleAutoScroll()
        } else {
            removeCallbacks(autoScrollRunnable)
        }
    }

    private fun scheduleAutoScroll() {
        // Removing before posting keeps at most one pending tick; 3000 ms between pages.
        if (floatingWindows.size > 1) {
            removeCallbacks(autoScrollRunnable)
            postDelayed(autoScrollRunnable, 3000)
        }
    }

    fun loadData() {
        removeCallbacks(autoScrollRunnable)
        GlobalScope.launch {
            val response = ActivityExtCall.GetFloatingWindowListCall(EmptyResponse5()).requestNetOnly()
            val body = response.body
            if (body != null) {
                val currentList = mutableListOf<FloatingWindow>()
                // A null infoList yields an empty list, which hides the whole view below.
                body.infoList?.forEach {
                    currentList.add(it)
                }
                // refresh only when the sequence of window ids changed
                var needUpdate = true
                // Lists of different sizes always update; same size compares ids in order, e.g.
                // old [5, 7] and new [5, 9] update, identical ids skip the rebuild.
                if (currentList.size == floatingWindows.size) {
                    needUpdate = false
                    for (i in currentList.indices) {
                        if (currentList[i].floatingWindowId != floatingWindows[i].floatingWindowId) {
                            needUpdate = true
                            break
                        }
                    }
                }
                if (needUpdate) {
                    // The list the adapter reads, and the views, change on the main thread, hence
                    // post.
                    post {
                        floatingWindows.clear()
                        floatingWindows.addAll(currentList)
                        if (floatingWindows.isEmpty()) {
                            visibility = GONE
                        } else {
                            visibility = VISIBLE
                            // The first non-empty result creates the adapter; later ones point it
                            // at the refilled list, and reassigning it to the pager makes the
                            // pager rebuild its pages.
                            if (pagerAdapter == null) {
                                pagerAdapter = ImagePagerAdapter(floatingWindows)
                            } else {
                                pagerAdapter?.urls = floatingWindows
                            }
                            viewPager?.adapter = pagerAdapter
                            // Keeps every page alive, so no page is destroyed and re-created while
                            // rotating.
                            viewPager?.offscreenPageLimit = floatingWindows.size
                            indicatorLayout?.let { layout ->
                                layout.removeAllViews()
                                (0 until floatingWindows.size).forEach {
                                    val view = View(context)
                                    view.setBackgroundResource(R.drawable.home_selector_float_ball_indicator)
                                    val layoutParams = MarginLayoutParams(dotSpacing, dotSpacing)
                                    // Gap only between dots: 3 items give 4+4+4+4+4 = 20dp of row
                                    // width.
                                    if (it < floatingWindows.size - 1) {
                                        layoutParams.rightMargin = dotSpacing
                                    }
                                    layout.addView(view, layoutParams)
                                }
                                // pageCount is set together with the dots, and only then is
                                // rotation started.
                                pageCount = floatingWindows.size
                                scheduleAutoScroll()
                            }
                        }
                    }
                }
            }
        }
    }

    class ImagePagerAdapter(var urls: List<FloatingWindow>) : PagerAdapter() {

        override fun getCount(): Int {
            return urls.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val image = ImageView(container.context)
            container.addView(image)
            // pageType 1 opens the web page at address, 2 opens the game detail for targetId,
            // anything else navigates nowhere; the click statistic is recorded for every non-null
            // item.
            image.setOnClickListener {
                val item = getItem(position)
                item?.let {
                    when (it.pageType) {
                        1 -> {
                            val postcard = ARouter.getInstance().build("/web/path")
                            postcard.extras.putString("webview_url", item.address)
                            postcard.greenChannel()
                            postcard.navigation()
                        }
                        2 -> {
                            val postcard = ARouter.getInstance().build("/game/detail")
                            postcard.greenChannel()
                            postcard.extras.putLong("gameId", it.targetId)
                            postcard.navigation()
                        }
                        else -> {}
                    }
                    StatisticsManager.getInstance()?.recordStatistic(it.floatingWindowId, "banner_click", 15)
                }
            }
            // A missing resourceUrl is passed as an empty string.
            ProxyImageLoader.INSTANCE.loadImage(image, getItem(position)?.resourceUrl ?: "")
            return image
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun isViewFromObject(view: View, args: Any): Boolean {
            return view === args
        }

        /**
         * Returns null for any position outside 0 until count.
         */
        fun getItem(position: Int): FloatingWindow? {
            if (position in 0 until count) {
                return urls[position]
            }
            return null
        }
    }
}
