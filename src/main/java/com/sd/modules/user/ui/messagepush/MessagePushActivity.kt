/*
 * Shows a screen of notification switches, filled from a PushSettingInfo passed in the intent
 * under "user_push_data" and from a stored red-dot preference. Tapping a push switch calls the
 * presenter's updateState with a type number. onSeatChanged and onRoomJoined take the same
 * numbers: the first writes pushSettings, the second moves a switch. If the intent data cannot be
 * read, doPresenterInit starts InitDataCoroutine to load the settings, and onMessage fills them
 * in. On leaving, changed settings are posted as a CallbackHolder, and onDestroy posts an event if
 * the red-dot choice changed.
 */
package com.sd.modules.user.ui.messagepush

import com.alibaba.android.arouter.facade.annotation.Route

import android.view.View
import com.sd.modules.common.base.BaseMvpActivity
import com.sd.modules.user.R
import app.user.room.callback.CallbackHolder
import com.sd.modules.user.ui.messagepush.entity.PushSettingInfo
import com.sd.service.api.home.event.RefreshUserEvent
import com.sd.service.api.home.event.ShowRedPointEvent
import app.storage.MmkvStore
import app.core.CoreUtils
import app.messagepush.InitDataCoroutine
import app.messagepush.MessagePushPresenter
import app.messagepush.RoomCallback
import app.proto.Setting
import app.proto.EmptyRequest
import kotlinx.android.synthetic.main.user_activity_me_message_push.*
import kotlinx.coroutines.launch

@Route(path = "/user/setting/push")
class MessagePushActivity : BaseMvpActivity<RoomCallback, MessagePushPresenter>(), RoomCallback, View.OnClickListener {

    /**
     * Only onSeatChanged sets this, so settings filled in by onMessage alone are not posted when
     * the screen is left.
     */
    private var settingsChanged = false
    // Set when the settings could not be shown from the intent and must be requested
    private var loadFailed = false
    /**
     * The red-dot value read when the screen opened; onDestroy compares the final value against
     * it.
     */
    private var savedRedShow = false
    /**
     * The current red-dot value, flipped on each tap of its switch.
     */
    private var redShowEnabled = false

    /**
     * Replaced by the intent's object in setView; if the cast fails it keeps this default until
     * onMessage fills it.
     */
    private var pushSettings = PushSettingInfo()

    override fun getContentViewId(): Int = R.layout.user_activity_me_message_push

    override fun createPresenter(): MessagePushPresenter = MessagePushPresenter()

    override fun setView() {
        try {
            // A missing extra or an object of another type makes this cast throw, and the catch
            // turns that into loadFailed.
            pushSettings = intent.getSerializableExtra("user_push_data") as PushSettingInfo

            vHomeMeReplyMeSwitchBtn.isChecked = pushSettings.replyMe
            vHomeMePraiseMeSwitchBtn.isChecked = pushSettings.praiseMe
            vHomeMeAttentionMeSwitchBtn.isChecked = pushSettings.attentionMe
            vHomeMeSendMessageMeSwitchBtn.isChecked = pushSettings.sendMessageMe
            vHomeMeOfficialMessageSwitchBtn.isChecked = pushSettings.officialMessage
            vHomeSystemMessageSwitchBtn.isChecked = pushSettings.systemMessage
            vHomeStoneFullSwitchBtn.isChecked = pushSettings.stoneFull
            vHomeStoneBeStealSwitchBtn.isChecked = pushSettings.stoneBeSteal
        } catch (e: Exception) {
            loadFailed = true
            // Returning here skips the red-dot read, so savedRedShow and redShowEnabled both stay
            // false.
            return
        }
        try {
            // Defaults to true when the key has never been stored.
            savedRedShow = MmkvStore.INSTANCE.getBoolean("show_me_read", true)
            redShowEnabled = savedRedShow
            vMeRedShowSwitchBtn.isChecked = savedRedShow
            loadFailed = false
        } catch (e: Exception) {
            loadFailed = true
        }
    }

    override fun findView() {
    }

