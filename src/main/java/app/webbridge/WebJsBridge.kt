/*
 * Exposes native functions to pages loaded in a WebView: once an instance is registered on the
 * WebView, page script can call each @JavascriptInterface method by name. Getter methods fill a
 * WebViewBean envelope with code 0 and an empty msg, put the payload in data, and return it as a
 * JSON string. Action methods parse the JSON argument, then either open an ARouter path or post an
 * event through CoreUtils.post for another component to handle. The only state is a weak reference
 * to the hosting activity and one InviteHelper. WebView calls these methods on its own bridge
 * thread, not the main thread, which is why the two invite-share methods hop to the main looper.
 */
package app.webbridge

import app.service.ServiceLocator
import app.util.AppUtils
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebView

import androidx.core.os.HandlerCompat
import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.PermissionUtils
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.sd.modules.common.R
import com.sd.modules.common.base.LoginNavigationCallbackImpl
import com.sd.modules.common.base.bean.PhoneBean
import com.sd.modules.common.base.bean.UpdateLoginStatusEvent
import com.sd.modules.common.base.bean.UpdateSettingEvent
import com.sd.modules.common.base.bean.VersionBean
import com.sd.modules.common.base.bean.WebUserBean
import com.sd.modules.common.base.bean.WebViewBean
import com.sd.service.api.home.event.RefreshUserEvent
import com.sd.service.api.web.BindWechatEvent
import com.sd.service.api.web.ExchangeQRCodeEvent
import com.sd.service.api.web.GameBean
import com.sd.service.api.web.InviteCardEvent
import com.sd.service.api.web.InviteNewEvent
import com.sd.service.api.web.InviteV2Event
import com.sd.service.api.web.LoadTelnoVioDialogEvent
import com.sd.service.api.web.MedalShareEvent
import com.sd.service.api.web.NewPageEvent
import com.sd.service.api.web.RechargeTelnoVioDialogEvent
import com.sd.service.api.web.ShareSuccessEvent
import com.sd.service.api.web.TabBean
import com.sd.service.api.web.TalkingReportEvent
import com.sd.service.api.web.UpdateTitleColorEvent
import com.sd.service.api.web.UpdateWebTitleEvent
import com.dalvenix.core.app.BaseApp

import app.common.util.LoginPermissionCallback
import app.common.util.PrefsHelper2
import app.core.CoreUtils
import app.core.CoreValue
import app.util.JsonUtil
import app.proto.UserInfo
import app.share.content.InviteHelper
import app.user.UserService
import app.report2.ReportService2
import app.account.identity.IAppService
import app.service.impl.app.AppBasicMgr
import app.request.DeviceIdUtil
import app.text.StringUtils
import app.proto.ViewHideSettings
import com.blankj.utilcode.util.ActivityUtils

import java.lang.ref.WeakReference
import java.util.HashMap

/**
 * The WebView argument is accepted but never stored, and the activity is held weakly, so the
 * bridge cannot keep either alive after the page closes; methods needing the activity skip their
 * work once it has been collected.
 */
class WebJsBridge(activity: FragmentActivity, webView: WebView) {
    //这里不要去持有 WebView，容易内存泄漏
    private var activityRef: WeakReference<FragmentActivity>? = WeakReference(activity)

    /**
     * One helper is kept for the bridge's lifetime and reused by every toShareApp call.
     */
    private val shareHelper = InviteHelper()

    /**
     * 获取设备ID，统计平台标识
     */
    @JavascriptInterface
    fun getUserDeviceId(): String {
        // Same envelope shape as the other getters: code 0, empty msg, payload in data, serialized
        // with JsonUtil.
        val phoneBean = WebViewBean<PhoneBean?>()
        val bean = PhoneBean()
        val deviceId = DeviceIdUtil.getDeviceId2()
        bean.deviceId = deviceId
        phoneBean.data = bean
        phoneBean.code = 0
        phoneBean.msg = ""
        return JsonUtil.toJson(phoneBean)
    }

