/*
 * Loads the home recommend page as a suspending extension on RecommendPresenter. It requests
 * banner info and then game modules, both network-first, and handles each reply in that order. A
 * banner reply is saved to preferences. On the first call, when the holder has no anchor view yet,
 * it builds the banner pager; on later calls it refreshes the existing pager's URLs, indicators
 * and adapter. Module replies are filtered by type and passed to the view, and the unread count is
 * loaded last.
 */
package app.home.first.recommend

import app.service.ServiceLocator
import android.view.LayoutInflater
import android.view.View
import app.account.identity.IAppService
import app.banner.BannerHolder
import app.banner.BannerPageListener
import app.banner.BannerPagerForwarder
import app.common.util.PrefsHelper2
import app.proto.ContentItem
import app.proto.GetBannerInfoRequest
import app.proto.PageResult
import app.proto.EmptyMessage3
import app.rpc.ext.BannerExtCall
import app.rpc.ext.GameExtRequest
import app.service.impl.app.AppBasicMgr
import app.util.JsonUtil
import app.logging.Logger
import com.miremex.advertise.R
import com.miremex.advertise.banner.BannerPagerAdapter
import com.miremex.advertise.banner.BannerViewPager
import com.sd.modules.common.R as CommonR
import net.dralafen.CachePolicy

/**
 * RecommendPresenter 扩展函数：加载首页 banner 与推荐模块数据
 */
