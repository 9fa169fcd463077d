/*
 * Shows one game order as a paged list under a collapsing header holding a blurred cover, the
 * collection name and counts, and the owner's avatar, name and follow button. onAttach reads the
 * order id from the arguments, and loadData passes it with the paging values to
 * GameOrderDetailPresenter. showList, the DetailSection callback, fills the header and then hands
 * the items to updateData. setListener ties header visibility and margins to the app bar's state
 * and sends follow toggles to the presenter. setView sets up the empty view and connects the
 * refresh layout, list and adapter to the base list helper.
 */
package com.sd.modules.game.ui.gameorder.detail

import app.service.ServiceLocator
import app.util.AppUtils
import android.Manifest
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.PermissionUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.sd.modules.common.base.fragment.BaseListFragment
import com.sd.modules.common.widget.ItemDivider
import com.sd.modules.game.R
import com.dalvenix.core.app.BaseApp
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import jp.wasabeef.glide.transformations.BlurTransformation
import app.common.util.AppBarStateListener
import app.common.util.LoginPermissionCallback
import app.common.util.StatusBarUtil
import app.game.gameorder.detail.DetailSection
import app.game.gameorder.detail.GameOrderDetailPresenter
import app.image.ProxyImageLoader
import app.user.UserService
import app.proto.GameOrderItem
import app.proto.UserProfile
import java.math.BigDecimal
import android.graphics.Bitmap

class GameOrderDetailFragment: BaseListFragment<DetailSection, GameOrderDetailPresenter, GameOrderItem>(), DetailSection {

    /**
     * Id of the game order being shown. It stays 0 when no arguments were given, and every
     * presenter call passes it.
     */
    private var gameOrderId: Long = 0

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Created on first use, so initListItemHelper in setView and the rest of the fragment share
     * one instance.
     */
    private val adapter by lazy {
        GameOrderDetailAdapter()
    }

    override fun createPresenter() = GameOrderDetailPresenter()

    override fun getContentViewId() = R.layout.game_fragment_game_order_main

    /**
     * Returns null, meaning no divider, while the fragment has no context; otherwise rows are
     * split by a color_f0f2f2 line.
     */
    override fun itemDivider(): RecyclerView.ItemDecoration? {
        return context?.let {
            ItemDivider(
                it,
                ContextCompat.getColor(it, R.color.color_f0f2f2), 1, 0.5f
            )
        }?.apply {
            // Shifts the start of each divider by 20, so it does not begin at the row's leading
            // edge.
            setStartOffset(20)
        }
    }

    /**
     * Clearing reloads the list from the first page rather than only emptying it.
     */
    override fun clear() {
        refresh()
    }