    override fun setListener() {
        vHomeMeMessagePush.leftImageView.setOnClickListener(this)
        vHomeMeReplyMeSwitchBtn.setOnClickListener(this)
        vHomeMePraiseMeSwitchBtn.setOnClickListener(this)
        vHomeMeAttentionMeSwitchBtn.setOnClickListener(this)
        vHomeMeSendMessageMeSwitchBtn.setOnClickListener(this)
        vHomeMeOfficialMessageSwitchBtn.setOnClickListener(this)
        vHomeSystemMessageSwitchBtn.setOnClickListener(this)
        vHomeStoneFullSwitchBtn.setOnClickListener(this)
        vHomeStoneBeStealSwitchBtn.setOnClickListener(this)
        vMeRedShowSwitchBtn.setOnClickListener(this)
    }

    /**
     * Types 6 and 7 have no branch, and any unmatched type still sets settingsChanged without
     * changing a field. For example, type 9 with false clears stoneFull and marks the settings for
     * posting.
     */
    override fun onSeatChanged(type: Int, enabled: Boolean) {
        settingsChanged = true
        when (type) {
            1 -> pushSettings.replyMe = enabled
            2 -> pushSettings.praiseMe = enabled
            3 -> pushSettings.attentionMe = enabled
            4 -> pushSettings.sendMessageMe = enabled
            5 -> pushSettings.officialMessage = enabled
            8 -> pushSettings.systemMessage = enabled
            9 -> pushSettings.stoneFull = enabled
            10 -> pushSettings.stoneBeSteal = enabled
        }
    }

    /**
     * A field counts as enabled only when it equals 1; any other value turns the switch off. This
     * updates both the switches and pushSettings.
     */
    override fun onMessage(`object`: Setting) {
        vHomeMeReplyMeSwitchBtn.isChecked = `object`.notifyReplayEnable == 1
        vHomeMePraiseMeSwitchBtn.isChecked = `object`.notifyLikeEnable == 1
        vHomeMeAttentionMeSwitchBtn.isChecked = `object`.notifyFollowedEnable == 1
        vHomeMeSendMessageMeSwitchBtn.isChecked = `object`.notifyPrivateMsgEnable == 1
        vHomeMeOfficialMessageSwitchBtn.isChecked = `object`.notifyOfficialEnable == 1
        vHomeSystemMessageSwitchBtn.isChecked = `object`.notifySystemEnable == 1
        vHomeStoneFullSwitchBtn.isChecked = `object`.notifyMineFullEnable == 1
        vHomeStoneBeStealSwitchBtn.isChecked = `object`.notifyMineBeStealEnable == 1
        pushSettings.replyMe = `object`.notifyReplayEnable == 1
        pushSettings.praiseMe = `object`.notifyLikeEnable == 1
        pushSettings.attentionMe = `object`.notifyFollowedEnable == 1
        pushSettings.sendMessageMe = `object`.notifyPrivateMsgEnable == 1
        pushSettings.officialMessage = `object`.notifyOfficialEnable == 1
        pushSettings.systemMessage = `object`.notifySystemEnable == 1
        pushSettings.stoneFull = `object`.notifyMineFullEnable == 1
        pushSettings.stoneBeSteal = `object`.notifyMineBeStealEnable == 1
    }

    /**
     * Posts pushSettings only if onSeatChanged ran at least once, so an unchanged screen sends
     * nothing.
     */
    override fun onBackPressedSupport() {
        if (settingsChanged) {
            CoreUtils.post(CallbackHolder(pushSettings))
        }
        super.onBackPressedSupport()
    }

