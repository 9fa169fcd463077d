/*
 * Runs the room-creation screen: the user picks a game, gets a prefilled room name, may change the
 * room background, and then creates the room. Work is sent to RoomCreatePresenter as coroutines on
 * its mainScope, and results come back through the RoomCreateView callbacks below. Every way of
 * choosing a game (intent extras, a recent-games tap, a FilterGameEvent) ends in showSelectedGame.
 * Changing the background runs in this order: authorization, storage permission, image pick
 * (request 255), UCrop crop, compression, getOssInfo, an OssUploader upload in showMemberInfo,
 * then getUpLoadRoomBackground. The registrations made in setView are undone in onDestroy.
 */
package com.miremex.room_create

import app.service.ServiceLocator
import com.alibaba.android.arouter.facade.annotation.Route

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.image.ProxyImageLoader
import app.common.util.ImageCropHelper
import app.common.util.OssUploader
import app.common.util.SoftInputObserver
import app.common.util.SoftInputWatcher
import app.common.util.StatusBarUtil
import app.game.load.MameLoadCallback
import app.report2.ReportService2
import app.user.UserService
import com.blankj.utilcode.util.KeyboardUtils
import app.core.CoreUtils
import app.logging.Logger
import app.room.create.RealNameVerifyCallback
import app.room.create.RoomCreateConfirmListener
import app.room.create.RoomCreatePresenter
import app.room.create.RoomCreateView
import app.room.create.RecentGamesCoroutine
import app.room.create.DefaultBackgroundCoroutine
import app.room.create.CheckBackgroundAuthCoroutine
import app.room.create.getUpLoadRoomBackground
import app.room.create.getOssInfo
import com.alibaba.android.arouter.launcher.ARouter
import com.miremex.R
import com.miremex.room_create.dialog.ChangeBgDialog
import com.sd.modules.common.base.BaseMvpActivity
import com.sd.modules.common.base.LoginNavigationCallbackImpl
import com.sd.modules.common.base.bean.UserVerifiedInfoBean
import com.sd.modules.common.base.dialog.LaunchGameUtil
import com.sd.modules.common.base.dialog.RealNameUtils
import com.sd.modules.common.widget.CommonCheckDialog
import com.sd.modules.common.widget.SingleTextDialog
import com.sd.service.api.game.event.FilterGameEvent
import app.permission.PermissionHelper
import com.dalvenix.core.app.BaseApp
import com.yalantis.ucrop.UCrop
import java.io.File
import kotlinx.android.synthetic.main.room_activity_create.*
import net.soltetix.TokenOssInfo
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.proto.AuthInfo
import app.proto.GameInfo2
import app.proto.RoomSelfLink
import app.proto.EmptyMessage4
import app.proto.EmptyMessage as EmptyMessageTwo
import app.proto.GameListResponse4
import app.proto.GameListRequest
import kotlinx.coroutines.launch
import app.proto.UpLoadRoomBackgroundResponse
import app.proto.UrlInfo
import app.proto.UrlInfo2
import top.zibin.luban.OnCompressListener

/**
 * @title: 房间创建界面
 *
 **/
@Route(path = "/room/create")
class RoomCreateActivity: BaseMvpActivity<RoomCreateView, RoomCreatePresenter>(), RoomCreateView
{
    // Backs the horizontal recent-games list; showCreateRoomError fills it and the child-click
    // listener reads its items by position.
    var recentAdapter = RecentlyAdapter()

    // Starts at 0, and within this class only showSelectedGame assigns it.
    var selectedGameId : Long = 0

    companion object {

        const val DEFAULT_ID = 0
    }

    override fun createPresenter(): RoomCreatePresenter
    {
        return RoomCreatePresenter()
    }

    override fun doPresenterInit()
    {
        super.doPresenterInit()

        // The recent-games and default-background requests are launched as separate jobs, so
        // nothing here orders their results; both are skipped if the presenter is null.
        mPresenter?.run { mainScope.launch { RecentGamesCoroutine(this@run, GameListRequest()) } }
        //请求默认背景图
        mPresenter?.run { mainScope.launch { DefaultBackgroundCoroutine(this@run, EmptyMessageTwo()) } }
    }

