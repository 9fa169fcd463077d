/*
 * Shows an invite-card picture dialog for a logged-in user. A user who is not logged in gets a
 * permission request with a login callback, and no dialog. Otherwise a coroutine on the shared
 * MainScope fetches the invite code. It wraps the reply in a ShareContent and shows a
 * SharePictureDialog, whose content callback fills in the QR image and the invite-code label. The
 * coroutine's Job is cancelled when the activity reaches ON_DESTROY, through an observer added on
 * the UI thread.
 */
package app.share.content

import app.service.ServiceLocator
import android.graphics.BitmapFactory
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.PermissionUtils
import com.google.android.material.imageview.ShapeableImageView
import com.miremex.share.R
import com.miremex.share.dialog.SharePictureDialog
import com.sd.service.api.web.InviteCardEvent
import app.common.util.LoginPermissionCallback
import app.common.util.QrCodeGenerator
import app.image.ProxyImageLoader
import app.proto.EmptyMessage as EmptyMessageThree
import app.rpc.ext.ActivityExtCall
import app.share.model.ShareModel
import app.user.UserService
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class InviteHelper {

    /**
     * Shared by every call on this instance; the code here cancels single jobs, never the whole
     * scope.
     */
    @JvmField val scope = MainScope()

    fun showInviteDialog(
        activity: FragmentActivity,
        event: InviteCardEvent?
    ) {
        // The logged-out path returns at once, so a later attempt needs a new call after login.
        if (!ServiceLocator.getService(UserService::class.java).isLogin) {
            PermissionUtils.permission("android.permission-group.PHONE")
                .callback(LoginPermissionCallback("/user/login_prepare"))
                .request()
            return
        } else {
            // The Job is kept so that the lifecycle observer below can cancel a fetch that is
            // still pending.
            val job = scope.launch {
                val hostActivity = activity ?: return@launch
                val messageFactory = EmptyMessageThree()
                val call = ActivityExtCall.FetchInviteCodeCall( messageFactory)
                val wrappedResult = call.requestNetOnly()
                // A reply without a body ends the coroutine without showing anything.
                if (wrappedResult.hasBody()) {
                    wrappedResult.body?.let { qrCodeInfo ->
                        val shareData = ShareContent().apply {
                            this.extra = qrCodeInfo.code
                            this.description = qrCodeInfo.qrcode
                        }
                        val callback =
                            object : SharePictureDialog.ContentCallback<ShareModel> {
                                override fun shouldInterceptSave(): Boolean = true

                                override fun onBindHeader(
                                    title: View,
                                    shareTypeView: View,
                                    dialog: SharePictureDialog<ShareModel>,
                                    spData: ShareModel,
                                    code: Int
                                ) {
                                    // Casts to ShareContent before calling super; this holds
                                    // because the dialog's data is always the shareData built
                                    // above.
                                    super.onBindHeader(
                                        title,
                                        shareTypeView,
                                        dialog,
                                        spData as ShareContent,
                                        code
                                    )
                                }

                                override fun onClose(dialog: SharePictureDialog<ShareModel>) {}

                                override fun onBind(
                                    dialog: SharePictureDialog<ShareModel>,
                                    view: View,
                                    spData: ShareModel
                                ) {
                                    val data = spData as ShareContent
                                    val ivQrCode =
                                        view.findViewById<ShapeableImageView>(R.id.ivInviteQrCode)
                                    val tvInviteCode =
                                        view.findViewById<TextView>(R.id.tvShareInviteCode)

                                    // With an event, the QR bitmap is generated locally from
                                    // event.qrCodeLink with the app logo set into it. Without one,
                                    // the image is loaded from data.description.
                                    if (event != null) {
                                        val logo = BitmapFactory.decodeResource(
                                            hostActivity.resources,
                                            R.drawable.logo
                                        )
                                        val qrBitmap =
                                            QrCodeGenerator.createQrCodeWithLogo(
                                                event.qrCodeLink,
                                                logo
                                            )
                                        // If generation returns null, the image view is left as it
                                        // was.
                                        qrBitmap?.let {
                                            ivQrCode.setImageBitmap(qrBitmap)
                                        }
                                    } else {
                                        ProxyImageLoader.INSTANCE.loadImage(ivQrCode, data.description)
                                    }
                                    // The label always shows the invite code from extra, whichever
                                    // way the QR image was produced.
                                    tvInviteCode.text = "我的邀请码：${data.extra}"
                                }

                                // Does the same binding as onBind and returns the given view
                                // itself rather than a new one.
                                override fun createContentView(
                                    dialog: SharePictureDialog<ShareModel>,
                                    view: View,
                                    spData: ShareModel
                                ): View {
                                    val data = spData as ShareContent
                                    val ivQrCode =
                                        view.findViewById<ShapeableImageView>(R.id.ivInviteQrCode)
                                    val tvInviteCode =
                                        view.findViewById<TextView>(R.id.tvShareInviteCode)

                                    if (event != null) {
                                        val logo = BitmapFactory.decodeResource(
                                            hostActivity.resources,
                                            R.drawable.logo
                                        )
                                        val qrBitmap =
                                            QrCodeGenerator.createQrCodeWithLogo(
                                                event.qrCodeLink,
                                                logo
                                            )
                                        qrBitmap?.let {
                                            ivQrCode.setImageBitmap(qrBitmap)
                                        }
                                    } else {
                                        ProxyImageLoader.INSTANCE.loadImage(ivQrCode, data.description)
                                    }
                                    tvInviteCode.text = "我的邀请码：${data.extra}"
                                    return view
                                }

                                override fun onDismissed(dialog: SharePictureDialog<ShareModel>) {}
                            }

                        val layoutId = R.layout.user_share_view
                        // Throws if the layout id resolves to zero, before any dialog is built.
                        if (layoutId == 0) {
                            throw RuntimeException("需要设置分享布局ID")
                        }
                        if (layoutId == 0) {
                            throw RuntimeException("需要设置图片布局ID")
                        }
                        // The one layout serves as both the content and the bottom layout. The
                        // share row is shown, the close button and header are hidden, and the
                        // animation style, header image and share margin are all zero.
                        val shareDialog = SharePictureDialog<ShareModel>().apply {
                            this.data = shareData
                            this.contentLayoutRes = layoutId
                            this.bottomLayoutRes = layoutId
                            this.shareVisible = true
                            this.closeVisible = false
                            this.headerVisible = false
                            this.fullScreen = false
                            this.showTopMargin = true
                            this.animStyle = 0
                            this.headerImageRes = 0
                            this.shareMarginDp = 0
                            this.contentCallback = callback
                        }
                        // Shown with an empty tag on the host activity's fragment manager.
                        shareDialog.show(hostActivity.supportFragmentManager, "")
                    }
                }
            }
            // The web bridge calls this off the main thread, where observers must not be added.
            activity.runOnUiThread {
                // The observer is added after the launch, so a fetch that finishes before it is
                // registered still shows its dialog normally.
                activity.lifecycle.addObserver(object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, lifecycleEvent: Lifecycle.Event) {
                        // Cancelling a Job that has already completed has no effect, so a destroy
                        // after the dialog has shown changes nothing here.
                        if (lifecycleEvent == Lifecycle.Event.ON_DESTROY) job.cancel()
                    }
                })
            }
            return
        }
    }
}
