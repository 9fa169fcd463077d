/*
 * Shows a game strategy tip over the top activity's decor view. Once the dialog's content view is
 * set up, it fetches strategy HTML for gameId. The HTML is parsed on a worker thread, where each
 * embedded image is downloaded synchronously and scaled to a fixed width. The parsed text goes
 * back through mHandler with what = 1 and is set on the TextView there. Request failures show the
 * error message as a toast.
 */
package com.torsavio.miremex.mame.dialog

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Message
import android.text.Html
import android.view.View
import android.widget.TextView
import app.proto.GameIdMessage
import com.torsavio.miremex.mame.R
import com.torsavio.miremex.mame.dialog.base.BaseDialog
import com.torsavio.miremex.mame.utils.MameMainScopeUtils
import com.dalvenix.core.app.BaseApp
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.launch
import app.util.AppUtils.dp2px as dip2px
import app.service.ServiceLocator.getService
import app.util.AppUtils.showToast
import app.rpc.ext.GameExtRequest
import app.report2.ReportService2
import cn.bingoogolapple.transformerstip.TransformersTip

class RaidersDialog(var anchorView: View, var gameId: Long, var isOnline: Boolean) {
    private var mDialog: TransformersTip? = null
    private var mContentView: View? = null
    private var mVDialogRaidersTv: TextView? = null

    /**
     * Handler() binds to the Looper of the thread that builds this object, so the text is set on
     * that thread. Only what == 1 is handled, and obj must be a CharSequence.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    val spBean = msg.obj as CharSequence
                    mVDialogRaidersTv?.text = spBean
                }
            }
        }
    }

    private fun getGameStrategy(gameId: Long, view: TextView) {
        val req = GameIdMessage()
        req.gameId = gameId
        MameMainScopeUtils.getInstance().mainScope.launch {
            val call = GameExtRequest.GetGameStrategy(req)
            // The request runs in the shared main scope. A body with null content leaves the text
            // unchanged, and a missing error message gives an empty toast.
            val result = call.requestNetOnly()
            if (result.hasBody()) {
                val res = result.body
                res?.content?.let { setTextView(it) }
            } else {
                val exception = result.error
                val message = exception?.message ?: ""
                showToast(message)
            }
        }
    }

    /**
     * This is a blocking network read, so it is only called from the worker thread in setTextView.
     * Any exception is printed and yields null.
     */
    fun getImageNetwork(urlPath: String?): Drawable? {
        var drawable: Drawable? = null
        try {
            val url = URL(urlPath)
            val conn = url.openConnection() as HttpURLConnection
            conn.doInput = true
            conn.connect()
            val inputStream: InputStream = conn.inputStream
            val bitmap = BitmapFactory.decodeStream(inputStream)
            drawable = BitmapDrawable(bitmap)
            inputStream.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return drawable
    }

    private fun setTextView(source: String) {
        // The 460 dp width is converted to pixels once, before the thread starts, using the
        // content view's context.
        var fixateWidth = dip2px(mContentView?.context, 460f)
        Thread {
            val html = Html.fromHtml(
                source.trim { it <= ' ' },
                Html.ImageGetter { source ->
                    var drawable = getImageNetwork(source)
                    if (drawable != null && drawable.intrinsicWidth > 0) {
                        // The height keeps the aspect ratio, using integer math. For example, a
                        // 200×100 image at a fixed width of 920 px gets a height of 100*920/200 =
                        // 460.
                        drawable.setBounds(
                                0, 0, fixateWidth,
                                drawable.intrinsicHeight * fixateWidth / drawable.intrinsicWidth
                        )
                    } else if (drawable == null) {
                        drawable = null
                    }
                    drawable
                }, null
            )
            val message = Message.obtain()
            message.what = 1
            message.obj = html
            // The Spanned result is handed to the handler, not set directly from the worker
            // thread.
            mHandler.sendMessage(message)
        }.start()

    }

    fun showDialog() {
        getService(ReportService2::class.java).reportEvent("v050_MameSimulator_Setting_Strategy_click")
        // The tip is attached to the decor view of the top activity, and isOnline is passed
        // through to BaseDialog.
        mDialog = object : BaseDialog(
                BaseApp.gStack.getTopActivity()?.window?.decorView,
                R.layout.mame_dialog_raiders,
                isOnline
        ) {

            override fun findView() {
                mVDialogRaidersTv = this.contentView.findViewById(R.id.vDialogRaidersTv)
            }

            override fun onInitView(contentView: View?) {
                mContentView = contentView
                // The fetch starts once the content view is stored. The result reaches
                // mVDialogRaidersTv later, through mHandler.
                mVDialogRaidersTv?.apply { this@RaidersDialog.getGameStrategy(gameId, this) }
            }

            override fun setListener() {
            }
        }.show()
    }
}