    /**
     * Moves only the switch; pushSettings is not touched here.
     */
    override fun onRoomJoined(type: Int, enabled: Boolean, text: String?) {
        when (type) {
            1 -> vHomeMeReplyMeSwitchBtn.isChecked = enabled
            2 -> vHomeMePraiseMeSwitchBtn.isChecked = enabled
            3 -> vHomeMeAttentionMeSwitchBtn.isChecked = enabled
            4 -> vHomeMeSendMessageMeSwitchBtn.isChecked = enabled
            5 -> vHomeMeOfficialMessageSwitchBtn.isChecked = enabled
            8 -> vHomeSystemMessageSwitchBtn.isChecked = enabled
            9 -> vHomeStoneFullSwitchBtn.isChecked = enabled
            10 -> vHomeStoneBeStealSwitchBtn.isChecked = enabled
        }
    }

    override fun onClick(v: View?) {
        val id = v?.id
        when (id) {
            // The toolbar's back arrow repeats onBackPressedSupport's posting and then calls the
            // superclass directly, so the override is not run a second time.
            vHomeMeMessagePush.leftImageView.id -> {
                if (settingsChanged) {
                    CoreUtils.post(CallbackHolder(pushSettings))
                }
                super.onBackPressedSupport()
            }
            // Each push switch sends its type number and its checked state as read when the click
            // is handled.
            vHomeMeReplyMeSwitchBtn.id -> {
                (mPresenter as MessagePushPresenter?)?.updateState(1, vHomeMeReplyMeSwitchBtn.isChecked)
            }
            vHomeMePraiseMeSwitchBtn.id -> {
                (mPresenter as MessagePushPresenter?)?.updateState(2, vHomeMePraiseMeSwitchBtn.isChecked)
            }
            vHomeMeAttentionMeSwitchBtn.id -> {
                (mPresenter as MessagePushPresenter?)?.updateState(3, vHomeMeAttentionMeSwitchBtn.isChecked)
            }
            vHomeMeSendMessageMeSwitchBtn.id -> {
                (mPresenter as MessagePushPresenter?)?.updateState(4, vHomeMeSendMessageMeSwitchBtn.isChecked)
            }
            vHomeMeOfficialMessageSwitchBtn.id -> {
                (mPresenter as MessagePushPresenter?)?.updateState(5, vHomeMeOfficialMessageSwitchBtn.isChecked)
            }
            vHomeSystemMessageSwitchBtn.id -> {
                (mPresenter as MessagePushPresenter?)?.updateState(8, vHomeSystemMessageSwitchBtn.isChecked)
            }
            vHomeStoneFullSwitchBtn.id -> {
                (mPresenter as MessagePushPresenter?)?.updateState(9, vHomeStoneFullSwitchBtn.isChecked)
            }
            vHomeStoneBeStealSwitchBtn.id -> {
                (mPresenter as MessagePushPresenter?)?.updateState(10, vHomeStoneBeStealSwitchBtn.isChecked)
            }
            // The red-dot switch does not go through the presenter. Its value is flipped locally
            // and written to the store on every tap.
            R.id.vMeRedShowSwitchBtn -> {
                redShowEnabled = !redShowEnabled
                vMeRedShowSwitchBtn.isChecked = redShowEnabled
                MmkvStore.INSTANCE.putBoolean("show_me_read", redShowEnabled)
            }
        }
    }

    override fun onDestroy() {
        // Events fire only for a net change. Saved true and tapped twice ends back at true and
        // posts nothing. Saved true and turned off posts ShowRedPointEvent(false). Saved false and
        // turned on posts RefreshUserEvent.
        if (redShowEnabled != savedRedShow) {
            if (redShowEnabled) {
                CoreUtils.post(RefreshUserEvent())
            } else {
                CoreUtils.post(ShowRedPointEvent(false))
            }
        }
        super.onDestroy()
    }

    override fun doPresenterInit() {
        super.doPresenterInit()
        // loadFailed is true here only if setView could not read the intent data or the stored
        // preference.
        if (loadFailed) {
            // With no presenter, no request is made and the switches keep their layout state.
            val presenter = mPresenter as MessagePushPresenter?
            if (presenter != null) {
                val request = EmptyRequest()
                // The settings were not passed in, so ask the server for them
                presenter.mainScope.launch {
                    // Runs in the presenter's mainScope.
                    InitDataCoroutine(presenter, request).run()
                }
            }
        }
    }
}
