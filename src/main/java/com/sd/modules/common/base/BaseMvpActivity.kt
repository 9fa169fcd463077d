/*
 * Base activity for MVP screens that also handles orientation, the status bar, cached placeholder
 * views, a full-screen loading overlay and screen-size adaptation. onCreate sets the orientation
 * before super.onCreate, then attaches the presenter and calls doPresenterInit, whose exceptions
 * are only printed. The empty, no-network and loading views are inflated on first use and kept in
 * fields; the loading view is added over the content and toggled by showLoading and hideLoading.
 * When setIsHorizontal returns true, getResources rewrites the display metrics from the screen
 * height, and the width and height getters swap. After a restore, a missing connection token posts
 * LoginExpiredEvent.
 */
package com.sd.modules.common.base

import app.service.ServiceLocator
import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.opensource.svgaplayer.SVGAImageView
import com.sd.modules.common.R
import com.sd.modules.common.base.bean.StartMameServiceEvent
import com.dalvenix.core.connect.service.ConnectService
import com.dalvenix.core.ui.mvp.MVPBaseActivity
import app.common.util.GameTimeAnimator
import app.common.util.ProcessTypeUtil
import app.common.util.StatusBarUtil
import app.network.LongLinkTransport
import app.service.connect.ConnectServiceHolder
import app.core.CoreUtils
import app.net.request.LoginExpiredEvent
import app.report2.ReportService2
import app.logging.Logger
import me.jessyan.autosize.utils.Preconditions
import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.DisplayMetricsInfo
import me.jessyan.autosize.internal.CustomAdapt

/**
 * mvp的activity代理类，封装mvp的各种方法
 */
abstract class BaseMvpActivity<UIInterface, Presenter : SelfBasePresenter<UIInterface>?> : MVPBaseActivity<UIInterface, Presenter>(), BaseView, CustomAdapt {

    /**
     * Inflated in onCreate with no parent; this class never attaches it anywhere.
     */
    var mEmptyView: View? = null
    private var mNoNetWorkView: View? = null
    //加载失败
    var mRefreshTv: TextView? = null
    //拿不到list数据
    var mVContentTv: View? = null
    //全屏loading
    var mLoadingView: View? = null
    /**
     * Plays the animation inside the loading view. It is created together with mLoadingView and
     * cleared in onDestroy.
     */
    private var mSvgaUtils: GameTimeAnimator? = null

    /**
     * Passed to requestedOrientation in onCreate; 1 is ActivityInfo.SCREEN_ORIENTATION_PORTRAIT.
     */
    open fun screenOrientation(): Int {
        return 1
    }

    /**
     * 统一初始化presenter的入口
     */
    open fun doPresenterInit() {}