    @JavascriptInterface
    fun getUserPhoneModel(): String {
        val phoneBean = WebViewBean<PhoneBean?>()
        val bean = PhoneBean()
        // Manufacturer and model are joined by a colon, so manufacturer M and model X give "M:X".
        val phoneModel = Build.MANUFACTURER + ":" + Build.MODEL
        bean.phoneModel = phoneModel
        phoneBean.data = bean
        phoneBean.code = 0
        phoneBean.msg = ""
        return JsonUtil.toJson(phoneBean)
    }

    @JavascriptInterface
    fun getVersionInfo(): String {
        val responseBean = WebViewBean<VersionBean?>()
        val bean = VersionBean()
        bean.channel = DeviceIdUtil.getChannel()
        bean.client = CoreValue.getUserAgent()
        bean.version = CoreValue.versionName
        responseBean.data = bean
        responseBean.code = 0
        responseBean.msg = ""
        return JsonUtil.toJson(responseBean)
    }

    @JavascriptInterface
    fun getViewHideInfo(): String {
        val responseBean = WebViewBean<ViewHideSettings?>()
        // Requires the registered IAppService's appBasicMgr to be an AppBasicMgr, because
        // getHideInfo is read through that concrete type.
        val appBasicMgr = ServiceLocator.get(IAppService::class.java).appBasicMgr as AppBasicMgr
        responseBean.data = appBasicMgr.getHideInfo()
        responseBean.code = 0
        responseBean.msg = ""
        return JsonUtil.toJson(responseBean)
    }

    @JavascriptInterface
    fun getUser(): String {
        val userInfoBean = WebViewBean<WebUserBean?>()
        val bean = WebUserBean()
        // Token and uid are null when there is no user session; Gson omits null fields by default,
        // so a logged-out page gets a data object without these keys.
        bean.token = ServiceLocator.get(UserService::class.java).userSession?.token
        bean.userId = ServiceLocator.get(UserService::class.java).userSession?.uid
        bean.userName = PrefsHelper2.getString2("nick_name")
        userInfoBean.data = bean
        userInfoBean.code = 0
        userInfoBean.msg = ""
        val json = Gson().toJson(userInfoBean)
        return json
    }

    /**
     * 复制文本到剪贴板
     * @param json String
     */
    @JavascriptInterface
    fun copyText(json: String) {
        // The argument must be a JSON object whose "content" value is a string, for example
        // {"content":"abc"}, which copies abc.
        val content = JsonUtil.parseMap(json, String::class.java, String::class.java)["content"] as String
        // Uses the application context, so copying still works after the activity is gone.
        val context: Context = BaseApp.getContext()
        val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboardManager.setPrimaryClip(ClipData.newPlainText("txt", content))
        AppUtils.showToast(context.getString(R.string.user_copy_success))
    }

    /**
     * 跳转到设置页面
     */
    @JavascriptInterface
    fun toMessageSetPage() {
        activityRef?.let {
            // Navigates with the activity as context and a login-aware navigation callback.
            ARouter.getInstance().build("/user/setting/push")
                .navigation(it.get(), LoginNavigationCallbackImpl())
        }
    }

    /**
     * 跳转到绑定手机页面
     */
    @JavascriptInterface
    fun getBindPhonePage() {
        // greenChannel makes ARouter skip its interceptors for this jump, unlike the routes that
        // pass a LoginNavigationCallbackImpl.
        ARouter.getInstance().build("/user/bind_phone")
            .greenChannel().navigation()
    }

    /**
     * 绑定微信
     */
    @JavascriptInterface
    fun bindToWeChat() {
        CoreUtils.post(BindWechatEvent())
    }

    @JavascriptInterface
    fun showGameType(json: String) {
        // Both events are posted before the activity finishes, so their receivers are notified
        // while the page is still open.
        CoreUtils.post(JsonUtil.fromJson(json, GameBean::class.java))
        CoreUtils.post(TabBean())
        activityRef?.get()?.let {
            it.finish()
        }
    }

