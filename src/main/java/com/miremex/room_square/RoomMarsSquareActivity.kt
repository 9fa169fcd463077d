/*
 * Runs a chat "square" screen. On presenter init it requests message history and the online count,
 * and the matching view overrides render those replies. Live text, emoticon and invite messages
 * arrive as EventBus events and are appended to a single adapter. Sending goes through the
 * presenter's coroutine scope; the sendSquareMessage override then restarts a cooldown timer and
 * clears the input. The emoji panel and the soft keyboard share the bottom area: the input bar and
 * the list are shifted up by keyboardHeight, which the soft-input observer records, while the
 * cooling flag blocks sending and button recoloring.
 */
package com.miremex.room_square

import app.service.ServiceLocator
import android.Manifest
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.PermissionUtils
import com.miremex.R
import com.miremex.emoticon.expression.ExpressionFragment
import com.miremex.emoticon.marssquare.GameMarsSquareAdapter
import com.sd.modules.common.base.BaseMvpActivity
import com.sd.modules.common.base.LoginNavigationCallbackImpl
import com.sd.modules.common.base.bean.EmoticonEvent
import com.sd.modules.common.base.bean.UserVerifiedInfoBean
import com.sd.modules.common.base.dialog.LaunchGameUtil
import com.sd.modules.common.base.dialog.RealNameUtils
import com.sd.modules.common.report.ReportDialog
import com.sd.modules.common.widget.SingleTextDialog
import app.permission.Permission
import app.permission.PermissionHelper
import com.dalvenix.core.app.BaseApp

import app.room.mars.MarsSquarePresenter
import app.room.mars.getSquareImHistory
import app.room.mars.getOnlineUser
import kotlinx.coroutines.launch
import app.room.mars.MarsSquareSendCallback
import app.room.mars.SendCountDownTimer
import app.room.mars.SquareRefreshTask

import app.common.util.LoginPermissionCallback
import app.common.util.PrefsHelper2
import app.common.util.ScoreFormatter
import app.common.util.SoftInputWatcher
import app.common.util.SoftInputObserver
import app.common.util.StatusBarUtil
import app.route.RouteUrls
import common.report.ReportClickListener

import app.entity.ItemTypeEntity
import app.game.load.MameLoadCallback
import app.user.UserService
import app.room.mars.MarsSquareView
import com.dalvenix.core.ui.mvp.BasePresenter
import app.core.CoreUtils
import com.blankj.utilcode.util.KeyboardUtils
import app.util.AppUtils
import app.proto.RoomRequest4
import app.proto.TypedInfo
import app.room.mars.sendSquareMessage
import app.room.mars.acceptInvite
import app.proto.CommentItem
import app.proto.ChatMessage2
import app.proto.ChatMessage3
import app.proto.EmptyMessage9
import app.proto.EmptyNotice
import app.proto.GetSquareImHistoryResponse
import app.proto.InviteMessage
import app.proto.MessageData
import app.proto.OnlineInfo
import app.proto.RealNameInfo2 as RealNameData
import app.proto.RoomInfoResponse2
import app.proto.SquareInfo
import app.proto.TextContent
import app.proto.UserImInfo

import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.util.Calendar

/**
 * Implements MarsSquareView so that presenter results (showTopic, getSquareImHistory,
 * sendSquareMessage, showVerified) are handled here on the activity.
 */
class RoomMarsSquareActivity : BaseMvpActivity<MarsSquareView, MarsSquarePresenter>(), MarsSquareView {
   private val adapter = GameMarsSquareAdapter()
   /**
    * Read once at construction and falls back to 0 when there is no session, so a guest only ever
    * matches messages whose sender id is 0 as their own in createItem.
    */
   private val currentUserId = ServiceLocator.get(UserService::class.java).getUserSession()?.uid ?: 0L
   private var countDownTimer: CountDownTimer? = null

   /**
    * One shared instance is reused for every send; each click just replaces its comMsg before
    * wrapping it in a TypedInfo.
    */
   private val squareInfo = SquareInfo()
   /**
    * Stays 0 until the soft-input listener stores a height, and that listener only writes while
    * the value is still 0, so the first recorded height is kept for the screen's lifetime.
    */
   var keyboardHeight = 0
   /**
    * While true, send clicks are ignored and typing does not recolor the send button; nothing in
    * this class assigns it.
    */
   var cooling = false

   override fun getContentViewId() =
      R.layout.room_activity_mars_square

   override fun needSetStatusBarDark() = false