    /**
     * 是否需要设置黑状态栏字体
     */
    open fun needSetStatusBarDark(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // On API 26 a translucent or floating activity cannot request a fixed orientation, so the
        // orientation stored in its ActivityInfo is cleared instead.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating) {
            fixOrientation()
        } else {
            requestedOrientation = screenOrientation()
        }
        super.onCreate(savedInstanceState)
        if (needSetStatusBarDark()) {
            window.statusBarColor = Color.WHITE
            StatusBarUtil.setStatusBarDarkMode(this, true)
        }
        // Runs after super.onCreate; when mPresenter is null, attachAct is skipped.
        val presenter = mPresenter
        presenter?.attachAct(this)
        initEmptyView()
        try {
            doPresenterInit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 是否横屏，决定屏幕适配时使用的宽高
     */
    open fun setIsHorizontal(): Boolean {
        return false
    }


    /**
     * Android 8.0 透明Activity上无法设置屏幕方向，
     * 通过反射将mActivityInfo的screenOrientation重置为未指定
     */
    private fun fixOrientation(): Boolean {
        try {
            // Reaches the private mActivityInfo field of Activity by reflection. Any failure is
            // printed and the method returns false, leaving the orientation unchanged.
            val field = Activity::class.java.getDeclaredField("mActivityInfo")
            field.isAccessible = true
            val o = field[this] as ActivityInfo
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            field.isAccessible = false
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Marks the bundle so that onRestoreInstanceState can tell the activity is coming back
        // from saved state.
        outState.putBoolean("saveFlag", true)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        if (null != savedInstanceState) {
            val saveFlag = savedInstanceState.getBoolean("saveFlag")
            if (saveFlag) {
                try {
                    // The connection service's token is checked on restore. An absent or empty
                    // token is reported and LoginExpiredEvent is posted, while a failed cast or
                    // lookup is only printed.
                    val paramProxy = LongLinkTransport.InstanceHolder.instance.channelFactory
                    val token: String? = ConnectService.getToken((paramProxy as ConnectServiceHolder).service)
                    if (null == token || token.isEmpty()) {
                        ServiceLocator.getService(ReportService2::class.java).reportException("all_module", "onRestoreInstanceState", javaClass.simpleName)
                        CoreUtils.post(LoginExpiredEvent())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun initEmptyView() {
        if (mEmptyView == null) {
            // Inflated with no parent, so the root's layout_* attributes take effect only once a
            // caller adds it to a container.
            mEmptyView = LayoutInflater.from(this).inflate(R.layout.view_recycle_empty_view, null)
            mVContentTv = mEmptyView?.findViewById(R.id.vContentTv)
        }
    }

    /**
     * 获取无网络的View
     */
    fun getNoNetWorkView(): View? {
        // Builds the view on the first call and returns the same instance afterwards; mRefreshTv
        // is set only after this has run.
        initNewWorkView()
        return mNoNetWorkView
    }

    private fun initNewWorkView() {
        if (mNoNetWorkView == null) {
            mNoNetWorkView = LayoutInflater.from(this).inflate(R.layout.view_recycle_no_network_view, null)
            mRefreshTv = mNoNetWorkView?.findViewById(R.id.vRefresh)
        }
    }

    /**
     * No Network connection.
     */
    override fun noInternetConnection() {}

    /**
     * 初始化Loading
     */
    private fun initLoadingView(activity: Activity) {
        if (mLoadingView == null) {
            // Inflated once and added over the activity content at full size. It starts hidden,
            // with the animation loaded into its vIvImg view.
            mLoadingView = LayoutInflater.from(activity).inflate(R.layout.loding_layout, null)
            val layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            mLoadingView?.let {
                mSvgaUtils = GameTimeAnimator(self(), it.findViewById<SVGAImageView>(R.id.vIvImg))
                mSvgaUtils?.load("common_loading", false)
                // Kept GONE so that adding it does not cover the screen until showLoading runs.
                it.setVisibility(View.GONE)
            }
            activity.addContentView(mLoadingView, layoutParams)
        }
    }

    override fun showLoading() {
        // Creates the overlay on first use, so a hideLoading before any showLoading does nothing.
        initLoadingView(this)
        if (mLoadingView != null) {
            mSvgaUtils?.show()
            mLoadingView?.visibility = View.VISIBLE
        }
    }

    override fun hideLoading() {
        // Only a loading view that is currently visible is hidden, so its animation is stopped just
        // once.
        if (mLoadingView != null && mLoadingView?.visibility == View.VISIBLE) {
            mSvgaUtils?.stopAnimation()
            mLoadingView?.visibility = View.GONE
        }
    }

    override fun findView() {
    }

    override fun showError(error: String) {
    }

    override fun setListener() {

    }

    /**
     * AutoSize adapts by width in portrait and by height when setIsHorizontal is true.
     */
    override fun isBaseOnWidth(): Boolean {
        return !setIsHorizontal()
    }

    /**
     * Design size for the adapted side; getResources uses its own divisor of 345 for the
     * horizontal case.
     */
    override fun getSizeInDp(): Float {
        return 375f
    }

    override fun getScreenWidth(): Int {
        // Swapped when setIsHorizontal is true, in step with isBaseOnWidth returning false.
        return if (setIsHorizontal()) AutoSizeConfig.getInstance().screenHeight else AutoSizeConfig.getInstance().screenWidth
    }

    override fun getScreenHeight(): Int {
        return if (setIsHorizontal()) AutoSizeConfig.getInstance().screenWidth else AutoSizeConfig.getInstance().screenHeight
    }

    override fun getResources(): Resources {
        if (setIsHorizontal()) {
            // Metrics are adjusted only on the main thread; other threads get the resources
            // unmodified.
            if (Thread.currentThread() == Looper.getMainLooper().thread) {
                val resources = super.getResources()
                val screenWidth = getScreenWidth()
                val screenHeight = getScreenHeight()
                Preconditions.checkNotNull(resources, "resources == null")
                Preconditions.checkMainThread()
                // 缓存key：高度基准(345)适配，并区分是否排除字体缩放
                var key = Math.round((690.0f + screenHeight) * AutoSizeConfig.getInstance().initScaledDensity) and 0x3fffffff and (1 shl 30).inv()
                key = if (AutoSizeConfig.getInstance().isExcludeFontScale) key or Int.MIN_VALUE else key and Int.MAX_VALUE
                val info = AutoSize.mCache.get(key)
                val density: Float
                val scaledDensity: Float
                val densityDpi: Int
                val xdpi: Float
                if (info == null) {
                    // Maps 345 dp to the full screen height. For example, a height of 1080 px
                    // gives a density of about 3.13 and a densityDpi of 500.
                    density = screenHeight * 1.0f / 345.0f
                    // Scaled density keeps the ratio between the initial scaled density and density
                    // applied on top of the new density.
                    scaledDensity = AutoSizeConfig.getInstance().initScaledDensity * 1.0f / AutoSizeConfig.getInstance().initDensity * density
                    densityDpi = (160.0f * density).toInt()
                    xdpi = screenHeight * 1.0f / 345.0f
                    // Cached so later calls with the same key reuse these values; the width and
                    // height in dp are the pixel sizes divided by density.
                    AutoSize.mCache.put(key, DisplayMetricsInfo(density, densityDpi, scaledDensity, xdpi,
                            (screenWidth / density).toInt(), (screenHeight / density).toInt()))
                } else {
                    density = info.density
                    densityDpi = info.densityDpi
                    scaledDensity = info.scaledDensity
                    xdpi = info.xdpi
                }
                // The same metrics are written to this activity's resources and to the application
                // resources, plus the extra metrics objects getMetricsOnMiui returns, so views inflated from
                // any of them scale alike.
                AutoSize.setDensity(resources.displayMetrics, density, densityDpi, scaledDensity, xdpi)
                AutoSize.setDensity(AutoSizeConfig.getInstance().application.resources.displayMetrics, density, densityDpi, scaledDensity, xdpi)
                val metrics = AutoSize.getMetricsOnMiui(resources)
                val appMetrics = AutoSize.getMetricsOnMiui(AutoSizeConfig.getInstance().application.resources)
                if (metrics != null) {
                    AutoSize.setDensity(metrics, density, densityDpi, scaledDensity, xdpi)
                }
                if (appMetrics != null) {
                    AutoSize.setDensity(appMetrics, density, densityDpi, scaledDensity, xdpi)
                }
            }
        }
        // The metrics above were changed in place, so the returned object already carries the new
        // density.
        return super.getResources()
    }

    private val isTranslucentOrFloating: Boolean
        get() {
            var isTranslucentOrFloating = false
            try {
                // Reads the internal Window styleable and ActivityInfo.isTranslucentOrFloating by
                // reflection. If either lookup fails, the exception is printed and the activity
                // counts as opaque.
                val styleableRes = Class.forName("com.android.internal.R\$styleable").getField("Window").get(null) as IntArray
                val ta: TypedArray = obtainStyledAttributes(styleableRes)
                val m = ActivityInfo::class.java.getMethod("isTranslucentOrFloating", TypedArray::class.java)
                m.setAccessible(true)
                isTranslucentOrFloating = m.invoke(null, ta) as Boolean
                m.setAccessible(false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return isTranslucentOrFloating
        }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        // Same API 26 guard as in onCreate, whose own requestedOrientation assignment also passes
        // through here. The call is logged and dropped instead of forwarded.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating) {
            Logger.debugGlobal("avoid calling setRequestedOrientation when Oreo.")
        } else {
            super.setRequestedOrientation(requestedOrientation)
        }
    }

    /**
     * 上报埋点方法
     */
    fun reportEvent(eventId: String) {
        ServiceLocator.getService(ReportService2::class.java).reportEvent(eventId)
    }

    override fun onResume() {
        super.onResume()
        // Posted on every resume, but only from the main process.
        if (ProcessTypeUtil.isMainProcess()) {
            CoreUtils.post(StartMameServiceEvent())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping these references lets the overlay and its animator be collected along with the
        // activity.
        mLoadingView = null
        mSvgaUtils = null
    }

    fun self(): FragmentActivity {
        return this
    }
}