    /**
     * 退出账号
     */
    @JavascriptInterface
    fun logout() {
        // Only starts the login flow on the login manager; nothing happens if loginManager is
        // null.
        ServiceLocator.get(UserService::class.java).loginManager?.onLoginStart()

    }

    /**
     * 创建私聊
     * @param json String
     */
    @JavascriptInterface
    fun createPrivateChat(json: String) {
        activityRef?.let {
            val userInfo = JsonUtil.fromJson(json, UserInfo::class.java)
            // USER_ID is sent as a string here, while the game-list routes send it as a Long.
            ARouter.getInstance().build("/notice/chat")
                .withString("USER_ID", "${userInfo.userId}")
                .navigation(it.get(), LoginNavigationCallbackImpl(it.get()))
        }
    }

    /**
     * 昵称，头像，性别，基础信息
     */
    @JavascriptInterface
    fun editUserInfo() {
        activityRef?.let {
            ARouter.getInstance().build("/user/editing")
                .navigation(it.get(), LoginNavigationCallbackImpl(it.get()))
        }
    }

    /**
     * 打开qq客服
     */
    @JavascriptInterface
    fun qqContact(json: String) {
        val paramMap = JsonUtil.parseMap(json, String::class.java, String::class.java)
        val qqString = paramMap["QQ"] as String
        try {
            // The value under "QQ" is appended as the uin query parameter of an mqqwpa URL and
            // opened with ACTION_VIEW.
            val url: String = "mqqwpa://im/chat?chat_type=wpa&uin=$qqString"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            ActivityUtils.startActivity(intent)
        } catch (e: Exception) {
            // Any exception thrown while starting the intent is turned into a toast.
            AppUtils.showToast("您还没有安装QQ，请先安装软件")
        }
    }

    /**
     * 设置标题之类的参数
     * @param json String
     */
    @JavascriptInterface
    fun setWebviewTitle(json: String) {
        val map = JsonUtil.parseMap(json, String::class.java, String::class.java)
        // Both "title" and "type" must be present as strings; they travel together in one event.
        val title = map["title"] as String
        val type = map["type"] as String
        CoreUtils.post(UpdateWebTitleEvent(title, type))
    }

    /**
     * 展示大图
     * @param content String
     */
    @JavascriptInterface
    fun showBigImg(content: String) {
        val map = JsonUtil.parseMap(content, String::class.java, String::class.java)
        val imageUrl = map["imageUrl"] as String
        // StringUtils.toStringList converts the single imageUrl string into the list passed to the
        // photo viewer.
        val imgs = StringUtils.toStringList(imageUrl)
        ARouter.getInstance().build("/user/detail/photo")
            .withStringArrayList("PHOTO", imgs)
            .greenChannel().navigation()
    }

    /**
     * 兑换现金
     * @param json String
     */
    @JavascriptInterface
    fun exchageCash(json: String) {
        // The click is reported before the parsed ExchangeQRCodeEvent is posted.
        ServiceLocator.get(ReportService2::class.java).reportEvent("v050_Mine_WanZhuanXingShi_Convert_click")
        CoreUtils.post(JsonUtil.fromJson(json, ExchangeQRCodeEvent::class.java))
    }

    /**
     * 跳转个人发布的游戏
     * @param json String
     */
    @JavascriptInterface
    fun toCreatedGameList(json: String) {
        val map: Map<String, String> = JsonUtil.parseMap(json, String::class.java, String::class.java)
        val userId = map["userId"] as String
        // userId arrives as a string and is converted with Long.valueOf, so {"userId":"42"} opens
        // the list for 42 with the create flag true; a non-numeric value throws
        // NumberFormatException.
        ARouter.getInstance().build("/game/gameorder")
            .withLong("USER_ID", java.lang.Long.valueOf(userId))
            .withBoolean("GAME_ORDER_TYPE_CREATE", true)
            .greenChannel().navigation()
        ServiceLocator.get(ReportService2::class.java).reportEvent("v060_PersonalPage_HisGameList_click")
    }


