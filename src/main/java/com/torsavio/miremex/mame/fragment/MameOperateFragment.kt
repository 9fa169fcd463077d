/*
 * Builds the in-game operation menu that sits over the emulator. It shows or hides its buttons by
 * the game's simulator type and online flag, opens dialogs and activities from them, and briefly
 * shows a banner for incoming chat and invite messages. The VIP and trial flags come from the
 * arguments set in getInstance and read in onAttach. The presenter can overwrite isVip through
 * fetchVipInfo. setView registers the fragment with CoreUtils and loads jumpGameModel, which the
 * button rules read. The greenrobot EventBus subscribers run on the main thread until onDestroy
 * unregisters them.
 */
package com.torsavio.miremex.mame.fragment

import app.service.ServiceLocator
import app.util.AppUtils
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.BounceInterpolator
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.torsavio.miremex.mame.EmulatorConfig
import com.torsavio.miremex.mame.R
import com.torsavio.miremex.mame.dialog.SettingDialog
import com.torsavio.miremex.mame.dialog.SpeedDialog
import com.torsavio.miremex.mame.dialog.UpdateDialog
import com.torsavio.miremex.mame.dialog.VipDialog
import com.torsavio.miremex.mame.dialog.event.OnSeatEvent
import com.torsavio.miremex.mame.dialog.event.OperateEvent
import com.torsavio.miremex.mame.dialog.event.PushTokenEvent
import com.torsavio.miremex.mame.dialog.event.RedPointEvent
import com.torsavio.miremex.mame.dialog.event.ShowOnKeyEvent
import com.torsavio.miremex.mame.dialog.event.ShowOrHideNoPlayerEvent
import com.torsavio.miremex.mame.emulator.EmulatorManager
import com.torsavio.miremex.mame.helpers.RomsManager
import com.torsavio.miremex.mame.ui.archivefile.ArchiveFileActivity
import com.torsavio.miremex.mame.ui.finger.FingerActivity
import com.torsavio.miremex.mame.ui.select.SelectActivity
import com.torsavio.miremex.mame.utils.CheatUtils
import com.torsavio.miremex.mame.utils.SaveFileTask
import com.sd.modules.common.base.BaseMvpFragment
import com.sd.service.api.game.event.UpdateGameDetailEvent
import com.dalvenix.core.app.BaseApp

import org.greenrobot.eventbus.ThreadMode

import app.proto.MemberInfo
import app.proto.MsgResponse
import app.proto.RoomInvite

import app.core.CoreUtils
import app.core.CoreValue
import app.util.ConfigStore
import app.game.load.record.GameRecord
import app.report2.ReportService2
import app.common.util.PrefsHelper2

import org.greenrobot.eventbus.Subscribe
import com.alibaba.android.arouter.launcher.ARouter

class MameOperateFragment : BaseMvpFragment<OperateView, OperatePresenter>(), OperateView {
    /**
     * Set only from the arguments in onAttach. vipIntercept passes channelHasTryOut && !hasTryOut
     * to the VIP dialog, so true and false give true, and any other pair gives false.
     */
    private var channelHasTryOut = false
    private var hasTryOut = false
    /**
     * Starts as the isVip argument and is replaced each time the presenter calls fetchVipInfo
     * back. It gates the speed button and is handed to ArchiveFileActivity.
     */
    private var isVip = false
    /**
     * Assigned in setView. hideButton, initGuile, the click listeners and showOneKey all read it,
     * so reading it before setView has run throws.
     */
    private lateinit var jumpGameModel: GameRecord
    /**
     * The only message code the handler acts on. It is also the code that is cancelled before a
     * new fade is scheduled.
     */
    private var MESSAGE_GET = 10000
    /**
     * Handles only MESSAGE_GET: it fades vImgInvite from alpha 1 to 0 over 500 ms. It returns
     * false, so the message is still passed on as unhandled. A message that arrives after the view
     * is destroyed is ignored.
     */
    private var mHandlers = Handler { msg ->
        if (msg.what == MESSAGE_GET && view != null) {
            //清除事件
            ObjectAnimator.ofFloat(requireView().findViewById(R.id.vImgInvite), "alpha", 1f, 0f).setDuration(500)
                    .start()
        }
        false
    }
    /**
     * setAnimatorSet checks only for MESSAGE_TYPE_INVITE, so any other value, MESSAGE_TYPE_CHAT
     * included, takes the chat branch.
     */
    private var MESSAGE_TYPE_INVITE = 1
    private var MESSAGE_TYPE_CHAT = 2

