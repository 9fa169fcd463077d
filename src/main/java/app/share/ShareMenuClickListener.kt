/*
 * Maps the tapped share-dialog button to a share action and then closes the dialog. The WeChat and
 * QQ buttons pass the stored shareInfo and shareText to ShareHelper.shareInfo, each with a
 * platform and a numeric code. The copy button puts a link on the clipboard. The Sina button does
 * nothing beyond closing. Every tap ends in dialog.dismiss(), including a view id that matches no
 * branch.
 */
package app.share

import app.util.AppUtils
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import lib.sdk.social.base.share.SharePlatform
import com.miremex.share.R
import com.miremex.share.dialog.ShareDialog
import com.sd.modules.common.base.bean.ShareInfoBean
import com.dalvenix.core.app.BaseApp

class ShareMenuClickListener(
    private val activity: FragmentActivity,
    private val shareInfo: ShareInfoBean,
    private val shareText: String,
    private val fallbackLink: String
) : ShareDialog.ShareListener() {

    override fun onShareClick(dialog: ShareDialog, view: View) {
        // Both platform values are read once, and each is shared by two branches below, each with
        // its own numeric code.
        val wechatPlatform = SharePlatform.WECHAT
        val qqPlatform = SharePlatform.QQ

        when (view.id) {
            R.id.vWeChatMoments -> {
                ShareHelper.shareInfo(
                    activity,
                    shareInfo,
                    wechatPlatform,
                    1,
                    shareText
                )
            }

            R.id.vWeChat -> {
                ShareHelper.shareInfo(
                    activity,
                    shareInfo,
                    wechatPlatform,
                    2,
                    shareText
                )
            }

            R.id.vShareQZONE -> {
                ShareHelper.shareInfo(
                    activity,
                    shareInfo,
                    qqPlatform,
                    4,
                    shareText
                )
            }

            R.id.vShareQQ -> {
                ShareHelper.shareInfo(
                    activity,
                    shareInfo,
                    qqPlatform,
                    3,
                    shareText
                )
            }

            R.id.vShareSina -> {
                // Sina only closes the dialog
            }

            R.id.vShareCopy -> {
                val fallback = fallbackLink
                // Prefers the share link from shareInfo, using fallbackLink only when that link is
                // null or empty; for example, a link of "" copies fallbackLink instead.
                val rawLink = shareInfo.getShareLink().takeIf { it.isNullOrEmpty().not() } ?: fallback
                // The clipboard service comes from the application context, not from the activity.
                val clipboard =
                    BaseApp.getContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("copy", rawLink)
                clipboard.setPrimaryClip(clip)
                AppUtils.showToast("复制成功")
            }
        }
        // Runs after whichever branch ran, so every button, Sina included, closes the dialog.
        dialog.dismiss()
    }
}
