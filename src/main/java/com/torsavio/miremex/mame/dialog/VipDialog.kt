/*
 * Shows a VIP dialog with a pager of three background images, an optional trial button and a
 * button that opens the membership web page. Callers go through Builder, which stores its options
 * in the fragment arguments and shows the dialog at once. onCreate reads those options back, and
 * setView then uses them to set up the trial button. Every dismissal resumes EmulatorManager.
 */
package com.torsavio.miremex.mame.dialog

import app.util.AppUtils
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.proto.EmptyReply5
import com.alibaba.android.arouter.launcher.ARouter
import app.route.RouteUrls
import app.rpc.ext.PrivilegeExtRequest
import com.torsavio.miremex.mame.R
import com.torsavio.miremex.mame.dialog.adpater.VipAdapter
import com.torsavio.miremex.mame.emulator.EmulatorManager
import com.torsavio.miremex.mame.utils.MameMainScopeUtils
import com.sd.modules.common.base.LoginNavigationCallbackImpl
import com.sd.modules.common.base.SelfBaseDialog
import kotlinx.android.synthetic.main.mame_dialog_vip.*
import kotlinx.coroutines.launch

class VipDialog() : SelfBaseDialog() {

    private var isShowTryOut = false
    private var cancelContent: String? = null
    private var mVipAdapter: VipAdapter? = null
    private val mListImgBg: Array<Int> = arrayOf(
        R.drawable.mame_vip_bg1,
        R.drawable.mame_vip_bg2,
        R.drawable.mame_vip_bg3
    )

    /**
     * Collects the options and shows the dialog. buildByParams is a one-call shortcut, and both
     * ways return a dialog that is already showing, tagged with its class's simple name.
     */
    open class Builder() {
        var isShowTryOut: Boolean = false
        var cancelContent: String? = null

        companion object {
            fun buildByParams(activity: FragmentActivity, isShowTryOut: Boolean, cancelContent: String? = null): VipDialog {
                val builder = Builder()
                builder.isShowTryOut = isShowTryOut
                builder.cancelContent = cancelContent
                return builder.build(activity)
            }
        }

        fun build(activity: FragmentActivity): VipDialog {
            val dialog = VipDialog(this)
            dialog.show(activity.supportFragmentManager, VipDialog::class.java.simpleName)
            return dialog
        }
    }

    /**
     * The options go into arguments rather than fields, so the framework restores them when it
     * recreates the fragment through the no-argument constructor.
     */
    constructor(builder: Builder) : this() {
        val bundle = Bundle()
        bundle.putBoolean("isShowTryOut", builder.isShowTryOut)
        bundle.putString("cancelContent", builder.cancelContent)
        arguments = bundle
    }

    /** 试用体验 */
    private fun vipTryOut() {
        val request = EmptyReply5()
        // Runs on the scope held by MameMainScopeUtils. The dialog is dismissed only when the
        // reply carries a body; otherwise it stays open and shows no message.
        MameMainScopeUtils.getInstance().mainScope.launch {
            val emptyResult = PrivilegeExtRequest.VipTryOut(request).requestNetOnly()
            if (emptyResult.hasBody() && emptyResult.body != null) {
                AppUtils.showToast("已开启试用，试用期间可使用模拟器内vip功能，24小时后结束")
                dismiss()
            }
        }
    }

    override fun getContentViewId() = R.layout.mame_dialog_vip

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            isShowTryOut = it.getBoolean("isShowTryOut")
            cancelContent = it.getString("cancelContent")
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Emulation resumes on every dismissal, whether it comes from a button or from a
        // successful trial.
        EmulatorManager.resume()
    }

    override fun setListener() {
        super.setListener()
        vDialogUse.setOnClickListener {
            // When cancel text was supplied, the button shows that text and only closes the
            // dialog; otherwise a click requests a trial.
            if (cancelContent != null) dismiss() else vipTryOut()
        }
        vDialogOpen.setOnClickListener {
            activity?.let {
                // The current time in milliseconds is appended as a query value, so each opened
                // URL differs.
                val url = RouteUrls.vipManage + "?w=${System.currentTimeMillis()}"
                ARouter.getInstance().build("/web/path").apply {
                    extras.putString("webview_url", url)
                    extras.putString("webview_title_bg_color", "#130814")
                    extras.putString("webview_title_color", "#ffffff")
                    extras.putString(
                        "webview_title",
                        "开通会员"
                    )
                    navigation(it, LoginNavigationCallbackImpl(it))
                }
            }
        }
    }

    override fun setView() {
        initCanceledOnTouchOutside()
        // If the fragment has no context, the adapter stays null and the pager gets no adapter.
        mVipAdapter = context?.let { VipAdapter(it) }?.apply {
            setData(mListImgBg.toList())
        }
        vDialogVp.adapter = mVipAdapter
        vDialogUse.apply {
            // The trial button is hidden unless it was requested, and cancelContent, when set,
            // replaces its label.
            visibility = if (isShowTryOut) View.VISIBLE else View.GONE
            cancelContent?.let {
                text = it
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