    override fun showRoomCreateResult(response: RoomSelfLink, userVerifiedInfoBean: UserVerifiedInfoBean?)
    {
        KeyboardUtils.hideSoftInput(self())
        // The game is launched only when both room info and verified-user info are present, but
        // the screen finishes in either case.
        if (response.roomInfo != null && userVerifiedInfoBean != null) {
            val roomInfo = response.roomInfo
            LaunchGameUtil.startGame(this, roomInfo.gameInfo, userVerifiedInfoBean, 1, roomInfo.roomId, response.linkInfo.token, response.linkInfo.address)
        }
        // Posted on the app main handler so the screen closes 1000 ms later with no exit
        // animation, after the game launch call has already been made.
        BaseApp.gMainHandle.postDelayed({
            finish()
            overridePendingTransition(0, 0)
        }, 1000L)
    }

    override fun showGameList(response: UpLoadRoomBackgroundResponse)
    {
        val string = getString(R.string.common_photo_check)
        val title = String.format(string)
        // Despite its name, this callback only shows a check dialog titled with common_photo_check
        // and empty content, which DismissCheckDialogCallback closes on confirm.
        val dialog = CommonCheckDialog()
        dialog.content = ""
        dialog.listener = DismissCheckDialogCallback()
        dialog.title = title
        dialog.show(supportFragmentManager, CommonCheckDialog::class.java.simpleName)
    }

    override fun showRoomDetail(info: UrlInfo)
    {
        //房间背景
        info.url?.let {
            // A null url leaves the current background image in place.
            ProxyImageLoader.INSTANCE.loadImage(vGameCreateRoomImg, it)
        }
    }

    //最近玩过的游戏列表
    override fun showCreateRoomError(response: GameListResponse4)
    {
        // Despite the name, this fills the recent-games list: a non-empty response shows the list
        // and its background, and an empty one hides both.
        if (response.games.isNotEmpty()) {
            vGameCreateRoomRecentBg.visibility = View.VISIBLE
            vGameCreateRoomRcy.visibility = View.VISIBLE
            recentAdapter.setList(response.games.toList())
        } else {
            vGameCreateRoomRecentBg.visibility = View.GONE
            vGameCreateRoomRcy.visibility = View.GONE
        }
    }

    override fun getContentViewId(): Int
    {
        return R.layout.room_activity_create
    }

    override fun setListener()
    {
        back.setOnClickListener() {
            // The back tap is reported before finishing so the event is sent while the activity is
            // still alive.
            ServiceLocator.getService(ReportService2::class.java).reportEvent("v030_GameRoom_CreateRoom_Back_click")
            finish()
        }

        vGameCreateRoomLogo.setOnClickListener() {
            // Opens the game type list with select_type 2, using LoginNavigationCallbackImpl as
            // the navigation callback.
            ARouter.getInstance().build("/game/type/list")
                .withInt("select_type", 2)
                .navigation(this, LoginNavigationCallbackImpl(this))
            ServiceLocator.getService(ReportService2::class.java).reportEvent("v030_GameRoom_CreateRoom_SelectGame_click")
        }

        vGameCreateRoom.setOnClickListener() {
            // Creating a room first needs storage permission; the real-name check runs only when
            // showLaunchGameDialog returns false, and "创建房间" fills the text of the denial dialog.
            checkStoragePermission({
                if (!LaunchGameUtil.showLaunchGameDialog(this)) {
                    RealNameUtils.getRealName(this, RealNameVerifyCallback(this))
                }
            }, "创建房间")
        }

        recentAdapter.setOnItemChildClickListener { _, view, position ->
            run {
                // Only taps on the image child count; the item at that position must be a
                // GameInfo2 for the cast to succeed.
                if (view.id == R.id.vGameRecentlyContentImg) {
                    view.isSelected = !view.isSelected
                    val data = recentAdapter.data.get(position) as GameInfo2
                    showSelectedGame(data.gameId, data.gameName, data.gameIcon)

                    ServiceLocator.getService(ReportService2::class.java).reportEvent("v030_GameRoom_CreateRoom_RecentelyPlay_click")
                }
            }
        }

        //更换背景
        vGameCreateRoomChange.setOnClickListener() {
            // Only asks the presenter for background-change authorization; no image picking starts
            // from this click.
            mPresenter?.run { mainScope.launch { CheckBackgroundAuthCoroutine(this@run, EmptyMessage4()) } }
            ServiceLocator.getService(ReportService2::class.java).reportEvent("v050_GameRoom_CreateRoom_ChangeBackground_click")
        }
    }