    /**
     * vImgFinger is first set by whether a cheat file exists for the game, and the type cases
     * below may then override it. The cases set hide, save, speed and finger. For a type that
     * matches no case, the finger choice stands and the other buttons keep their current
     * visibility.
     */
    private fun hideButton() {
        // The || short-circuits, so CheatUtils.checkAndUnZipFile runs only when RomsManager finds
        // no cheat file.
        if (RomsManager.hasCheatFile(EmulatorConfig.sJumpGameModel.extra) ||
                CheatUtils.checkAndUnZipFile(EmulatorConfig.getJumpGameModel().extra + ".xml")
        ) {
            requireView().findViewById<ImageView>(R.id.vImgFinger).visibility = View.VISIBLE
        } else {
            requireView().findViewById<ImageView>(R.id.vImgFinger).visibility = View.GONE
        }
        when {
            // The cases are tested in order and the first true flag wins. A type2 game always
            // loses speed and cheats.
            jumpGameModel.isSimulatorType2 -> {
                requireView().findViewById<ImageView>(R.id.vImgHide).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.vImgSave).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.vImgSpeed).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.vImgFinger).visibility = View.GONE
            }
            jumpGameModel.isSimulatorType3Or4 -> {
                requireView().findViewById<ImageView>(R.id.vImgHide).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.vImgSave).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.vImgSpeed).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.vImgFinger).visibility = View.VISIBLE
            }
            // A type1 game shows all four buttons offline and hides all four online.
            jumpGameModel.isSimulatorType1 -> {
                requireView().findViewById<ImageView>(R.id.vImgHide).visibility =
                        if (jumpGameModel.isOnline) View.GONE else View.VISIBLE
                requireView().findViewById<ImageView>(R.id.vImgSave).visibility =
                        if (jumpGameModel.isOnline) View.GONE else View.VISIBLE
                requireView().findViewById<ImageView>(R.id.vImgSpeed).visibility =
                        if (jumpGameModel.isOnline) View.GONE else View.VISIBLE
                requireView().findViewById<ImageView>(R.id.vImgFinger).visibility =
                        if (jumpGameModel.isOnline) View.GONE else View.VISIBLE
            }
            else -> {
            }
        }
    }

    /**
     * Runs a one-time guide in two steps. The guide runs only while "is_first_guile" is true,
     * which is the default. Even then, online games with reserved <= 1 skip it.
     */
    private fun initGuile() {
        if (ConfigStore.getInstance(context).getBoolean("is_first_guile", true))
            if (jumpGameModel.reserved <= 1 && jumpGameModel.isOnline)
                return
            else {
                val guileContainer = requireView().findViewById<Group>(R.id.menu_guile_container)
                val guileMark = requireView().findViewById<View>(R.id.menu_guile_mark)
                val guileBtn = requireView().findViewById<ImageView>(R.id.menu_guile_btn)
                guileContainer.visibility = View.VISIBLE
                guileBtn.setImageResource(R.drawable.mame_guile_btn_1)
                guileContainer.setOnClickListener {

                }
                guileBtn.setOnClickListener {
                    // On the first tap the tag is null, so the button only moves, changes image
                    // and is tagged. The second tap finds the tag and ends the guide.
                    if (guileBtn.tag != null) {
                        // Persisting false makes initGuile do nothing on later entries.
                        ConfigStore.getInstance(BaseApp.getContext()).putBoolean("is_first_guile", false)
                        guileContainer.visibility = View.GONE
                        guileBtn.setImageResource(0)
                        (view as ViewGroup?)?.apply {
                            removeView(guileBtn)
                            removeView(guileMark)
                            removeView(guileContainer)
                        }
                    }
                    (guileBtn.layoutParams as ConstraintLayout.LayoutParams).endToEnd = R.id.mame_menu_start
                    (guileBtn.layoutParams as ConstraintLayout.LayoutParams).startToStart = R.id.mame_menu_start
                    // Reassigning the same params object makes the view lay out again, so the
                    // changed constraints take effect.
                    guileBtn.layoutParams = guileBtn.layoutParams
                    guileBtn.setImageResource(R.drawable.mame_guile_btn_2)
                    guileBtn.tag = true
                }
            }

    }

    /**
     * An invite shows only the inviter name inside a fixed sentence. A chat shows the sender in
     * grey, then the message. Both parts are HTML-escaped, so text a user sends cannot add markup,
     * and a null reverse is shown as "null".
     */
    private fun setAnimatorSet(content: String, isInvite: Int, reverse: String? = null) {
        if (isInvite == MESSAGE_TYPE_INVITE) {
            requireView().findViewById<TextView>(R.id.vImgInvite).text = "收到来自 $content 的邀请"
        } else {
            requireView().findViewById<TextView>(R.id.vImgInvite).text =
                    Html.fromHtml("<font color=\"#999999\">${TextUtils.htmlEncode(reverse.toString())}</font>: ${TextUtils.htmlEncode(content)}")
        }
        // The translationX starts at minus the banner's own width and ends at minus the vImgChat
        // width. Both widths are read now, so before the first layout they are 0 and the banner
        // does not slide. The set is started once configured, and onAnimationEnd then schedules the
        // fade-out.
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(
                        requireView().findViewById<TextView>(R.id.vImgInvite),
                        "translationX",
                        -requireView().findViewById<TextView>(R.id.vImgInvite).width.toFloat(),
                        -requireView().findViewById<ImageView>(R.id.vImgChat).width.toFloat()
                )
                        .setDuration(2000),
                ObjectAnimator.ofFloat(requireView().findViewById<TextView>(R.id.vImgInvite), "alpha", 0f, 1f)
                        .setDuration(2000)
        )
        // The set's interpolator is given to both children, so the slide and the fade-in both
        // bounce.
        animatorSet.interpolator = BounceInterpolator()
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Dropping a pending fade means a new message restarts the wait. For example, if a
                // second banner ends 1 s after the first, the fade comes 2 s after the second, not
                // 1 s after it.
                if (mHandlers.hasMessages(MESSAGE_GET))
                    mHandlers.removeMessages(MESSAGE_GET)
                // The slide takes 2000 ms, and the banner then stays fully shown for 2000 ms
                // before the 500 ms fade.
                mHandlers.sendEmptyMessageDelayed(MESSAGE_GET, 2000)
            }
        })
        animatorSet.start()
    }

    override fun getContentViewId() = R.layout.mame_fragment_operate_view

    /**
     * Registers first so the subscribers below reach this instance, then loads jumpGameModel
     * before initGuile and hideButton read it. Type 3/4 games never see the guide.
     */
    override fun setView() {
        CoreUtils.register(this)
        jumpGameModel = EmulatorConfig.getJumpGameModel()
        if (!jumpGameModel.isSimulatorType3Or4)
            initGuile()
        // The "更换" entry appears only in debug or test builds, and only for an offline type1 game.
        if (CoreValue.isDebugOrTest() && EmulatorConfig.getJumpGameModel().isSimulatorType1 && !EmulatorConfig.getJumpGameModel().isOnline)
            requireView().findViewById<TextView>(R.id.tvChooseSetting).visibility = View.VISIBLE
        // The answer comes back through fetchVipInfo. Until then isVip holds the argument value.
        mPresenter?.fetchVipInfo()
        // setListener writes the same two flags as true as well.
        PrefsHelper2.putBoolean2("isSpeedUpOpen", true)
        PrefsHelper2.putBoolean2("isArchivesOpen", true)

        hideButton()
    }

    /**
     * The latest answer replaces the value passed in the arguments.
     */
    override fun fetchVipInfo(result: MemberInfo) {
        isVip = result.isVip || result.isSvip//是vip或者是超级vip
    }

    override fun createPresenter() = OperatePresenter()

    /**
     * Most buttons return early when EmulatorConfig.checkNotLogin() is true, before doing anything
     * else.
     */
    override fun setListener() {
        //设置键
        requireView().findViewById<ImageView>(R.id.vImgSetting).setOnClickListener {
            ServiceLocator.getService(ReportService2::class.java).reportEvent("v030_MameSimulator_Setting_click")
            activity?.apply {
                SaveFileTask.cutGamePicture()
                SettingDialog.Builder.buildByParams(this, requireView(), jumpGameModel.gameId, jumpGameModel.isOnline)
            }
        }
        //更换
        requireView().findViewById<TextView>(R.id.tvChooseSetting).setOnClickListener {
            // The emulator is paused before the dialog shows. In this class, only the refresh
            // subscriber resumes it.
            EmulatorManager.pause()
            UpdateDialog().show(requireActivity().supportFragmentManager, "")
        }

        //聊天
        requireView().findViewById<ImageView>(R.id.vImgChat).setOnClickListener {
            CoreUtils.post(OperateEvent(OperateEvent.KeyEvent.KEY_CHAT))
        }
        //一键连发
        requireView().findViewById<ImageView>(R.id.vImgOneKey).setOnClickListener {
            if (EmulatorConfig.checkNotLogin())
                return@setOnClickListener
            // greenChannel makes ARouter skip its interceptors for this route.
            ARouter.getInstance().build("/mame/onekey").apply {
                greenChannel()
            }.navigation()
        }
        //选关
        requireView().findViewById<ImageView>(R.id.vImgSelect).setOnClickListener {
            // The online check comes before the login check, so an online player gets the toast
            // even when not logged in.
            if (jumpGameModel.isOnline) {
                AppUtils.showToast("联机模式下不可使用该功能")
                return@setOnClickListener
            }

            if (EmulatorConfig.checkNotLogin())
                return@setOnClickListener
            context?.apply {
                startActivity(Intent(context, SelectActivity::class.java))
            }
        }
        requireView().findViewById<TextView>(R.id.vMenuOnSeatBtn).setOnClickListener {
            CoreUtils.post(OnSeatEvent())
        }
        //存档
        requireView().findViewById<ImageView>(R.id.vImgSave).setOnClickListener {
            if (EmulatorConfig.checkNotLogin())
                return@setOnClickListener

            context?.apply {
                // The VIP flag is copied into the intent at launch. A later change to isVip does
                // not reach an activity that is already open.
                startActivity(Intent(context, ArchiveFileActivity::class.java).putExtra("isVip", isVip))
            }
        }
        //加速器
        requireView().findViewById<ImageView>(R.id.vImgSpeed).setOnClickListener {
            if (EmulatorConfig.checkNotLogin())
                return@setOnClickListener
            // The login check runs first, so a user who is not logged in never sees the VIP dialog
            // from this button.
            if (vipIntercept("取消"))
                return@setOnClickListener
            SpeedDialog().show(requireActivity().supportFragmentManager, "SpeedDialog")
        }
        //秘籍
        requireView().findViewById<ImageView>(R.id.vImgFinger).setOnClickListener {
            if (EmulatorConfig.checkNotLogin())
                return@setOnClickListener
            activity?.let {
                startActivity(
                        Intent(
                                it,
                                FingerActivity::class.java
                        )
                )
            }
        }
        //隐藏
        requireView().findViewById<ImageView>(R.id.vImgHide).setOnClickListener {
            // Hides six menu buttons and leaves only vImgShow to bring them back. vImgOneKey and
            // vMenuOnSeatBtn are left as they are.
            requireView().findViewById<ImageView>(R.id.vImgChat).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.vImgSelect).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.vImgHide).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.vImgSave).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.vImgSpeed).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.vImgFinger).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.vImgShow).visibility = View.VISIBLE
        }
        //显示
        requireView().findViewById<ImageView>(R.id.vImgShow).setOnClickListener {
            // All six are made visible, then hideButton reapplies the type rules. An online type1
            // game, for example, ends with chat and select shown but hide, save, speed and finger
            // hidden again.
            requireView().findViewById<ImageView>(R.id.vImgChat).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.vImgSelect).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.vImgHide).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.vImgSave).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.vImgSpeed).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.vImgFinger).visibility = View.VISIBLE
            hideButton()
            requireView().findViewById<ImageView>(R.id.vImgShow).visibility = View.GONE
        }
        PrefsHelper2.putBoolean2("isSpeedUpOpen", true)
        PrefsHelper2.putBoolean2("isArchivesOpen", true)
    }

    /**
     * Returns true, and shows the VIP dialog if an activity is attached, only when the user is
     * logged in and not VIP. Otherwise it returns false and the caller goes on. str is passed to
     * the dialog unchanged.
     */
    private fun vipIntercept(str: String? = null): Boolean {
        if (!isVip && EmulatorConfig.isIsLogin()) {
            activity?.apply {
                VipDialog.Builder.buildByParams(this, channelHasTryOut && !hasTryOut, str)
            }
            return true
        }
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The keys must match the ones onAttach reads. A fragment made without these arguments
         * keeps all three flags false.
         */
        fun getInstance(channelHasTryOut: Boolean, isVip: Boolean, hasTryOut: Boolean): MameOperateFragment {
            val fragment = MameOperateFragment()
            val bundle = Bundle()
            bundle.putBoolean("channelHasTryOut", channelHasTryOut)
            bundle.putBoolean("isVip", isVip)
            bundle.putBoolean("hasTryOut", hasTryOut)
            fragment.arguments = bundle
            return fragment
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: UpdateGameDetailEvent) {
        // The event's contents are not read. Any UpdateGameDetailEvent resumes the emulator,
        // including after the pause from tvChooseSetting.
        EmulatorManager.resume()
    }

    /**
     * The one-key button follows isSetOneKey. In debug or test builds it also shows a checkbox
     * that switches video recording. Each event sets a fresh checked listener, which replaces the
     * previous one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showOneKey(event: ShowOnKeyEvent) {
        requireView().findViewById<ImageView>(R.id.vImgOneKey).visibility =
                if (event.isSetOneKey) View.VISIBLE else View.GONE
        if (event.isSetOneKey && CoreValue.isDebugOrTest()) {
            requireView().findViewById<CheckBox>(R.id.vEnableRecordVideo).visibility = View.VISIBLE
            requireView().findViewById<CheckBox>(R.id.vEnableRecordVideo)
                    .setOnCheckedChangeListener { buttonView, isChecked ->
                        EmulatorConfig.setOpenRecordVideo(isChecked)
                        // The input view is invalidated so it redraws for the new recording
                        // setting.
                        EmulatorManager.emulatorUIManager.inputView?.invalidate()
                    }
        }
        // Stage select is shown only when the event allows it and the game is offline.
        requireView().findViewById<ImageView>(R.id.vImgSelect).visibility =
                if (event.missionSelect) (if (jumpGameModel.isOnline) View.GONE else View.VISIBLE) else View.GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showOrHideNoPlay(event: ShowOrHideNoPlayerEvent) {
        // event.vis is used directly as the visibility value, so it must be VISIBLE, INVISIBLE or
        // GONE.
        requireView().findViewById<ConstraintLayout>(R.id.vMenuNoPlayerContainer)?.visibility = event.vis
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showRedPoint(event: RedPointEvent) {
        requireView().findViewById<View>(R.id.vRedPoint).visibility =
                if (event.isShow) View.VISIBLE else View.GONE

    }

    /**
     * Arguments are read here, before setView, so the VIP dialog and archive intent start from
     * these values.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            isVip = it.getBoolean("isVip")
            channelHasTryOut = it.getBoolean("channelHasTryOut")
            hasTryOut = it.getBoolean("hasTryOut")
        }
    }

    override fun onResume() {
        super.onResume()
        // Fetched again on every resume, so a VIP change made in another screen is picked up on
        // return.
        mPresenter?.fetchVipInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        CoreUtils.unregister(this)
    }

    /**
     * event.obj is cast without a check, so its type must match the token. Tokens not listed here
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getToken(event: PushTokenEvent) {
        when (event.token) {
            100001 -> {//聊天token
                (event.obj as MsgResponse).msg.let {
                    when (it.msgType) {
                        // Only msgType 1 shows a banner. Other chat message types are dropped.
                        1 -> {
                            setAnimatorSet(it.msg.text.content, MESSAGE_TYPE_CHAT, reverse = it.userInfo.nickname)
                        }
                    }
                }
            }
            100032 -> {//房间邀请
                (event.obj as RoomInvite).apply {
                    setAnimatorSet(inviterName, MESSAGE_TYPE_INVITE)
                }
            }
            // Handled the same way as the room invite: the inviter's name is shown in the invite
            // banner.
            101020 -> {//系统游戏邀请
                (event.obj as RoomInvite).apply {
                    setAnimatorSet(inviterName, MESSAGE_TYPE_INVITE)
                }
            }
        }


    }
}
