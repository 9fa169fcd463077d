/*
 * Runs a one-to-one chat screen on the Tencent IM SDK: it loads and shows message history, sends
 * text and compressed image messages with offline push info, and handles the emoticon panel, the
 * soft keyboard and per-message actions. setView reads the peer id from the intent and builds the
 * list, then the presenter calls back through the ChatView methods. Those methods fill the shared
 * messages list and scroll to its end. Several listener classes and the companion helpers receive
 * this activity and act on its public fields, so they share its state.
 */
package com.miremex.notice.ui.chat.detail

import app.service.ServiceLocator
import com.alibaba.android.arouter.facade.annotation.Route

import android.animation.ObjectAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentUris
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.PermissionUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.miremex.emoticon.expression.ExpressionFragment
import com.sd.modules.common.R.string
import com.sd.modules.common.adapter.CommonItemDecoration
import com.sd.modules.common.base.BaseMvpActivity
import com.sd.modules.common.base.LoginNavigationCallbackImpl
import com.sd.modules.common.base.bean.EmoticonEvent
import com.sd.modules.common.report.ReportDialog
import com.sd.modules.common.widget.CommonTitleBar
import com.sd.modules.common.widget.SingleTextDialog
import com.sd.modules.notice.R
import app.permission.Permission
import app.permission.PermissionHelper
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.blankj.utilcode.util.KeyboardUtils
import app.util.AppUtils
import common.report.ReportClickListener
import app.common.util.ImageCropHelper
import app.common.util.LoginPermissionCallback
import app.common.util.NonEmptyStringMatcher
import app.route.RouteUrls
import app.im.IMManager
import app.account.identity.DeviceIdProvider
import app.user.UserService
import com.dalvenix.core.ui.mvp.BasePresenter
import app.chat.message.ChatDetailCheckFriendCoroutine
import app.chat.message.ChatMessage
import app.chat.message.ChatMoreClickListener
import app.chat.message.ChatPresenter
import app.chat.message.ChatView
import app.chat.message.ClearChatDialogListener
import app.chat.message.DismissPopupClickListener
import app.chat.message.EmoticonSendListener
import app.chat.message.EmptyChatCallback
import app.chat.message.HideSendButtonListener
import app.chat.message.HistoryLoadCallback
import app.chat.message.ImageMessageSendCallback
import app.chat.message.MessageSendCallback
import app.chat.message.ShowSendButtonListener
import app.chat.message.UserInfoCallback
import app.proto.CommentItem
import io.reactivex.functions.Consumer
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File

/**
 * 聊天详情页
 */
@Route(path = "/notice/chat")
class ChatDetailActivity : BaseMvpActivity<ChatView, ChatPresenter>(), ChatView {

    /**
     * Peer id of this chat, set once in setView from the "USER_ID" extra and used as the receiver
     * for every send; empty if the extra is missing.
     */
    @JvmField var userId: String = ""
    /**
     * True when the peer id contains "administrator"; such chats get a fixed title and no
     * title-bar menu.
     */
    var isAdmin = false
    val adapter = ChatDetailAdapter()
    /**
     * Backing list of chat rows. Type code 2 marks messages sent by this user and 1 marks received
     * ones. Once setMessages has passed it to the adapter through setNewInstance, the adapter
     * shows this same list, so adding to it and notifying is enough to show a row.
     */
    val messages = ArrayList<ChatMessage>()
    /**
     * Created in setView; null before that, so the scroll calls that use ?. do nothing until then.
     */
    var layoutManager: LinearLayoutManager? = null
    /**
     * The title-bar menu popup, built lazily on the first setRefreshing call and reused
     * afterwards.
     */
    @JvmField var popupWindow: PopupWindow? = null
    /**
     * Tells the text watcher whether the send button is on screen. The watcher never sets it; it
     * only reads it to avoid restarting an animation that has already run.
     */
    @JvmField var isSendButtonShown = false
    /**
     * Holds the last value passed to setRefreshing and picks which label the first popup item
     * shows.
     */
    @JvmField var isBlacklisted = false
    var blacklistMenuItem: TextView? = null
    /**
     * Popup width and the part of it kept to the right of the anchor, in dp; both are converted to
     * pixels once when the popup is built.
     */
    val menuWidthDp = 116f
    val menuOffsetDp = 30f
    @JvmField val sendButtonWidthDp = 84f
    @JvmField val sendButtonMarginDp = 15f
    /**
     * Pixel values cached from the dp sizes above when the popup is first built; they stay 0 until
     * then.
     */
    var popupWidthPx = 0
    var popupXOffsetPx = 0

