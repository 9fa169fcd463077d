/*
 * Shows three push switches: top recommendation, float ball and personalised recommendation. Their
 * start values come from a PushSettingInfo passed as the "user_push_data" extra. If that read
 * fails, doPresenterInit starts InitDataCoroutine to fetch a Setting, which arrives in showShop. A
 * switch click sends its type code and state to the presenter's updateState. The presenter replies
 * through updateShop, which records the value and sets hasChanged, and through showShops, which
 * sets the switch. When the screen is left by system back or the title bar's left icon, changed
 * settings are posted in a CallbackHolder.
 */
package com.sd.modules.user.ui.contentpush

import android.view.View
import app.core.CoreUtils
import app.proto.EmptyRequest
import app.shop.list.ContentPushPresenter
import app.shop.list.InitDataCoroutine
import kotlinx.coroutines.launch
import app.shop.list.ShopListView
import com.sd.modules.common.base.BaseMvpActivity
import com.sd.modules.user.R
import app.user.room.callback.CallbackHolder
import com.sd.modules.user.ui.messagepush.entity.PushSettingInfo
import kotlinx.android.synthetic.main.user_activity_me_content_push.*
import app.proto.Setting

/**
 * 消息推送
 */
class ContentPushActivity : BaseMvpActivity<ShopListView, ContentPushPresenter>(), ShopListView, View.OnClickListener {

    //推送更新
    private var hasChanged = false
    /**
     * Current values of the three settings; setView, showShop and updateShop write them, and they
     * are posted on exit.
     */
    private var pushSettings = PushSettingInfo()
    /**
     * Set by setView when the extra cannot be read as a PushSettingInfo.
     */
    private var loadFailed = false

    override fun getContentViewId(): Int {
        return R.layout.user_activity_me_content_push
    }

    override fun createPresenter(): ContentPushPresenter {
        return ContentPushPresenter()
    }

    override fun doPresenterInit() {
        super.doPresenterInit()
        // Settings are fetched only when the intent did not supply them, which depends on setView
        // having run before this.
        if (loadFailed) {
            (mPresenter as ContentPushPresenter?)?.let { presenter ->
                presenter.mainScope.launch { InitDataCoroutine(presenter, EmptyRequest())() }
            }
        }
    }

    override fun setView() {
        try {
            pushSettings =
                intent.getSerializableExtra("user_push_data") as PushSettingInfo
            vHomeMePageTopRecommendSwitchBtn.isChecked = pushSettings.topRecommend
            vHomeMeFloatBallSwitchBtn.isChecked = pushSettings.floatBall
            vHomeMeIndividuationRecommendSwitchBtn.isChecked = pushSettings.individuationRecommend
            loadFailed = false
        } catch (e:Exception){
            loadFailed = true
        }
    }

    override fun showShops(type: Int, checked: Boolean, tips: String) {
        // Codes 11, 12 and 13 map to the three switches, the same as in onClick and updateShop;
        // other codes are ignored.
        when (type) {
            11 -> {
                vHomeMePageTopRecommendSwitchBtn.isChecked = checked
            }
            12 -> {
                vHomeMeFloatBallSwitchBtn.isChecked = checked
            }
            13 -> {
                vHomeMeIndividuationRecommendSwitchBtn.isChecked = checked
            }
        }
    }

    override fun setListener() {
        vHomeMePageTopRecommendSwitchBtn.setOnClickListener(this)
        vHomeMeFloatBallSwitchBtn.setOnClickListener(this)
        vHomeMeIndividuationRecommendSwitchBtn.setOnClickListener(this)
    }

    override fun findView() {
    }

    override fun updateShop(type: Int, checked: Boolean) {
        // hasChanged is set for any reply, even one with an unknown code.
        hasChanged = true
        when (type) {
            11 -> {
                pushSettings.topRecommend = checked
            }
            12 -> {
                pushSettings.floatBall = checked
            }
            13 -> {
                pushSettings.individuationRecommend = checked
            }
        }
    }

    override fun onBackPressedSupport() {
        // Listeners get the whole PushSettingInfo, and only when at least one reply came in.
        if (hasChanged) {
            CoreUtils.post(CallbackHolder(pushSettings))
        }
        super.onBackPressedSupport()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // The title bar's back icon posts changes and closes just like system back.
            vHomeMeMessagePush.leftImageView.id -> {
                if (hasChanged) {
                    CoreUtils.post(CallbackHolder(pushSettings))
                }
                // Calling super skips this class's onBackPressedSupport, so the settings are
                // posted only once.
                super.onBackPressedSupport()
            }
            vHomeMePageTopRecommendSwitchBtn.id -> {
                (mPresenter as ContentPushPresenter?)?.updateState(
                    11,
                    vHomeMePageTopRecommendSwitchBtn.isChecked
                )
            }
            vHomeMeFloatBallSwitchBtn.id -> {
                (mPresenter as ContentPushPresenter?)?.updateState(
                    12,
                    vHomeMeFloatBallSwitchBtn.isChecked
                )
            }
            vHomeMeIndividuationRecommendSwitchBtn.id -> {
                (mPresenter as ContentPushPresenter?)?.updateState(
                    13,
                    vHomeMeIndividuationRecommendSwitchBtn.isChecked
                )
            }
        }
    }

    override fun showShop(obj: Setting?) {
        // Setting uses 1 for enabled, and any other value turns the switch off; obj!! throws if no
        // Setting was delivered.
        pushSettings.topRecommend = obj!!.topPushGameEnable == 1
        pushSettings.floatBall = obj!!.notifyFloatingWindowEnable == 1
        pushSettings.individuationRecommend = obj!!.personalRecommendEnable == 1
        vHomeMePageTopRecommendSwitchBtn.isChecked = pushSettings.topRecommend
        vHomeMeFloatBallSwitchBtn.isChecked = pushSettings.floatBall
        vHomeMeIndividuationRecommendSwitchBtn.isChecked = pushSettings.individuationRecommend
    }

}
