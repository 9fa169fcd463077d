/*
 * Turns EventBus events raised by web pages into actions on the attached WebShareView: reloading,
 * dialogs, title-bar changes and JavaScript callbacks. Handlers run on the main thread. Most of
 * them forward through `view?.`, so an event that arrives while no view is attached is dropped.
 * inviteV2 builds a SharePictureDialog itself and gives it an InviteDialogCallback, which fills
 * the invite layout with the user name, code, avatar and a QR image. rechargeMember starts a
 * payment through the PayService from ServiceLocator, and onDestroy releases that service.
 */
package app.webbridge

import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import app.ad.reward.AdRewardVerifyEvent
import app.service.ServiceLocator
import app.common.util.QrCodeGenerator
import app.image.ProxyImageLoader
import app.pay2.PayService
import app.proto.CommentItem
import app.share.key.ShareMethod
import app.share.model.ShareModel
import app.user.model.GetTelnoVioEvent
import com.torsavio.miremex.mame.dialog.event.LoginSuccessEvent as LoginEvent
import app.webdata.InviteShareData
import app.webdata.MedalShareData

import com.miremex.share.dialog.SharePictureDialog
import com.miremex.webpage.R

import com.sd.modules.common.base.SelfBasePresenter
import com.sd.service.api.home.event.RefreshUserEvent
import com.sd.service.api.web.BindWechatEvent
import com.sd.service.api.web.ExchangeQRCodeEvent
import com.sd.service.api.web.InviteCardEvent
import com.sd.service.api.web.InviteNewEvent
import com.sd.service.api.web.InviteV2Event
import com.sd.service.api.web.LoadTelnoVioDialogEvent
import com.sd.service.api.web.MedalShareEvent
import com.sd.service.api.web.OpenVipMemberEvent
import com.sd.service.api.web.RechargeTelnoVioDialogEvent
import com.sd.service.api.web.RefreshH5Event
import com.sd.service.api.web.ShareSuccessEvent
import com.sd.service.api.web.TalkingReportEvent
import com.sd.service.api.web.UpdateTitleColorEvent
import com.sd.service.api.web.UpdateWebTitleEvent

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WebSharePresenter : SelfBasePresenter<WebShareView>() {

    /**
     * Draws the invite picture for the dialog that inviteV2 builds. It keeps the activity only to
     * reach resources for decoding the logo that is embedded in the QR code.
     */
    class InviteDialogCallback(private val activity: FragmentActivity) : SharePictureDialog.ContentCallback<ShareModel> {
        override fun createContentView(dialog: SharePictureDialog<ShareModel>?, container: View?, data: ShareModel?) : View? {
            // The cast throws when the dialog passes null or a ShareModel that is not
            // InviteShareData, so this callback must only be paired with invite data.
            val shareData = data as InviteShareData

            // Only this lookup asserts a non-null container. The later lookups rely on the smart
            // cast it creates, so a null container fails here with a NullPointerException.
            val tvName: TextView = container!!.findViewById(R.id.tvName)
            val tvCode: TextView = container.findViewById(R.id.tvCode)
            val ivAvatar:ImageView = container.findViewById(R.id.ivAvatar)
            val ivCode: ImageView = container.findViewById(R.id.ivCode)

            tvName.text = shareData.userName
            tvCode.text = "我的邀请码：" + shareData.inviteCode
            ProxyImageLoader.INSTANCE.loadAvatar(ivAvatar, shareData.avatarUrl)

            val resources = activity.resources
            val qrCode = BitmapFactory.decodeResource(resources, R.drawable.logo)
            // The QR encodes description, which inviteV2 fills with the event's qrCodeLink, and it
            // has the decoded logo bitmap at its centre.
            val bitmap = QrCodeGenerator.createQrCodeWithLogo(shareData.description, qrCode)
            // If the generator returns null, ivCode keeps whatever it showed before rather than
            // being cleared.
            if (null != bitmap) {
                ivCode.setImageBitmap(bitmap)
            }

            return container
        }

        override fun shouldInterceptSave(): Boolean {
            return true
        }

        /**
         * Repeats the fill from createContentView on the same view ids, so binding again redraws
         * name, code, avatar and QR from the current data.
         */
        override fun onBind(dialog: SharePictureDialog<ShareModel>?, container: View?, data: ShareModel?) {
            val shareData: InviteShareData = data as InviteShareData

            val tvName: TextView = container!!.findViewById(R.id.tvName)
            val tvCode: TextView = container.findViewById(R.id.tvCode)
            val ivAvatar:ImageView = container.findViewById(R.id.ivAvatar)
            val ivCode: ImageView = container.findViewById(R.id.ivCode)

            tvName.text = shareData.userName
            tvCode.text = "我的邀请码：" + shareData.inviteCode
            ProxyImageLoader.INSTANCE.loadAvatar(ivAvatar, shareData.avatarUrl)
            val resources = activity.resources
            val qrCode = BitmapFactory.decodeResource(resources, R.drawable.logo)
            val bitmap = QrCodeGenerator.createQrCodeWithLogo(shareData.description, qrCode)
            if (null != bitmap) {
                ivCode.setImageBitmap(bitmap)
            }
        }

        override fun onClose(dialog: SharePictureDialog<ShareModel>) {
        }

        override fun onDismissed(dialog: SharePictureDialog<ShareModel>?) {
        }

        override fun onBindHeader(header: View?, shareTypeView: View, dialog: SharePictureDialog<ShareModel>, data: ShareModel?, mode: Int) {
            // Casting before delegating makes the header path fail the same way as the content
            // path when the data is not invite data.
            super.onBindHeader(header, shareTypeView, dialog, data as InviteShareData, mode)
        }

    }

    /**
     * ThreadMode.MAIN means EventBus delivers on the Android main thread, so this handler and the
     * others below may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun shareCallback(event: ShareSuccessEvent) {
        view?.requestShareInfo(event.method)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun bindWechat(event: BindWechatEvent) {
        view?.startSocialLogin()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reload(event: RefreshUserEvent) {
        // A RefreshUserEvent reloads only when its flag asks for it. The RefreshH5Event overload
        // below reloads every time.
        if (event.isNeedReload) {
            view?.reloadWebView()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun shareSuccess(event: ShareMethod) {
        view?.invokeJsCallback(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reload(event: RefreshH5Event) {
        view?.reloadWebView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun invite(event: InviteNewEvent) {
        view?.showInviteNewDialog(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showInviteCard(event: InviteCardEvent) {
        view?.showInviteCardShare(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showMealDialog(event: MedalShareEvent) {
        // Copies the event into the share model field by field. The event's qrcode goes into
        // description, the same field inviteV2 uses for its QR link.
        val data = MedalShareData()
        data.backgroundUrl = event.shareBgImage
        data.missionName = event.medalDesc
        data.medalIconUrl = event.medalIcon
        data.medalName = event.medalName
        data.description = event.qrcode
        view?.showMedalShareDialog(data)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun openVip(event: OpenVipMemberEvent) {
        view?.callPaymentDialogJs()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun inviteV2(event: InviteV2Event) {
        // With no activity, no fragment manager or resources are available, so the event is
        // ignored.
        val activity: FragmentActivity = activity ?: return
        val data = InviteShareData()
        data.inviteCode = event.inviteCode
        data.description = event.qrCodeLink

        val shareLayout = R.layout.webpage_share_view_invite_dialog_v2
        val bottomLayout = R.layout.webpage_share_view_invite_pic_v2
        val contentCallback = InviteDialogCallback(activity)
        // Both layout ids are checked before any dialog is created, so a zero id throws without
        // showing anything.
        if (shareLayout == 0) {
            throw RuntimeException("需要设置分享布局ID")
        } else if (bottomLayout == 0) {
            throw RuntimeException("需要设置图片布局ID")
        } else {
            // The dialog shows the share row but hides the close button and header, uses no
            // animation style, and gets its content view from contentCallback.
            val dialog = SharePictureDialog<ShareModel>()
            dialog.data = data
            dialog.contentLayoutRes = shareLayout
            dialog.bottomLayoutRes = bottomLayout
            dialog.shareVisible = true
            dialog.closeVisible = false
            dialog.headerVisible = false
            dialog.fullScreen = false
            dialog.showTopMargin = true
            dialog.animStyle = 0
            dialog.headerImageRes = 0
            dialog.shareMarginDp = 0
            dialog.contentCallback = contentCallback
            // The dialog is added under an empty fragment tag.
            dialog.show(activity.supportFragmentManager, "")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun rechargeMember(event: RechargeTelnoVioDialogEvent) {
        // Goes straight to PayService rather than the view, and passes the current activity, which
        // may be null. This is the same service that onDestroy releases.
        ServiceLocator.get(PayService::class.java).prePay(activity, event.packetId, 1, event.payType, event.couponId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showTelnoVioDialog(event: LoadTelnoVioDialogEvent) {
        view?.showTelnoVioDialog()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun bannerReport(event: TalkingReportEvent) {
        // The report target id is stored as the comment id, so the report dialog treats the banner
        // like a comment by event.userId.
        val info = CommentItem().apply {
            commentId = event.targetId
            userId = event.userId
            content = event.content
        }

        view?.showReportDialog(info)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun callShowRewardVideo(event: AdRewardVerifyEvent) {
        view?.callDoubleCardDialogJs()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showSaveDialog(event: ExchangeQRCodeEvent) {
        view?.showInviteDialog(event.qrCode)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateTitleColor(event: UpdateTitleColorEvent) {
        view?.updateTitleBar(event.titleBgColor, event.titleColor, event.backBtnImg, event.isFontDark)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateWebViewTitle(event: UpdateWebTitleEvent) {
        // The comparison is exact and case-sensitive, so "center" centres the title, while
        // "Center" or any other value gives false.
        view?.setTitleText(event.title, event.type.contentEquals("center"))
    }

    /**
     * Shares its name with the LoadTelnoVioDialogEvent handler, but this one reloads the page
     * on GetTelnoVioEvent (star stones claimed).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showTelnoVioDialog(successEvent: GetTelnoVioEvent) {
        view?.reloadWebView()
    }

    // Always throws a NullPointerException.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogin(event: LoginEvent) {
        throw NullPointerException()
    }

    override fun onDestroy() {
        super.onDestroy()

        // The release runs after the base teardown has finished.
        ServiceLocator.get(PayService::class.java).release()
    }
}