    override fun getContentViewId(): Int {
        return R.layout.notice_activity_chat_detail
    }

    override fun createPresenter(): ChatPresenter {
        return ChatPresenter()
    }

    /**
     * Marks the conversation read whenever a presenter exists. Admin chats then get a fixed title
     * and return early, so a user-info lookup is only requested for ordinary peers.
     */
    override fun doPresenterInit() {
        super.doPresenterInit()
        if (mPresenter != null) {
            IMManager.INSTANCE.markMessageRead(userId, EmptyChatCallback())
        }
        if (isAdmin) {
            findViewById<CommonTitleBar>(R.id.titleChat).titleView.text = "云朵小助手"
            return
        }
        (mPresenter as? ChatPresenter)?.let {
            IMManager.INSTANCE.getUsersInfo2(arrayListOf(userId), UserInfoCallback(it))
        }
    }

    override fun onRefreshComplete() {
        adapter.notifyDataSetChanged()
    }

    /**
     * Despite its name, this stores the flag in isBlacklisted and opens the title-bar menu. The
     * first call inflates the popup, hides the second item and wires the first item to
     * ChatMoreClickListener. Later calls only update the first item's label and show the popup
     * again. The x offset is negative, so the menu is shifted left of the anchor's left edge. For
     * example, at a density of 2 the values are 232 px minus 60 px, which gives a shift of 172 px.
     */
    override fun setRefreshing(isRefreshing: Boolean) {
        isBlacklisted = isRefreshing
        val titleBar = findViewById<CommonTitleBar>(R.id.titleChat)
        val anchorView = titleBar.rightImageView
        if (popupWindow == null) {
            val contentView = LayoutInflater.from(this).inflate(R.layout.notice_menu_layout, null)
            // The height fits the content. The last argument makes the popup focusable.
            popupWindow = PopupWindow(contentView, AppUtils.dp2px(this, menuWidthDp), ViewGroup.LayoutParams.WRAP_CONTENT, true)
            val blacklistItem = contentView.findViewById<TextView>(R.id.tvRead)
            blacklistMenuItem = blacklistItem
            blacklistItem?.text = "加入黑名单"
            val reportItem = contentView.findViewById<TextView>(R.id.tvSetting)
            reportItem.visibility = View.GONE
            reportItem.text = "举报"

            blacklistMenuItem?.setOnClickListener(ChatMoreClickListener(this))
            reportItem.setOnClickListener(DismissPopupClickListener(this))

            // An outside-touchable popup with a non-null background drawable closes when the user
            // taps outside it.
            popupWindow?.isOutsideTouchable = true
            popupWindow?.setBackgroundDrawable(ColorDrawable())
            popupWidthPx = AppUtils.dp2px(this, menuWidthDp)
            popupXOffsetPx = popupWidthPx - AppUtils.dp2px(this, menuOffsetDp)
        }
        blacklistMenuItem?.setText(if (isBlacklisted) "移出黑名单" else "加入黑名单")
        popupWindow?.showAsDropDown(anchorView, -popupXOffsetPx, 0)
    }

    override fun showUserInfo(userInfo: V2TIMUserFullInfo) {
        findViewById<CommonTitleBar>(R.id.titleChat).titleView.text = userInfo.nickName
    }

    override fun showLoadingMore() {
    }

    /**
     * EventBus delivers this on the main thread. It only redraws the rows, so any emoticon data
     * the adapter reads is shown again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEmoticonData(emoticons: EmoticonEvent) {
        adapter.notifyDataSetChanged()
    }

    /**
     * A confirmed send is appended as an own message (type 2) at the end of the list.
     */
    override fun onSendSuccess(message: V2TIMMessage) {
        messages.add(ChatMessage(2, message))
        refreshAndScrollToBottom()
    }