    /**
     * 跳转个人收藏的游戏
     * @param json String
     */
    @JavascriptInterface
    fun toFollowGameList(json: String) {
        val map: Map<String, String> = JsonUtil.parseMap(json, String::class.java, String::class.java)
        val userId = map["userId"] as String
        // Same route as toCreatedGameList; only GAME_ORDER_TYPE_CREATE = false separates favorites
        // from created games.
        ARouter.getInstance().build("/game/gameorder")
            .withLong("USER_ID", java.lang.Long.valueOf(userId))
            .withBoolean("GAME_ORDER_TYPE_CREATE", false)
            .greenChannel().navigation()
        ServiceLocator.get(ReportService2::class.java).reportEvent("v060_PersonalPage_HisCollectionGameList_click")
    }

    /**
     * 跳转历史游玩的游戏
     * @param json String
     */
    @JavascriptInterface
    fun toPlayedGameList(json: String) {
        // Unlike the two list methods above, the JSON is read into a UserInfo, so userId is taken
        // as a number rather than parsed from a string.
        val map: UserInfo = JsonUtil.fromJson(json, UserInfo::class.java)
        val userId = map.userId
        ARouter.getInstance().build("/user/record")
            .withLong("USER_ID", userId)
            .greenChannel().navigation()
    }

    /**
     * 跳转对应游戏的详情页面
     * @param json String
     */
    @JavascriptInterface
    fun linkToGameDetail(json: String) {
        val gameBean = JsonUtil.fromJson(json, GameBean::class.java)
        ARouter.getInstance().build("/game/detail")
            .withLong("gameId", gameBean.gameId)
            .greenChannel().navigation()
    }

    /**
     * 跳转打开新的页面
     * @param json String
     */
    @JavascriptInterface
    fun openNewWebPage(json: String) {
        val newPageEvent = JsonUtil.fromJson(json, NewPageEvent::class.java)
        // The new page receives the URL and whether its title bar is shown, taken from nav_enable.
        ARouter.getInstance().build("/web/path")
            .withString("webview_url", newPageEvent.url)
            .withBoolean("webview_title_enable", newPageEvent.nav_enable)
            .greenChannel().navigation()
    }

    /**
     * 根据H5页面传过来的信息进行分享
     * @param json String
     */
    @JavascriptInterface
    fun toShareApp(json: String) {
        // The JSON is parsed even when the activity is gone; the dialog is shown only if it still
        // exists, because it needs an activity.
        val inviteCardEvent = JsonUtil.fromJson(json, InviteCardEvent::class.java)
        activityRef?.get()?.let {
            shareHelper.showInviteDialog(it, inviteCardEvent)
        }
    }


    /**
     * H5 关闭页面
     */
    @JavascriptInterface
    fun closeWebPage() {
        // The login-status event is posted whether or not the activity still existed to be
        // finished.
        activityRef?.get()?.let {
            it.finish()
        }
        CoreUtils.post(UpdateLoginStatusEvent())
    }

    /**
     * H5 更新用户信息
     */
    @JavascriptInterface
    fun updateUserInfo() {
        val refreshUserEvent = RefreshUserEvent()
        // Posts the refresh with needReload set to false.
        refreshUserEvent.setNeedReload(false)
        CoreUtils.post(refreshUserEvent)
    }

    /**
     * H5 分享
     */
    @JavascriptInterface
    fun toSharePage(callback: String) {
        activityRef?.let {
            // The callback string from the page is passed through unchanged in the event.
            CoreUtils.post(ShareSuccessEvent(callback))
        }
    }

