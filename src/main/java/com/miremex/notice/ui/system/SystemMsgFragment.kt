/*
 * Shows system messages as a paged list driven by ProfilePresenter. loadData launches
 * SystemMsgDataCoroutine on the presenter's mainScope with the requested offset. Results come back
 * through the MemberView callback showMembers, and showError ends the loading state. Taps route by
 * item type: 7 opens follow notices, and 4 and 8 open the web page with a feedback-record URL.
 * Type 14 lets a long press copy the message text.
 */
package com.miremex.notice.ui.system

import app.util.AppUtils
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.chat.member.MemberView
import app.chat.profile.ProfilePresenter
import app.route.RouteUrls
import com.dalvenix.core.ui.mvp.BasePresenter
import com.alibaba.android.arouter.launcher.ARouter
import com.miremex.notice.ui.follow.FollowNoticesActivity
import com.sd.modules.common.adapter.CommonItemDecoration
import com.sd.modules.common.base.fragment.BaseListFragment
import com.sd.modules.notice.R
import com.sd.modules.common.R as CommonR
import kotlinx.android.synthetic.main.notices_fragment_official_msg.*
import kotlinx.coroutines.launch
import app.chat.profile.SystemMsgDataCoroutine
import app.proto.ItemInfo as MemberItem

/**
 * Implements MemberView so the presenter's results and errors are delivered straight to this
 * fragment.
 */
class SystemMsgFragment : BaseListFragment<MemberView, ProfilePresenter, Any>(), MemberView {
    override fun getContentViewId(): Int {
        return R.layout.notices_fragment_official_msg
    }

    override fun createPresenter(): ProfilePresenter {
        return ProfilePresenter()
    }

    /**
     * One adapter instance serves both the list helper set up in setView and the click handlers in
     * setListener.
     */
    val adapter = SystemMsgAdapter()

    override fun itemDivider(): RecyclerView.ItemDecoration {
        // Adds 10 dp of spacing, converted to pixels for this context.
        return CommonItemDecoration(0, AppUtils.dp2px(context, 10.0f))
    }

    override fun setView() {
        // Binds the refresh layout, recycler and adapter to the list helper, with 20 as the page
        // count.
        initListItemHelper(rlOfficialMsg, rvOfficialMsg, adapter, 20)
    }

    override fun setListener() {
        // Returning true consumes the long press; false leaves it unhandled for other views and
        // types.
        adapter.setOnItemChildLongClickListener { _, view, pos ->
            val item = adapter.getItem(pos) as MemberItem
            // type 14: the message text can be copied with a long press
            if (view.id == R.id.tvSystemContent && item.type == 14) {
                val context = view.context
                // A missing info or subTitle copies an empty string.
                val info = item.info?.subTitle ?: ""
                val cmb = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cmb.setPrimaryClip(ClipData.newPlainText("txt", info))
                AppUtils.showToast(context.getString(CommonR.string.user_copy_success))
                true
            } else false
        }
        adapter.setOnItemClickListener { _, _, pos ->
            val item = adapter.getItem(pos) as MemberItem
            // Types other than 7, 4 and 8 do nothing on tap.
            when (item.type) {
                7 -> {
                    startActivity(Intent(context, FollowNoticesActivity::class.java))
                }

                4 -> {
                    ARouter.getInstance()
                        .build("/web/path")
                        .withString(
                            "webview_url",
                            RouteUrls.feedbackQuestionRecord
                        )
                        .withString("webview_title", getString(R.string.notice_feedback_record))
                        .greenChannel()
                        .navigation()
                }

                // The item's targetId is appended directly to the game feedback URL to select that
                // record.
                8 -> {
                    ARouter.getInstance()
                        .build("/web/path")
                        .withString(
                            "webview_url",
                            RouteUrls.gameFeedbackRecord + item.info.targetId
                        )
                        .withString("webview_title", getString(R.string.notice_feedback_record))
                        .greenChannel()
                        .navigation()
                }
            }
        }
    }

    override fun loadData(offset: Int, count: Int) {
        // Cast keeps null possible; without a presenter no page is requested.
        val presenter = mPresenter as ProfilePresenter?
        if (presenter != null) {
            presenter.mainScope.launch {
                SystemMsgDataCoroutine(presenter, offset)
            }
        }
    }

    override fun showError(error: String) {
        super.showError(error)
        // Ends the loading or refresh indicator, since a failed request never reaches showMembers.
        listItemHelper.finishLoading()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showMembers(msg: Array<out MemberItem>?) {
        // Results reach the list through updateData; a null array counts as an empty page.
        updateData(msg?.toList() ?: emptyList())
    }
}