    /**
     * Despite its name, this empties the list and asks the SDK for the newest page of history with
     * this chat's peer. A null last message means the page starts from the latest one. If the IM
     * listener is null, no request is made and the list stays empty.
     */
    override fun scrollToBottom() {
        messages.clear()
        val presenter = mPresenter as? ChatPresenter
        presenter?.let { chatPresenter ->
            val pageSize = chatPresenter.pageSize
            val callback = HistoryLoadCallback(chatPresenter)
            if (IMManager.INSTANCE.listener != null) {
                // Read from the intent: the presenter's onCreate can call this before setView sets userId.
                V2TIMManager.getMessageManager().getC2CHistoryMessageList(intent.getStringExtra("USER_ID") ?: "", pageSize, null, callback)
            }
        }
    }

    /**
     * Received messages are always added with type 1.
     */
    override fun insertMessage(message: V2TIMMessage?) {
        message?.let {
            // Only messages whose userID equals this chat's peer id are added, but the list is
            // refreshed and scrolled either way.
            if (it.userID == userId) {
                messages.add(ChatMessage(1, it))
            }
            refreshAndScrollToBottom()
        }
    }

    /**
     * Adds the message as an own message. When its element type is 1, the SDK's text type, the
     * input box is also cleared.
     */
    override fun updateMessage(message: V2TIMMessage) {
        val chatMessage = ChatMessage(2, message)
        if (message.elemType == 1) {
            findViewById<EditText>(R.id.etMsg).setText(null)
        }
        messages.add(chatMessage)
        refreshAndScrollToBottom()
    }

    /**
     * Appends one history page, choosing type 2 or 1 from isSelf. The list then goes through
     * AppUtils.reverse before it reaches the adapter. The scroll is posted 300 ms later so the
     * rows have been laid out before the jump to the end.
     */
    override fun setMessages(data: List<V2TIMMessage>) {
        for (message in data) {
            if (message.isSelf) {
                messages.add(ChatMessage(2, message))
            } else {
                messages.add(ChatMessage(1, message))
            }
        }
        AppUtils.reverse(messages)
        adapter.setNewInstance(messages)
        adapter.notifyDataSetChanged()
        findViewById<RecyclerView>(R.id.rvChat).postDelayed(
            ScrollToBottomRunnable(adapter, this),
            300L
        )
    }

    /**
     * Delayed scroll for setMessages. It reads itemCount when it runs, not when it is posted: with
     * 20 rows it targets position 19.
     */
    class ScrollToBottomRunnable(
        val adapter: ChatDetailAdapter,
        val activity: ChatDetailActivity
    ) : Runnable {
        override fun run() {
            // Int.MIN_VALUE is LinearLayoutManager's invalid-offset value, so the last item is
            // only brought into view and is not aligned to a fixed offset.
            activity.layoutManager?.scrollToPositionWithOffset(
                adapter.itemCount - 1,
                Int.MIN_VALUE
            )
        }
    }

    /**
     * Posted after the keyboard is hidden: action 0 shows the emoticon panel, action 1 scrolls to
     * the last message once the input area has resized.
     */
    class EmoticonPanelRunnable(val action: Int, val activity: ChatDetailActivity) : Runnable {
        override fun run() {
            if (action == 0) {
                activity.findViewById<FrameLayout>(R.id.flEmotion).visibility = View.VISIBLE
            } else {
                activity.layoutManager?.scrollToPositionWithOffset(activity.adapter.itemCount - 1, Int.MIN_VALUE)
            }
        }
    }

    /**
     * Shared by the send and receive paths: it redraws every row and then brings the last row into
     * view.
     */
    fun refreshAndScrollToBottom() {
        adapter.notifyDataSetChanged()
        layoutManager?.scrollToPositionWithOffset(adapter.itemCount - 1, Int.MIN_VALUE)
    }