   override fun setListener() {
      super.setListener()

      // Clearing the field and starting the cooldown are not done here; they happen in the
      // sendSquareMessage override once the presenter reports back.
      findViewById<TextView>(R.id.vSquareLayoutSent).setOnClickListener {
         val edit = findViewById<EditText>(R.id.vSquareLayoutEdit).text.toString()
         // Only an empty string is rejected, so text of just spaces, such as " ", still goes out.
         if (!cooling && edit.isNotEmpty()) {
            if (LaunchGameUtil.checkIsNotLogin()) {
               return@setOnClickListener
            }
            val textContent = TextContent().apply { content = edit }
            val squareMessage = ChatMessage2().apply { text = textContent }
            squareInfo.comMsg = squareMessage
            (mPresenter as MarsSquarePresenter?)?.run { mainScope.launch { sendSquareMessage(TypedInfo().also { it.type = 1; it.info = squareInfo }) } }
         }
      }

      // Dismissing the notice stores the "mars_square_click" flag, which setView checks later to
      // keep the notice hidden outside its time window.
      findViewById<ImageView>(R.id.vSquareNoticeImg).setOnClickListener {
         findViewById<ImageView>(R.id.vSquareNoticeImg).visibility = View.GONE
         findViewById<TextView>(R.id.vSquareNoticeTv).visibility = View.GONE
         PrefsHelper2.putBoolean2("mars_square_click", true)
      }

      // Long-press opens the report dialog for a text comment. The lambda returns true on every
      // path, so the long-press is always consumed.
      adapter.setOnItemLongClickListener { _, _, position ->
         val data = adapter.data[position]
         val entity = data.entity
         entity.comMsg?.let { it ->
            // emoticon messages (type 3) cannot be reported
            if (entity.type != 3) {
               val reportText = it.imMsg?.text?.content ?: ""
               CommentItem().apply {
                  content = reportText
                  userId = it.userInfo?.userId ?: 0
               }.run {
                  // A comment with no text content yields an empty reportText, and then no dialog
                  // is shown.
                  if (reportText.isEmpty()) {
                     return@setOnItemLongClickListener true
                  }
                  // Guests are sent through a phone-permission request whose callback targets the
                  // login route; return@run only leaves this block, so the handler still returns
                  // true.
                  if (!ServiceLocator.get(UserService::class.java).isLogin()) {
                     PermissionUtils.permission(Manifest.permission_group.PHONE)
                        .callback(LoginPermissionCallback("/user/login_prepare")).request()
                     return@run
                  }
                  val listener = ReportClickListener(this@RoomMarsSquareActivity, this, 5)
                  ReportDialog().apply {
                     report = this@run
                     this.listener = listener
                  }.show(supportFragmentManager, ReportDialog::class.java.simpleName)
               }
            }
         }
         return@setOnItemLongClickListener true
      }

      // Tapping any row closes whichever input is open, emoji panel or keyboard, through
      // toggleKeyboard.
      adapter.setOnItemClickListener { _, _, _ ->
         toggleKeyboard()
      }

      // Child clicks are either the invite's join button or the avatar image; the item is cast to
      // ItemTypeEntity to reach its ChatMessage3.
      adapter.setOnItemChildClickListener { baseQuickAdapter, view, position ->
         val clicked = baseQuickAdapter.getItem(position) as ItemTypeEntity
         when (view.id) {
            R.id.vGameItemSquareInviteJoin -> {
               if (LaunchGameUtil.checkIsNotLogin()) {
                  return@setOnItemChildClickListener
               }
               // Real-name data arrives in a callback, so every step below runs only after that
               // lookup answers.
               RealNameUtils.getRealName(this, object : RealNameUtils.CallBackRealName {
                  override fun back(realName: RealNameData) {
                     val verifiedInfo = UserVerifiedInfoBean(
                        realName.isReal,
                        realName.name,
                        realName.idNum,
                        realName.age,
                        realName.playDuration
                     )
                     // When showLaunchGameDialog returns false, the invite's game starts at once;
                     // otherwise acceptInvite is sent through the presenter with the same roomId
                     // and verified info.
                     val need =
                        LaunchGameUtil.showLaunchGameDialog(this@RoomMarsSquareActivity)
                     if (!need) {
                        LaunchGameUtil.startGame(
                           this@RoomMarsSquareActivity, clicked.entity.invMsg.gameInfo, verifiedInfo, 1,
                           clicked.entity.invMsg.roomId, "-1", "127.0.0.1:80"
                        )
                     } else {
                        val roomId = clicked.entity.invMsg.roomId
                        (this@RoomMarsSquareActivity.mPresenter as MarsSquarePresenter?)?.run {
                           mainScope.launch { acceptInvite(RoomRequest4().also { it.roomId = roomId }, roomId, verifiedInfo) }
                        }
                     }
                  }
               })
            }

            R.id.vGameItemSquareImg -> {
               val item = clicked.entity
               val comment = item.comMsg
               // Admin comments have no profile link, so the tap is ignored.
               if (comment != null && comment.isAdmin) {
                  return@setOnItemChildClickListener
               }
               // With no comment the item is treated as an invite, so the invite sender's id is
               // used.
               val uid = if (comment != null) comment.userInfo.userId else item.invMsg.userInfo.userId
               // Opens the web route at RouteUrls.mine followed by the user id;
               // LoginNavigationCallbackImpl handles the navigation callback.
               ARouter.getInstance().build("/web/path")
                  .withString("webview_url", "${RouteUrls.mine}$uid")
                  .navigation(
                     this@RoomMarsSquareActivity,
                     LoginNavigationCallbackImpl(this)
                  )
            }
         }
      }

      // Returning false lets the EditText still process the touch after the emoji panel is swapped
      // for the keyboard.
      findViewById<EditText>(R.id.vSquareLayoutEdit).setOnTouchListener { _, _ ->
         findViewById<EditText>(R.id.vSquareLayoutEdit).requestFocus()
         toggleExpression(false)
         false
      }
      findViewById<EditText>(R.id.vSquareLayoutEdit).setOnEditorActionListener(EnterKeyListener)

      findViewById<EditText>(R.id.vSquareLayoutEdit).addTextChangedListener(object : TextWatcher {
         override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

         }

         // Recoloring depends only on whether the current text is empty, and it is skipped while
         // cooling.
         override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (!cooling) {
               val msg = s.toString()
               updateSendButton(msg)
            }
         }

         override fun afterTextChanged(s: Editable?) {

         }
      })

      // Permission results pick one of three paths: open the emoji panel when granted, show an
      // explanation dialog when a rationale should be shown, and otherwise open the app settings.
      findViewById<ImageView>(R.id.vSquareEmoji).setOnClickListener {
         if (LaunchGameUtil.checkIsNotLogin()) {
            return@setOnClickListener
         }
         KeyboardUtils.hideSoftInput(this)
         // requestEach emits one Permission result per requested permission; only storage write is
         // requested here.
         PermissionHelper(this)
            .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe(object : Consumer<Permission> {
               override fun accept(result: Permission) {
                  if (result.granted) {
                     toggleExpression(true)
                  } else if (result.shouldShowRequestPermissionRationale) {
                     val callback = MarsSquareSendCallback(this@RoomMarsSquareActivity)
                     SingleTextDialog().apply {
                        listener = callback
                        arguments = bundleOf(
                           "title" to "需要读取存储权限\n才能发图片哦!",
                           "content" to "",
                           "btnText" to "允许",
                           "closeBtnEnable" to true,
                           "cancelOutsideEnable" to false
                        )
                     }.show(supportFragmentManager, SingleTextDialog::class.java.simpleName)
                  } else {
                     AppUtils.openAppSettings(this@RoomMarsSquareActivity)
                  }
               }
            })
      }

      findViewById<ImageView>(R.id.vTitle).setOnClickListener {
         finish()
      }
   }

   /**
    * keyboardHeight > 0 only means a height was once recorded, not that the keyboard is open now;
    * the emoji icon is reset in both branches.
    */
   private fun toggleKeyboard() {
      if (findViewById<FrameLayout>(R.id.vFragmentExpression).isShown) {
         findViewById<FrameLayout>(R.id.vFragmentExpression).visibility = View.GONE
      } else if (keyboardHeight > 0) {
         KeyboardUtils.hideSoftInput(self())
      }
      findViewById<ImageView>(R.id.vSquareEmoji).setImageResource(R.drawable.common_icon_normal)
   }

   override fun createPresenter(): MarsSquarePresenter {
      return MarsSquarePresenter()
   }

   /**
    * History and the online count are fetched in two separate coroutines, so either reply may
    * arrive first.
    */
   override fun doPresenterInit() {
      super.doPresenterInit()
      (mPresenter as MarsSquarePresenter?)?.run { mainScope.launch { getSquareImHistory(EmptyMessage9()) } }
      (mPresenter as MarsSquarePresenter?)?.run { mainScope.launch { getOnlineUser(EmptyNotice()) } }
   }

   fun updateSendButton(str: String) {
      if (str.isEmpty()) {
         findViewById<TextView>(R.id.vSquareLayoutSent).setBackgroundResource(R.drawable.game_mars_square_send_gray)
      } else {
         findViewById<TextView>(R.id.vSquareLayoutSent).setBackgroundResource(R.drawable.game_mars_square_send_red)
      }
   }

   /**
    * Showing the panel hides the keyboard and resets the offset to 0. Hiding it reopens the
    * keyboard and either shifts the content by the known height or, while the height is still
    * unknown, posts SquareRefreshTask after 300 ms.
    */
   fun toggleExpression(show: Boolean) {
      if (show) {
         findViewById<FrameLayout>(R.id.vFragmentExpression).visibility = View.VISIBLE
         KeyboardUtils.hideSoftInput(this)
         translateContent(0)
         findViewById<ImageView>(R.id.vSquareEmoji).setImageResource(R.drawable.common_icon_white)
         scrollToBottom()
      } else {
         findViewById<FrameLayout>(R.id.vFragmentExpression).visibility = View.GONE
         KeyboardUtils.showSoftInput(this)
         if (keyboardHeight == 0) {
            mHandler.postDelayed(SquareRefreshTask(this), 300)
         } else {
            translateContent(keyboardHeight)
         }
         findViewById<ImageView>(R.id.vSquareEmoji).setImageResource(R.drawable.common_icon_normal)
      }
   }

   /**
    * Negative translation moves the input bar and the list up together; for example, an offset of
    * 800 gives translationY = -800f, and 0 restores both views.
    */
   fun translateContent(offset: Int) {
      findViewById<ConstraintLayout>(R.id.vSquareLayout).translationY = (offset * -1).toFloat()
      findViewById<RecyclerView>(R.id.vChatRecycle).translationY = (offset * -1).toFloat()
   }

   /**
    * Registers the EventBus subscriber, binds the list, installs the emoji fragment, and attaches
    * the soft-input observer; onDestroy undoes the registrations.
    */
   override fun setView() {
      // eventbus
      CoreUtils.register(this)
      StatusBarUtil.setTranslucentStatus(window, false)
      findViewById<RecyclerView>(R.id.vChatRecycle)?.apply {
         layoutManager = LinearLayoutManager(this@RoomMarsSquareActivity, RecyclerView.VERTICAL, false)
         adapter = this@RoomMarsSquareActivity.adapter
      }
      // commitAllowingStateLoss lets the transaction commit even if the activity state has already
      // been saved.
      supportFragmentManager.beginTransaction()
         .replace(
            R.id.vFragmentExpression,
            ExpressionFragment.newInstance(
               "#FF080808",
               "#FF222222",
               "room_square"
            )
         )
         .commitAllowingStateLoss()

      SoftInputObserver.instance.register(this, object : SoftInputWatcher.OnSoftInputChangedListener {
         override fun onSoftInputChanged(height: Int) {
            // The height is captured 200 ms later, and only if none is stored yet; a report of 0
            // means the keyboard closed, so the offset is cleared at once, with no delay.
            mHandler.postDelayed({
               if (keyboardHeight == 0) {
                  keyboardHeight = height
               }
            }, 200)
            if (height == 0) {
               translateContent(0)
            }
         }
      })

      // Between the instants returned by yesterdayStart and todayStart, the notice is always
      // shown; outside that window it shows until the user has dismissed it.
      var now = Calendar.getInstance()
      val mEndTime = ScoreFormatter.todayStart()
      val mStartTime = ScoreFormatter.yesterdayStart()
      if (now.before(mEndTime) && now.after(mStartTime)) {
         PrefsHelper2.putBoolean2("", true)
         findViewById<TextView>(R.id.vSquareNoticeTv).visibility = View.VISIBLE
         findViewById<ImageView>(R.id.vSquareNoticeImg).visibility = View.VISIBLE
      } else {
         // Preferences are initialized on demand with the application context before the stored
         // flag is read.
         if (PrefsHelper2.preferences == null) {
            PrefsHelper2.init(BaseApp.getContext())
         }
         if (PrefsHelper2.preferences.getBoolean("mars_square_click", false)) {
            findViewById<TextView>(R.id.vSquareNoticeTv).visibility = View.GONE
            findViewById<ImageView>(R.id.vSquareNoticeImg).visibility = View.GONE
         } else {
            findViewById<TextView>(R.id.vSquareNoticeTv).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.vSquareNoticeImg).visibility = View.VISIBLE
         }
      }
   }

   /**
    * Returns true only for a real Enter key event, consuming it; IME action buttons pass a null
    * event and get false.
    */
   object EnterKeyListener : TextView.OnEditorActionListener {
      override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
         // IME actions deliver no key event
         if (event?.keyCode == KeyEvent.KEYCODE_ENTER) {
            return true
         }
         return false
      }
   }

   /**
    * Messages are classified by content, with an emoticon giving type 3 and text giving type 1; a
    * message with neither, or with a null imMsg, is dropped without being added.
    */
   @Subscribe(threadMode = ThreadMode.MAIN)
   fun getCommonData(comMsg: UserImInfo) {
      val chatMessage = ChatMessage3()
      comMsg.imMsg?.let {
         if (it.emoticon != null) {
            chatMessage.type = 3
         } else if (it.text != null) {
            chatMessage.type = 1
         } else {
            return
         }
         chatMessage.comMsg = comMsg
         chatMessage.timeStamp = it.time
         val itemTypeEntity = createItem(comMsg.userInfo.userId, chatMessage)
         adapter.addData(itemTypeEntity)
         scrollToBottom()
      }
   }

   /**
    * An emoticon event only rebinds every row; no data changes here.
    */
   @Subscribe(threadMode = ThreadMode.MAIN)
   fun getEmoticonData(event: EmoticonEvent) {
      adapter.notifyDataSetChanged()
   }

   /**
    * Invites always become type 2 entries, appended and then scrolled into view.
    */
   @Subscribe(threadMode = ThreadMode.MAIN)
   fun getInviteData(itemPlus: InviteMessage) {
      val chatMessage = ChatMessage3();
      chatMessage.invMsg = itemPlus
      chatMessage.timeStamp = itemPlus.timeStamp
      chatMessage.type = 2
      val itemTypeEntity = createItem(itemPlus.userInfo.userId, chatMessage)
      adapter.addData(itemTypeEntity)
      scrollToBottom()
   }

   override fun showTopic(td: OnlineInfo) {
      // Shows the onlineCount from the response followed by the fixed label text.
      findViewById<TextView>(R.id.tvVisitorCount).text = "${td.onlineCount}人在线"
   }

   /**
    * Replaces the whole list, unlike the event handlers, which append. Entries with a comment are
    * keyed to the comment author, and the rest to the invite sender.
    */
   override fun getSquareImHistory(td: GetSquareImHistoryResponse) {
      val list = arrayListOf<ItemTypeEntity>()
      td.infos.forEach {
         if (it.comMsg != null) {
            list.add(createItem(it.comMsg.userInfo.userId, it))
         } else {
            list.add(createItem(it.invMsg.userInfo.userId, it))
         }
      }
      adapter.setList(list)
      scrollToBottom()
   }

   // item type 2 for the current user's own messages, 1 for everyone else's
   fun createItem(uid: Long, data: ChatMessage3): ItemTypeEntity {
      val itemTypeEntity = if (uid == currentUserId) {
         ItemTypeEntity(2)
      } else {
         ItemTypeEntity(1)
      }
      itemTypeEntity.entity = data
      return itemTypeEntity
   }

   /**
    * Scrolls to the last index; for example, 10 items scroll to position 9. An empty list is
    * skipped, since position -1 is invalid.
    */
   fun scrollToBottom() {
      val itemCount = adapter.getItemCount()
      if (itemCount > 0) {
         findViewById<RecyclerView>(R.id.vChatRecycle).scrollToPosition(itemCount - 1)
      }
   }

   override fun onDestroy() {
      super.onDestroy()
      if (countDownTimer != null) {
         countDownTimer!!.cancel()
      }
      SoftInputObserver.instance.unregister(this)
      CoreUtils.unregister(this)
   }

   /**
    * A single SendCountDownTimer (3000 ms total, 1000 ms ticks) is created on the first send and
    * restarted on each later one. Clearing the field then recolors the button gray through
    * updateSendButton.
    */
   override fun sendSquareMessage(d: MessageData) {
      if (countDownTimer != null) {
         countDownTimer!!.cancel()
      }
      if (countDownTimer == null) {
         countDownTimer = SendCountDownTimer(this, 3000, 1000)
      }
      countDownTimer?.start()
      val edit: EditText = findViewById(R.id.vSquareLayoutEdit)
      KeyboardUtils.showSoftInput(edit)
      findViewById<EditText>(R.id.vSquareLayoutEdit).text = Editable.Factory.getInstance().newEditable("")
      updateSendButton(findViewById<EditText>(R.id.vSquareLayoutEdit)?.text.toString())
   }

   /**
    * Starts the game only when both roomInfo and its gameInfo are present; otherwise the response
    * is ignored.
    */
   override fun showVerified(ld: RoomInfoResponse2, vBean: UserVerifiedInfoBean) {
      ld.roomInfo?.let {
         it.gameInfo?.let { gameInfo ->
            LaunchGameUtil.startGame(
               this@RoomMarsSquareActivity, gameInfo,
               vBean, 1, it.roomId
            )
         }
      }
   }
}