suspend fun RecommendPresenter.loadData() {
    val policy = CachePolicy.NetFirst
    val bannerReq = GetBannerInfoRequest()
    // Whether the audit banner type is requested depends on the hide info; if the service, the
    // manager or the info is missing, the request keeps its default type.
    ServiceLocator.get(IAppService::class.java)?.appBasicMgr?.let { mgr ->
        val info = (mgr as AppBasicMgr).getHideInfo()
        if (info != null && info.isShowAuditBanner) {
            bannerReq.type = 2  // 显示审核期间的banner
        }
    }

    val bannerDeferred = BannerExtCall.GetBannerInfoCall(bannerReq).requestWithPolicy(policy)

    val gameDeferred = GameExtRequest.GetGameModules(EmptyMessage3()).requestWithPolicy(policy)

    bannerDeferred.let {
        // A banner reply without a body is ignored here and no error is shown; only the module
        // reply triggers the no-connection view.
        if (it.hasBody()) {
            val banner = it.body ?: return@let
            // If the activity or holder is gone, the banner data is neither stored in the holder
            // nor cached.
            val ctx = getActivity() ?: return@let
            val holder = bannerHolder ?: return@let

            val bannerClickListener = object : BannerHolder.BannerClickListener {
                override fun onItemClick(itemView: View) {
                    getView()?.showHeader(itemView)
                }
            }

            // 构建所有banner地址集合
            val bannerUrlList = banner.page.map { data -> data.resourceUrl }.let { ArrayList(it) }

            holder.bannerData = banner.page
            PrefsHelper2.putString2("banner_info", JsonUtil.toJson(banner))

            // 首次创建 banner 视图
            if (holder.bannerAnchorMask == null) {
                val view = LayoutInflater.from(ctx).inflate(R.layout.advertise_item_first_banner, null)
                holder.bannerAnchorMask = view
                if (view != null) {
                    // 顶部广告
                    val banner: BannerViewPager? = view.findViewById(R.id.banner)
                    holder.bannerPager = banner

                    // With no URLs the pager is hidden and none of its setup runs, but the header
                    // is still shown below.
                    if (0 == bannerUrlList.size) {
                        banner?.setVisibility(View.GONE)
                    } else {
                        banner?.setVisibility(View.VISIBLE)
                        if (banner != null) {
                            banner.bannerUrls.clear()
                            banner.bannerUrls.addAll(bannerUrlList)

                            // 初始化容器
                            val bannerView = LayoutInflater.from(banner.activity).inflate(CommonR.layout.banner_view_layout, null)
                            banner.rootView = bannerView
                            bannerView?.let { bv ->
                                banner.viewPager = bv.findViewById(CommonR.id.mViewPager)
                                banner.indicatorLayout = bv.findViewById(CommonR.id.mLineIndicator)

                                //初始化索引位置
                                if (banner.bannerUrls.isNotEmpty()) {
                                    // The start index is the initial delay wrapped to the URL
                                    // count, for example 7 with 3 URLs gives index 1, which
                                    // matches the page set on the view pager below.
                                    banner.currentIndex = (banner.initialDelay % banner.bannerUrls.size).toInt()
                                } else	{
                                    bv.visibility = View.GONE
                                }
                            }

                            // 绑定适配器
                            banner.mPagerAdapter = banner.activity?.let { BannerPagerAdapter(banner.bannerUrls, it) }
                            banner.mPagerAdapter?.let { adapter ->
                                adapter.listener = BannerPagerForwarder(banner, false)
                                banner.viewPager?.let { viewPager ->
                                    viewPager.adapter = adapter
                                    viewPager.currentItem = banner.initialDelay
                                    viewPager.offscreenPageLimit = 2
                                    viewPager.addOnPageChangeListener(banner)
                                }
                            }

                            // 读取缓存的 banner 数据
                            val interval = 5000L
                            // Reads back the JSON stored above under the same key in this call.
                            val str = PrefsHelper2.getString2("banner_info")
                            if (str.isNotEmpty()) {
                                banner.bannerData = JsonUtil.fromJson(str, PageResult::class.java)
                            }

                            // 定时器间隔时间
                            val basicMgr = ServiceLocator.get(IAppService::class.java).appBasicMgr
                            var switchInterval: Long = interval  // 轮播时间
                            basicMgr?.let {
                                // A non-numeric banner_speed makes toLong throw; the catch keeps
                                // the 5000 default.
                                var settings = (it as AppBasicMgr).commonInfo?.generalSettings
                                settings?.let {
                                    try {
                                        val speedValue = it["banner_speed"]
                                        if (speedValue != null) {
                                            switchInterval = speedValue.toLong()
                                        }
                                    } catch (e: java.lang.Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                            banner.switchInterval = switchInterval

                            // 动态添加指示条
                            banner.createIndicators(6)
                            banner.addView(banner.rootView)
                            banner.pageChangeListener = BannerPageListener(holder, bannerUrlList, bannerClickListener)
                        }
                    }

                    // Shows the header with the freshly inflated view; this happens only on first
                    // creation, not on refresh.
                    bannerClickListener.onItemClick(view)
                }
            } else {
                // Auto play is stopped before the URL list is swapped and restarted only after the
                // adapter has been updated.
                holder.bannerPager?.apply {
                    // 停止轮播并刷新数据
                    stopAutoPlay()
                    bannerUrls.clear()
                    bannerUrls.addAll(bannerUrlList)

                    //绘制指示器
                    createIndicators(6)
                    indicatorLayout?.invalidate()
                }
                // 通知数据变化
                val pagerAdapter = holder.bannerPager?.mPagerAdapter
                pagerAdapter?.let {
                    // The adapter's image list is replaced and the change notified while holding
                    // the adapter's lock.
                    synchronized(it) {
                        it.images = bannerUrlList
                        it.notifyDataSetChanged()
                    }
                }
                holder.bannerPager?.startAutoPlay()
            }
        }
    }

    gameDeferred.let {
        if (it.hasBody()) {
            // A body whose module list is null returns quietly, without the no-connection view.
            var moduleList = it.body ?: return@let
            var modules = moduleList.modules ?: return@let
            val arrayList = modules.toMutableList()
            getView()?.run {
                arrayList.forEach {
                    Logger.infoGlobal("verifyType${it.type} / ${it.name}")
                }

                val list = ArrayList<ContentItem>()
                arrayList.forEach {
                    when(it.type) {
                        // Modules of types 1 to 9 are kept and all others are dropped after being
                        // logged; for example types 1, 10, 3 yield a list of 1 and 3.
                        1,2,3,4,5,6,7,8,9 -> {
                            list.add(it)
                        }
                    }
                }
                showConversations(list)
            }
        } else {
            getView()?.noInternetConnection()
        }
    }

    // 加载未读信息
    loadUnreadCount()
}