    /**
     * Neither the request code nor the result code is checked, so any returned Intent with data is
     * treated as a picked image. The Uri is turned into a file path in one of three ways. For a
     * media document id such as "image:42", the part after the colon becomes the query "_id=42".
     * For a download document, the numeric id is appended to the public downloads Uri. For a plain
     * content Uri, the Uri is queried directly. Any other Uri leaves the path null, and nothing is
     * sent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (data != null) {
            var absolutePath: String? = null
            val selectedImageUri = data.data

            if (selectedImageUri != null && DocumentsContract.isDocumentUri(this, selectedImageUri)) {
                val documentId = DocumentsContract.getDocumentId(selectedImageUri)
                if ("com.android.providers.media.documents" == selectedImageUri.authority) {
                    val parts = documentId.split(":").toTypedArray()
                    val whereClause = "_id=" + parts[1]
                    absolutePath = ImageCropHelper.getRealPathFromUri(this, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, whereClause)
                } else if ("com.android.providers.downloads.documents" == selectedImageUri.authority) {
                    val contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"),
                        java.lang.Long.valueOf(documentId)
                    )
                    absolutePath = ImageCropHelper.getRealPathFromUri(this, contentUri, null)
                }
            } else if ("content" == selectedImageUri?.scheme) {
                absolutePath = ImageCropHelper.getRealPathFromUri(this, selectedImageUri, null)
            }

            // Luban skips compressing files under 100 KB (ignoreBy), writes its output into the
            // CloudGame folder on external storage, and reports to this listener. The loading
            // indicator is hidden on success and on error alike.
            if (absolutePath != null) {
                val compressListener = object : OnCompressListener {
                    override fun onStart() {
                        showLoading()
                    }

                    override fun onSuccess(compressedFile: File?) {
                        hideLoading()

                        // A null result only hides the loading indicator. A result whose file is
                        // missing shows a toast instead of sending.
                        if (compressedFile != null) {
                            if (compressedFile.exists()) {
                                val filePath = compressedFile.absolutePath
                                val presenter = mPresenter as? ChatPresenter
                                presenter?.let {
                                    val targetUserId = userId
                                    val callback = ImageMessageSendCallback(it, filePath)
                                    if (IMManager.INSTANCE.listener != null) {
                                        // The push title and the extra JSON are the same as for
                                        // text sends; only the description differs. In sendMessage
                                        // the receiver is the peer id, the group id is null, the
                                        // priority is 0, and false means the message is not
                                        // limited to online users.
                                        val pushInfo = V2TIMOfflinePushInfo()
                                        pushInfo.setTitle("云朵堂")
                                        pushInfo.setDesc("图片")
                                        val jsonObject = JSONObject()
                                        try {
                                            jsonObject.put("extKey", "ext content")
                                        } catch (e: JSONException) {
                                            e.printStackTrace()
                                        }
                                        pushInfo.setExt(jsonObject.toString().toByteArray())
                                        V2TIMManager.getMessageManager().sendMessage(
                                            V2TIMManager.getMessageManager().createImageMessage(filePath),
                                            targetUserId, null, 0, false, pushInfo, callback
                                        )
                                    }
                                }
                            } else {
                                val presenter = mPresenter as? ChatPresenter
                                presenter?.toast("文件不存在")
                            }
                        }
                    }

                    override fun onError(error: Throwable?) {
                        hideLoading()
                    }
                }
                val fileDir = File(Environment.getExternalStorageDirectory(), "CloudGame")
                if (!fileDir.exists() || !fileDir.isDirectory) {
                    fileDir.mkdirs()
                }
                val targetDir = fileDir.absolutePath
                Luban.with(this@ChatDetailActivity)
                    .load(absolutePath)
                    .ignoreBy(100)
                    .setTargetDir(targetDir)
                    .filter(NonEmptyStringMatcher.INSTANCE)
                    .setCompressListener(compressListener)
                    .launch()
            }
        }
    }

    /**
     * Wires every control on the screen; all handlers reach the presenter through a nullable cast,
     * so they do nothing when it is missing.
     */
    override fun setListener() {
        findViewById<CommonTitleBar>(R.id.titleChat).rightImageView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val presenter = mPresenter as? ChatPresenter
                presenter?.let {
                    // parseLong throws on a non-numeric peer id, and nothing here catches it.
                    // Admin chats never reach this click because setView hides the button.
                    val userIdLong = java.lang.Long.parseLong(userId)
                    it.mainScope.launch { ChatDetailCheckFriendCoroutine(it, userIdLong).check() }
                }
            }
        })

        findViewById<TextView>(R.id.tvSend).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // A blank or whitespace-only input only shows a toast. Otherwise the trimmed text
                // becomes the message body and also the push description.
                val messageText = findViewById<EditText>(R.id.etMsg).text.toString()
                val trimmedText = messageText.trim()

                if (trimmedText.isEmpty()) {
                    val presenter = mPresenter as? ChatPresenter
                    presenter?.toast("请输入内容再提交")
                    return
                }

                val sendText = findViewById<EditText>(R.id.etMsg).text.toString().trim()
                val presenter = mPresenter as? ChatPresenter
                presenter?.let {
                    val targetUserId = userId
                    val callback = MessageSendCallback(it, sendText)
                    if (IMManager.INSTANCE.listener != null) {
                        val pushInfo = V2TIMOfflinePushInfo()
                        pushInfo.setTitle("云朵堂")
                        pushInfo.setDesc(sendText)
                        val jsonObject = JSONObject()
                        try {
                            jsonObject.put("extKey", "ext content")
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        pushInfo.setExt(jsonObject.toString().toByteArray())
                        V2TIMManager.getMessageManager().sendMessage(
                            V2TIMManager.getMessageManager().createTextMessage(sendText),
                            targetUserId, null, 0, false, pushInfo, callback
                        )
                    }
                }

                // The input is cleared even when no send was made because the presenter or the IM
                // listener was missing.
                findViewById<EditText>(R.id.etMsg).setText(null)
            }
        })

        findViewById<ImageView>(R.id.ivImage).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // requestEach emits one result for the permission. Granted opens the system image
                // picker with request code 255. Rationale shows a dialog. A permanent denial opens
                // the app settings page.
                PermissionHelper(this@ChatDetailActivity).requestEach("android.permission.WRITE_EXTERNAL_STORAGE")
                    .subscribe(object : Consumer<Permission> {
                        override fun accept(permissionResult: Permission) {
                            if (permissionResult.granted) {
                                val intent = Intent()
                                intent.action = "android.intent.action.PICK"
                                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                                startActivityForResult(intent, 255)
                            } else if (permissionResult.shouldShowRequestPermissionRationale) {
                                val dialog = SingleTextDialog()
                                dialog.listener = ClearChatDialogListener(this@ChatDetailActivity)
                                val args = Bundle()
                                args.putString("title", "需要读取存储权限\n才能发图片哦!")
                                args.putString("content", "")
                                args.putString("btnText", "允许")
                                args.putBoolean("closeBtnEnable", true)
                                args.putBoolean("cancelOutsideEnable", false)
                                dialog.setArguments(args)
                                dialog.show(supportFragmentManager, SingleTextDialog::class.java.simpleName)
                            } else {
                                AppUtils.openAppSettings(this@ChatDetailActivity)
                            }
                        }
                    })
            }
        })

        findViewById<ImageView>(R.id.ivEmoj).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The keyboard is hidden before the permission check; both denial branches open
                // the app settings page.
                KeyboardUtils.hideSoftInput(this@ChatDetailActivity)
                PermissionHelper(this@ChatDetailActivity).requestEach("android.permission.WRITE_EXTERNAL_STORAGE")
                    .subscribe(object : Consumer<Permission> {
                        override fun accept(permissionResult: Permission) {
                            if (permissionResult.granted) {
                                toggleEmoticonPanel(this@ChatDetailActivity, true)
                            } else if (permissionResult.shouldShowRequestPermissionRationale) {
                                AppUtils.openAppSettings(this@ChatDetailActivity)
                            } else {
                                AppUtils.openAppSettings(this@ChatDetailActivity)
                            }
                        }
                    })
            }
        })

        findViewById<EditText>(R.id.etMsg).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Slides the send button 1080 px off to the right when the text becomes empty and back
            // to 0 when text appears, each over 200 ms. The show and hide listeners receive the
            // activity, so they can update isSendButtonShown when the animation runs.
            override fun afterTextChanged(editable: Editable?) {
                if (TextUtils.isEmpty(editable.toString())) {
                    if (isSendButtonShown) {
                        val animation = ObjectAnimator.ofFloat(findViewById<TextView>(R.id.tvSend), "translationX", 0f, 1080.0f)
                        animation.duration = 200L
                        animation.addListener(HideSendButtonListener(this@ChatDetailActivity))
                        animation.start()
                    }
                } else if (!isSendButtonShown) {
                    val animation = ObjectAnimator.ofFloat(findViewById<TextView>(R.id.tvSend), "translationX", 1080.0f, 0f)
                    animation.duration = 200L
                    animation.addListener(ShowSendButtonListener(this@ChatDetailActivity))
                    animation.start()
                }
            }
        })

        findViewById<EditText>(R.id.etMsg).setOnTouchListener(object : View.OnTouchListener {
            // Runs on every touch event, not just taps. It focuses the input and switches to
            // keyboard mode. Returning false lets the EditText still handle the touch, so the
            // cursor moves as usual.
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                findViewById<EditText>(R.id.etMsg).requestFocus()
                toggleEmoticonPanel(this@ChatDetailActivity, false)
                return false
            }
        })

        adapter.setOnItemClickListener(object : OnItemClickListener {
            // A tap on any row closes the emoticon panel if it is visible, or otherwise hides the
            // keyboard. The emoticon icon is reset in both cases.
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (findViewById<FrameLayout>(R.id.flEmotion).isShown) {
                    findViewById<FrameLayout>(R.id.flEmotion).visibility = View.GONE
                } else if (KeyboardUtils.isSoftInputVisible(this@ChatDetailActivity)) {
                    KeyboardUtils.hideSoftInput(self())
                }
                findViewById<ImageView>(R.id.ivEmoj).setImageResource(R.drawable.common_icon_normal)
            }
        })

        adapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val item = this@ChatDetailActivity.adapter.getItem(position)
                when (view.id) {
                    // Avatar taps do nothing when the peer id is exactly "administrator". For
                    // other chats, the sender id is parsed and appended to RouteUrls.mine, and the
                    // result is opened in the web route. Any parse or navigation exception is only
                    // printed.
                    R.id.ivAvatar -> try {
                        if ("administrator" == userId) {
                            return
                        }
                        val userIdLong = java.lang.Long.parseLong(item.senderId)
                        ARouter.getInstance().build("/web/path")
                            .withString("webview_url", "${RouteUrls.mine}${userIdLong}")
                            .navigation(this@ChatDetailActivity, LoginNavigationCallbackImpl(this@ChatDetailActivity))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Always opens the photo viewer with exactly one entry. Content type 2 uses
                    // the local path, 5 uses the remote image URL, and any other type passes an
                    // empty string.
                    R.id.ivPhoto -> {
                        val imageUrls = ArrayList<String?>()
                        var imageUrl: String? = ""
                        when (item.contentType) {
                            2 -> {
                                imageUrl = item.localPath
                            }
                            5 -> {
                                imageUrl = item.imageData?.url
                                if (imageUrl == null) imageUrl = ""
                            }
                        }
                        imageUrls.add(imageUrl)
                        ARouter.getInstance().build("/user/detail/photo")
                            .withStringArrayList("PHOTO", imageUrls)
                            .greenChannel()
                            .navigation()
                    }
                }
            }
        })

        adapter.setOnItemLongClickListener(object : OnItemLongClickListener {
            // Always returns true, so the long press is consumed. Rows from "administrator" copy
            // their text to the clipboard. Received rows (type 1) with a numeric sender id and
            // non-empty text open the report dialog for logged-in users. Logged-out users are sent
            // into a phone-permission request that continues to the login route.
            override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
                val item = adapter.getItem(position) as ChatMessage
                if ("administrator" == item.senderId) {
                    val context = self()
                    val clipboardManager = context.getSystemService("clipboard") as ClipboardManager
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("txt", item.text))
                    AppUtils.showToast(context.getString(string.user_copy_success))
                    return true
                }
                val contentType = item.itemType
                if (contentType == 1 && item.senderId?.toLongOrNull() != null) {
                    val commentItem = CommentItem()
                    // parseLong on senderId runs only once the id is known to be numeric.
                    commentItem.userId = java.lang.Long.parseLong(item.senderId)
                    val content = item.text
                    commentItem.content = content
                    if (!content.isNullOrEmpty()) {
                        if (!ServiceLocator.getService(UserService::class.java).isLogin()) {
                            val permissionUtils = PermissionUtils.permission("android.permission-group.PHONE")
                            permissionUtils.callback(LoginPermissionCallback("/user/login_prepare"))
                            permissionUtils.request()
                        } else {
                            val reportListener = ReportClickListener(this@ChatDetailActivity, commentItem, 6)
                            val reportDialog = ReportDialog()
                            reportDialog.report = commentItem
                            reportDialog.listener = reportListener
                            reportDialog.show(supportFragmentManager, ReportDialog::class.java.simpleName)
                        }
                    }
                }
                return true
            }
        })

        // Hiding the keyboard before finish keeps it from staying open over the previous screen.
        findViewById<CommonTitleBar>(R.id.titleChat).leftImageView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (KeyboardUtils.isSoftInputVisible(this@ChatDetailActivity)) {
                    KeyboardUtils.hideSoftInput(this@ChatDetailActivity)
                }
                finish()
            }
        })
    }

    /**
     * Must run before any method that reads userId or layoutManager. scrollToBottom reads the
     * intent itself because it can run before this method.
     */
    override fun setView() {
        userId = intent.getStringExtra("USER_ID") ?: ""
        isAdmin = userId.contains("administrator")

        findViewById<RecyclerView>(R.id.rvChat).adapter = adapter
        layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvChat).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.rvChat).addItemDecoration(
            CommonItemDecoration(0, AppUtils.dp2px(this, 16.0f))
        )

        // With no hide info, the emoticon icon keeps its layout visibility and no emoticon
        // fragment is added. When hide info allows emoticons, the fragment is placed in flEmotion
        // with commitAllowingStateLoss, so the commit is not rejected after state has been saved.
        val appBasicMgr = ServiceLocator.getService(DeviceIdProvider::class.java).getAppBasicMgr()
        val hideInfo = appBasicMgr?.getHideInfo()
        if (hideInfo != null) {
            if (hideInfo.isHideChatEmoticon) {
                findViewById<ImageView>(R.id.ivEmoj).visibility = View.GONE
            } else {
                findViewById<ImageView>(R.id.ivEmoj).visibility = View.VISIBLE
                val expressionFragment = ExpressionFragment.newInstance("#ffffff", "#ffffff", "chat")
                expressionFragment.sendListener = EmoticonSendListener(this)
                supportFragmentManager.beginTransaction()
                    .replace(R.id.flEmotion, expressionFragment)
                    .commitAllowingStateLoss()
            }
        }

        // Admin chats hide the menu button, keep the emoticon icon's space with INVISIBLE
        // (overriding the choice above), and force the image button to show.
        if (isAdmin) {
            findViewById<CommonTitleBar>(R.id.titleChat).rightImageView.visibility = View.GONE
            findViewById<ImageView>(R.id.ivEmoj).visibility = View.INVISIBLE
            findViewById<ImageView>(R.id.ivImage).visibility = View.VISIBLE
        }
    }

    companion object {
        /**
         * Showing hides the keyboard and reveals the panel 200 ms later, so the panel does not
         * appear while the keyboard is still closing. Hiding opens the keyboard and removes the
         * panel at once. Both paths post a delayed scroll to the last row for after the input area
         * has resized.
         */
        @JvmStatic
        fun toggleEmoticonPanel(activity: ChatDetailActivity, showEmoticon: Boolean) {
            if (showEmoticon) {
                KeyboardUtils.hideSoftInput(activity)
                activity.mHandler.postDelayed(EmoticonPanelRunnable(0, activity), 200L)
                activity.findViewById<ImageView>(R.id.ivEmoj).setImageResource(R.drawable.common_icon_black)
            } else {
                KeyboardUtils.showSoftInput(activity)
                activity.findViewById<FrameLayout>(R.id.flEmotion).visibility = View.GONE
                activity.findViewById<ImageView>(R.id.ivEmoj).setImageResource(R.drawable.common_icon_normal)
            }
            activity.mHandler.postDelayed(EmoticonPanelRunnable(1, activity), 200L)
        }

        /**
         * Sets the input background's end margin, converting from dp. It reuses the existing
         * MarginLayoutParams when there are some, or wraps the plain params otherwise. Assigning
         * the params back to the view makes the new margin take effect in the next layout.
         */
        @JvmStatic
        fun setInputMarginEnd(activity: ChatDetailActivity, marginDp: Float) {
            val inputView = activity.findViewById<View>(R.id.vInputBg)
            val layoutParams = (inputView.layoutParams as? ViewGroup.MarginLayoutParams) ?: ViewGroup.MarginLayoutParams(inputView.layoutParams)
            layoutParams.setMarginEnd(AppUtils.dp2px(activity, marginDp))
            activity.findViewById<View>(R.id.vInputBg).layoutParams = layoutParams
        }
    }
}