    /**
     * The base list calls this for each page, and the stored gameOrderId goes along so the
     * presenter fetches this order's items.
     */
    override fun loadData(pageSize: Int, pageIndex: Int) {
        mPresenter?.getList(gameOrderId, pageSize, pageIndex)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            // Read in onAttach so the id is set before any load; a missing key gives 0.
            gameOrderId = it.getLong("GAME_ORDER_ID")
        }
    }

    override fun showList(gameOrderInfo: Array<GameOrderItem>, userProfile: UserProfile) {
        // Center-crops the cover and then blurs it (radius 10, sampling 3), so it works as a soft
        // header backdrop.
        val transform = MultiTransformation<Bitmap>(CenterCrop(BaseApp.getContext()), BlurTransformation(BaseApp.getContext(), 10, 3))
        // When the profile has no base, the cover, collection name and counts are all left
        // untouched.
        userProfile.base?.apply {
            // Load the collection cover into the header background
            Glide.with(context).load(collectionIcon).apply {
                bitmapTransform(transform)
                // Decodes the image at 400x500 pixels instead of the view's size before the
                // transformations run.
                override(400, 500)
                into(requireView().findViewById<ImageView>(R.id.ivBackground))
            }
            view?.findViewById<TextView>(R.id.tvCollectionName)?.text = collectionName
            // Builds "N个游戏 · M人关注". Counts above 10000 are divided by 10000, rounded half-up to
            // one decimal and given a 万 suffix, so 12345 gives 1.2万 and 15550 gives 1.6万, while
            // exactly 10000 stays 10000.
            requireView().findViewById<TextView>(R.id.tvDesc).text =
                StringBuilder().append(relatedGames.run {
                    if (this > 10000) {
                        (this.toBigDecimal().divide(BigDecimal(10000))).setScale(1, BigDecimal.ROUND_HALF_UP).toString() + "万"
                    } else {
                        this.toString()
                    }
                } + "个游戏 ").append("· ").append(followedCount.run {
                    if (this > 10000) {
                        (this.toBigDecimal().divide(BigDecimal(10000))).setScale(1, BigDecimal.ROUND_HALF_UP).toString() + "万"
                    } else {
                        this.toString()
                    }
                } + "人关注").toString()
        }

        // followStatus 1 shows the button selected, 2 shows it unselected, and 3 hides it; any
        // other value leaves the button as it was. The selected flag is what the click handler
        // reads to choose the status it sends.
        when (userProfile.followStatus) {
            1 -> {
                requireView().findViewById<TextView>(R.id.tvFollow).apply {
                    visibility = View.VISIBLE
                    text = "已关注"
                    isSelected = true
                }
            }
            2 -> {
                requireView().findViewById<TextView>(R.id.tvFollow).apply {
                    visibility = View.VISIBLE
                    text = "关注"
                    isSelected = false
                }
            }
            3 -> {
                requireView().findViewById<TextView>(R.id.tvFollow).visibility = View.GONE
            }
        }
        ProxyImageLoader.INSTANCE.loadAvatar(requireView().findViewById<ImageView>(R.id.ivAvatar), userProfile.avatar)
        // The medal image is loaded only when an icon value is present.
        if (userProfile.medalIcon == null || userProfile.medalIcon.isEmpty()) {
        } else {
            ProxyImageLoader.INSTANCE.loadImage(requireView().findViewById<ImageView>(R.id.ivMdeal), userProfile.medalIcon)
        }
        requireView().findViewById<TextView>(R.id.tvName).text = userProfile.nickname
        // Hands the page to the base list once the header is filled.
        updateData(gameOrderInfo)
    }

    override fun refresh() {
        // Reloads through the helper that setView creates with initListItemHelper.
        listItemHelper.reload()
    }

    override fun setListener() {
        // Watches the app bar's state so the header switches between its expanded and collapsed
        // forms.
        requireView().findViewById<AppBarLayout>(R.id.appbar).addOnOffsetChangedListener(object :
            AppBarStateListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: AppBarState) {
                when (state) {
                    AppBarState.EXPANDED -> {
                        // Expanded shows the full profile row and description and puts the title
                        // back in its expanded position.
                        view?.findViewById<TextView>(R.id.tvDesc)?.visibility = View.VISIBLE
                        view?.findViewById<ImageView>(R.id.ivMdeal)?.visibility = View.VISIBLE
                        view?.findViewById<ImageView>(R.id.ivAvatar)?.visibility = View.VISIBLE
                        view?.findViewById<TextView>(R.id.tvName)?.visibility = View.VISIBLE
                        view?.findViewById<TextView>(R.id.tvCollectionName)?.visibility = View.VISIBLE
                        updateHeaderMargins(true)
                    }
                    AppBarState.COLLAPSED -> {
                        // Collapsed hides the profile row and description but keeps the collection
                        // name, which updateHeaderMargins moves into the toolbar area.
                        view?.findViewById<TextView>(R.id.tvDesc)?.visibility = View.GONE
                        view?.findViewById<ImageView>(R.id.ivMdeal)?.visibility = View.GONE
                        view?.findViewById<ImageView>(R.id.ivAvatar)?.visibility = View.GONE
                        view?.findViewById<TextView>(R.id.tvName)?.visibility = View.GONE
                        view?.findViewById<TextView>(R.id.tvCollectionName)?.visibility = View.VISIBLE
                        updateHeaderMargins(false)

                    }
                    else -> {
                        // Between the two states the name is hidden, so it never appears halfway
                        // through the move.
                        view?.findViewById<TextView>(R.id.tvCollectionName)?.visibility = View.GONE
                    }
                }
            }

            // Moves the collection title and the follow button between the expanded and collapsed header layouts
            private fun updateHeaderMargins(isHide: Boolean) {
                view?.findViewById<TextView>(R.id.tvCollectionName)?.also { textView ->
                    CollapsingToolbarLayout.LayoutParams(textView.layoutParams).apply {
                        val startMargin: Int
                        val topMargin: Int
                        // isHide true (sent on EXPANDED) gives start 15dp, top 75dp and a 30dp
                        // bottom margin for the follow button. false (sent on COLLAPSED) gives
                        // 45dp, 109dp and 45dp.
                        val followBottomMargin : Int = if (isHide) {
                            startMargin = AppUtils.dp2px(context, 15f)
                            topMargin = AppUtils.dp2px(context, 75f)
                            AppUtils.dp2px(context, 30f)
                        } else {
                            startMargin = AppUtils.dp2px(context, 45f)
                            topMargin = AppUtils.dp2px(context, 109f)
                            AppUtils.dp2px(context, 45f)
                        }
                        marginStart = startMargin
                        this.topMargin = topMargin
                        view?.findViewById<TextView>(R.id.tvCollectionName)?.layoutParams = this
                        (requireView().findViewById<TextView>(R.id.tvFollow).layoutParams as ConstraintLayout.LayoutParams).apply {
                            bottomMargin = followBottomMargin
                            view?.findViewById<TextView>(R.id.tvFollow)?.layoutParams = this
                        }
                    }
                }
            }

            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                super.onOffsetChanged(appBarLayout, verticalOffset)
            }

        })

        requireView().findViewById<ImageView>(R.id.ivGameOrderBack).setOnClickListener {
            // The back icon closes the whole host activity.
            activity?.finish()
        }

        requireView().findViewById<TextView>(R.id.tvFollow).setOnClickListener {
            // A logged-in user toggles right away: a selected button sends 2 and an unselected one
            // sends 1, the codes showList maps to unselected and selected.
            if (ServiceLocator.getService(UserService::class.java)!!.isLogin) {
                mPresenter?.updateFollowCollection(this.gameOrderId,
                    if (requireView().findViewById<TextView>(R.id.tvFollow).isSelected) 2 else 1
                )
            } else {
                // Otherwise the phone permission group is requested, and LoginPermissionCallback
                // gets the result along with the login route.
                PermissionUtils.permission(Manifest.permission_group.PHONE)
                    .callback(LoginPermissionCallback("/user/login_prepare"))
                    .request()
            }
        }
    }

    override fun setView() {
        // Makes the status bar translucent so the blurred header background can sit behind it.
        StatusBarUtil.setTranslucentStatus(activity?.window, false)
        // Inflated without a parent and given its text here; the base list owns it through
        // mEmptyView.
        mEmptyView = LayoutInflater.from(activity).inflate(R.layout.follow_game_order_empty_view, null)
        mEmptyView.findViewById<TextView>(R.id.tvContent).text = "还没收藏游戏"
        val refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Connects the refresh layout, list and adapter to the base list helper, with 20 passed as
        // well; after this the helper drives loadData.
        initListItemHelper(refreshLayout, recyclerView, adapter, 20)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