    override fun setView()
    {
        StatusBarUtil.setTranslucentStatus(window, false)

        CoreUtils.register(this)
        // Keeps vGameCreateRoomBg above the keyboard, e.g. a keyboard 800 px high gives
        // translationY -800, and height 0 restores 0.
        SoftInputObserver.instance.register(this, object : SoftInputWatcher.OnSoftInputChangedListener
        {
            override fun onSoftInputChanged(height: Int)
            {
                if (height == 0) {
                    vGameCreateRoomBg.translationY = 0f
                } else {
                    vGameCreateRoomBg.translationY = -height.toFloat()
                }
            }
        })

        //recently
        vGameCreateRoomRcy.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        vGameCreateRoomRcy.adapter = recentAdapter

        //接收跳转传参，游戏game的id，判断是否可以发起房间创建
        if (intent?.extras != null && this.intent.extras.containsKey("gameId")) {
            val data = this.intent.extras
            val gameId = data.getLong("gameId")
            val gameName = data.getString("game_name") ?: ""
            val gameIcon = data.getString("game_icon") ?: ""
            showSelectedGame(gameId, gameName, gameIcon)
        }
        val userSession = ServiceLocator.getService(UserService::class.java).getUserSession()
        if (userSession != null) {
            val user = userSession.getSessionUser()
            //默认房间名：xxx的房间（xxx=用户昵称）
            if (user != null && user.name != null) {
                // Appends rather than replaces, so any existing text stays in front; a user named
                // Ann gets "Ann的房间".
                val content = vGameCreateRoomContent.text
                content.append("${user.name}的房间")
            }
        }
    }