    /**分享邀请活动，切到主线程处理*/
    @JavascriptInterface
    fun shareInviteActivity(json: String) {
        // A new main-looper Handler is created for each call; sendEmptyMessage(0) runs the lambda
        // on the main thread, and returning true marks the message as handled.
        HandlerCompat.createAsync(Looper.getMainLooper()) {
            CoreUtils.post(JsonUtil.fromJson(json, InviteV2Event::class.java))
            true
        }.sendEmptyMessage(0)
    }

    /**分享邀请页面，切到主线程处理*/
    @JavascriptInterface
    fun shareInvitePage(json: String) {
        HandlerCompat.createAsync(Looper.getMainLooper()) {
            CoreUtils.post(JsonUtil.fromJson(json, InviteNewEvent::class.java))
            true
        }.sendEmptyMessage(0)
    }

    @JavascriptInterface
    fun toJoinQQGroup(key: String) {
        val jsonElement = JsonParser().parse(key)
        val intent = Intent()
        val jsonKey = jsonElement.asJsonObject["key"].toString()
        val keyValue = jsonKey.replace("\"", "")
        val uri = Uri.parse(keyValue)
        // The intent carries only this URI as data and no explicit action.
        intent.data = uri
        try {
            ActivityUtils.startActivity(intent)
        } catch (e: Exception) {
            AppUtils.showToast("未安装手Q或安装的版本不支持")
        }
    }

    /**
     * 拉起登陆页面
     */
    @JavascriptInterface
    fun toLogin() {
        //检测权限
        PermissionUtils.permission("android.permission-group.PHONE")
            .callback(LoginPermissionCallback("/user/login_prepare"))
            .request()
    }

    @JavascriptInterface
    fun shareMedal(content: String) {
        // Parses the page JSON into a MedalShareEvent and posts it.
        CoreUtils.post(JsonUtil.fromJson(content, MedalShareEvent::class.java))
    }

    @JavascriptInterface
    fun showStarMineInvite(json: String) {
        // Posts the same InviteCardEvent type that toShareApp parses, leaving the display to
        // whoever subscribes instead of opening the dialog here.
        CoreUtils.post(JsonUtil.fromJson(json, InviteCardEvent::class.java))
    }

    @JavascriptInterface
    fun setYoungModel() {
        // Takes no argument; it only posts an UpdateSettingEvent for subscribers to act on.
        CoreUtils.post(UpdateSettingEvent())
    }

    @JavascriptInterface
    fun updateTitleColor(json: String) {
        //同步状态栏颜色
        CoreUtils.post(JsonUtil.fromJson(json, UpdateTitleColorEvent::class.java))
    }

    @JavascriptInterface
    fun showAdRewardVideo(content: String) {
        // The content argument is not read; the ad route always gets business_type 2.
        val rewardAdExtraBean: MutableMap<String, Any> = HashMap()
        rewardAdExtraBean["business_type"] = 2
        // The same business_type value goes out twice: inside mediaExtra as {"business_type":2}
        // and as a separate int extra.
        ARouter.getInstance().build("/ad/ad")
            .withString("mediaExtra", JsonUtil.toJson(rewardAdExtraBean)).withInt("business_type", 2)
            .greenChannel().navigation()
    }

    @JavascriptInterface
    fun toReport(content: String) {
        // Parses the page JSON into a TalkingReportEvent and posts it.
        CoreUtils.post(JsonUtil.fromJson(content, TalkingReportEvent::class.java))
    }

    @JavascriptInterface
    fun rechargeMember(json: String) {
        // Parses the JSON into a RechargeTelnoVioDialogEvent and posts it.
        CoreUtils.post(JsonUtil.fromJson(json, RechargeTelnoVioDialogEvent::class.java))
    }

    @JavascriptInterface
    fun loadTelnoVio() {
        // Takes no argument and posts an empty LoadTelnoVioDialogEvent.
        CoreUtils.post(LoadTelnoVioDialogEvent())
    }

}
