/*
 * A bottom-anchored share dialog reads a game's name, link, icon and id from its arguments in
 * onCreate, then wires each share button to pass that data to ShareHelper. Platform buttons call
 * shareGame with a platform and a numeric share type, while the copy button puts the link on the
 * clipboard and shows a toast. The fields filled in onCreate are what every click handler reads,
 * so arguments must be set before the dialog is created.
 */
package com.miremex.share.dialog

import app.util.AppUtils
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import app.share.ShareHelper
import app.share.click.GameDetailShareHandler
import lib.sdk.social.base.share.SharePlatform
import com.miremex.share.R
import com.sd.modules.common.base.SelfBaseDialog
import kotlinx.android.synthetic.main.share_webview_share.*

class ShareGameDetailDialog : SelfBaseDialog() {

    private var gameName: String? = null

    // 分享链接
    private var url: String? = ""

    // game icon for share
    private var gameIcon: String? = ""
    // Public, unlike the other fields; getLong yields 0 rather than null when arguments exist but
    // lack the gameId key.
    var gameId: Long? = null
    override fun getContentViewId(): Int {
        return R.layout.share_webview_share
    }

    override fun setView() {
    }


    override fun setListener() {
        super.setListener()

        vWeChatMoments.setOnClickListener {
            shareGame(SharePlatform.WECHAT, 1)
        }
        vWeChat.setOnClickListener {
            shareGame(SharePlatform.WECHAT, 2)
        }
        vShareQZONE.setOnClickListener {
            shareGame(SharePlatform.QQ, 4)
        }
        vShareQQ.setOnClickListener {
            shareGame(SharePlatform.QQ, 3)
        }
        vShareSina.setOnClickListener {
        }
        vShareCopy.setOnClickListener {
            val clipboardManager = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = ClipData.newPlainText("copy", url)
            clipboardManager.setPrimaryClip(clipData)
            AppUtils.showToast("复制成功")
        }
    }


    // Each click builds a new GameDetailShareHandler bound to this dialog, and passes an empty
    // string and a fixed 3 alongside the game data to doShare.
    private fun shareGame(shareMedia: SharePlatform, shareType: Int) {
        val shareWebView = GameDetailShareHandler(this)
        ShareHelper.INSTANCE.doShare(
            activity,
            gameName,
            "",
            gameIcon,
            url,
            3, shareMedia, shareType, shareWebView
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = this.arguments
        if (bundle != null) {
            // Missing keys become empty strings, so name, url and icon are non-null once arguments
            // exist; without arguments gameName stays null and url stays empty.
            this.gameName = bundle.getString("gameName") ?: ""
            this.url = bundle.getString("url") ?: ""
            this.gameIcon = bundle.getString("gameIcon") ?: ""
            this.gameId = bundle.getLong("gameId")
        }
    }

    override fun setDialogGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun animatorStyle(): Int {
        return R.style.BottomToTopWindowAnimation
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