    // Requests WRITE_EXTERNAL_STORAGE on every call and does not keep the subscription, hence the
    // CheckResult suppression.
    @SuppressLint("CheckResult")
    fun checkStoragePermission(onGranted: () -> Unit, feature: String)
    {
        PermissionHelper(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe { isGranted ->
            if (isGranted) {
                onGranted.invoke()
            } else {
                // The title is built from the feature text, so "上传背景" gives "需要读取存储权限\n才能上传背景哦!".
                val title = "需要读取存储权限\n才能${feature}哦!"
                val dialog = SingleTextDialog()
                // RoomCreateConfirmListener handles the "允许" button; the dialog has a close button
                // and cannot be cancelled by tapping outside.
                dialog.listener = RoomCreateConfirmListener(this)
                val bundle = Bundle()
                bundle.putString("title", title)
                bundle.putString("content", "")
                bundle.putString("btnText", "允许")
                bundle.putBoolean("closeBtnEnable", true)
                bundle.putBoolean("cancelOutsideEnable", false)
                dialog.arguments = bundle
                dialog.show(supportFragmentManager, SingleTextDialog::class.java.simpleName)
            }
        }
    }

    // This EventBus subscriber is delivered on the main thread, and an event with null info is
    // ignored.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getGame(event:FilterGameEvent)
    {
         event.info?.let {
             showSelectedGame(it.gameId,it.gameName,it.gameIcon)
         }
    }

    override fun showRoomStatus(status: AuthInfo)
    {
        // When authorized and storage access is granted, the gallery picker opens with request
        // code 255, which onActivityResult matches; when not authorized, ChangeBgDialog is shown
        // instead and is dismissed on close.
        if (status.auth) {
            checkStoragePermission({
                val intent = Intent()
                intent.action = Intent.ACTION_PICK
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                startActivityForResult(intent, 255)
            }, "上传背景")
        } else {
            val dialog = ChangeBgDialog()
            dialog.closeListener = DismissBgDialogCallback()
            dialog.show(self().supportFragmentManager, ChangeBgDialog::class.java.simpleName)
        }
    }

    override fun showMemberInfo(tokenOssInfo: TokenOssInfo, filePath: String)
    {
        // Carries what 0 and the local file path into the upload config together with the OSS
        // endpoint, bucket, prefix and temporary token.
        val message = Message().also {
            it.what = 0
            it.obj = filePath
        }
        val config = OssUploader.UploadConfig().apply {
            context = this@RoomCreateActivity
            endpoint = tokenOssInfo.oss.endPoint
            bucket = tokenOssInfo.oss.bucketName
            folder = tokenOssInfo.oss.prefix
            accessKeyId = tokenOssInfo.token.accessKeyId
            accessKeySecret = tokenOssInfo.token.accessKeySecret
            securityToken = tokenOssInfo.token.securityToken
            this.message = message
            callback = object : OssUploader.UploadCallback
            {
                override fun onSuccess(url: String)
                {
                    // The uploaded file's url is wrapped in UrlInfo2 and passed to the presenter
                    // to save as the room background.
                    val param = UrlInfo2().also {
                        it.url = url
                    }
                    mPresenter?.run { mainScope.launch { getUpLoadRoomBackground(param) } }
                }

                override fun onProgress(current: Long, total: Long)
                {
                    // Logs the integer percent, e.g. current 512 and total 2048 give 25.
                    Logger.debug("image", "进度：${current * 100 / total}")
                }

                override fun onFailure(message: String?)
                {
                }
            }
        }
        // The uploader is only constructed here; no other call is made on it in this class.
        OssUploader(config)
    }

    fun showSelectedGame(gameId: Long, gameName: String, gameIcon: String)
    {
        // Stores the id, shows the game's logo and name, and switches the create button to its lit
        // background and enables it.
        selectedGameId = gameId
        ProxyImageLoader.INSTANCE.loadImage(vGameCreateRoomLogo, gameIcon)
        vGameCreateRoomTvChance.visibility = View.VISIBLE
        vGameCreateRoomGameName.text = gameName
        vGameCreateRoom.setBackgroundResource(R.drawable.room_create_room_light)
        vGameCreateRoom.isEnabled = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?)
    {
        super.onActivityResult(requestCode, resultCode, intent)
        // A finished crop is compressed with the loading indicator shown, and the compressed
        // file's path goes to getOssInfo to fetch upload credentials.
        if (requestCode == UCrop.REQUEST_CROP) {
            if (intent != null) {
                UCrop.getOutput(intent)?.also {
                    ImageCropHelper(this).compressPhoto(it, object : OnCompressListener
                    {
                        override fun onSuccess(file: File?)
                        {
                            hideLoading()
                            file?.absolutePath?.let {
                                mPresenter?.run { mainScope.launch { getOssInfo(it) } }
                            }
                        }

                        override fun onError(e: Throwable?)
                        {
                            hideLoading()
                        }

                        override fun onStart()
                        {
                            showLoading()
                        }
                    })
                }
            }
        } else if (requestCode == 255) {
            // A pick that returns no intent ends the flow without cropping.
            if (intent == null) {
                return
            }
            val data = intent.data
            // The picked image goes to the cropper with the title "编辑背景", and the crop result
            // returns here under UCrop.REQUEST_CROP.
            ImageCropHelper.startCrop(this, data, false,"编辑背景")
        }
    }

    override fun onDestroy()
    {
        super.onDestroy()
        // Undoes the CoreUtils and keyboard-observer registrations made in setView.
        CoreUtils.unregister(this)
        SoftInputObserver.instance.unregister(this)
    }

    // Keeps the status-bar icons light on the translucent status bar.
    override fun needSetStatusBarDark() = false
}
