/*
 * Decides how a game is launched and then starts it. For games whose isOnline is not 1,
 * launchGameDialog needs a login and a real-name lookup before it calls startGame. Otherwise it
 * opens StartGameDialog, whose buttons start single-player play, post create-room or join-room
 * events, or pass a GbaFileItem payload. startGame checks the simulator type and the storage
 * permission and, for room play, the login, then hands all launch data to MameLoadCallback. A
 * missing permission is requested, and a grant fetches the real-name data again and calls
 * startGame once more.
 */
package com.sd.modules.common.base.dialog

import app.service.ServiceLocator
import app.util.AppUtils
import app.permission.PermissionHelper
import android.Manifest
import android.annotation.SuppressLint
import android.view.View
import androidx.core.content.PermissionChecker
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.proto.GameInfo2
import app.proto.GbaFileItem
import app.proto.RealNameInfo2 as RealNameData
import com.blankj.utilcode.util.PermissionUtils
import com.sd.modules.common.R
import com.sd.modules.common.base.OnBtnClickListener
import com.sd.modules.common.base.SelfBaseDialog
import com.sd.modules.common.base.bean.UserVerifiedInfoBean
import com.sd.modules.common.widget.SingleTextDialog
import app.core.CoreUtils
import app.common.util.LoginPermissionCallback
import app.common.util.PrefsHelper2
import app.game.load.MameLoadCallback
import app.report2.ReportService2
import app.user.UserService

object LaunchGameUtil {

    /**
     * Event name reported when the single-player start button is tapped in the launch dialog.
     */
    private var V030_STARTGAME_ONEPLAYER = "v030_startgame_oneplayer"
    private val V030_STARTGAME_MULTIPLAYER = "v030_startgame_multiplayer"

    /********************************游戏操作 相关**********************************************************/
    /**
     * 根据游戏规则展示弹窗
     */
    @SuppressLint("CheckResult")
    fun launchGameDialog(activity: FragmentActivity, gameInfo: GameInfo2) {
        // Launching goes on only when showLaunchGameDialog returns false; a true result ends the
        // call before any login or real-name step.
        if (showLaunchGameDialog(activity))
            return
        if (gameInfo.isOnline != 1) { //单机游戏
            // A missing login starts the permission-and-login flow and stops here, so no real-name
            // lookup is made.
            if (checkIsNotLogin()) return
            RealNameUtils.getRealName(activity, object : RealNameUtils.CallBackRealName {
                override fun back(data: RealNameData) {
                    var bean = UserVerifiedInfoBean(
                        data.isReal,
                        data.name,
                        data.idNum,
                        data.age,
                        data.playDuration
                    )
                    startGame(activity, gameInfo, bean)
                }

            })
        } else {
            //1联机 单机
            StartGameDialog.Builder.buildByParams(
                activity,
                gameInfo.gameName,
                gameInfo.gameId,
                gameInfo.gameName,
                object : OnBtnClickListener<Any> {
                    override fun clickBtn(
                        dialog: SelfBaseDialog,
                        view: View,
                        oj: Any?
                    ) {
                        // Each button is matched by view id, and an id that matches no branch
                        // falls through to the payload check below.
                        when (view.id) {
                            R.id.vImgStartGame -> { //开始单机游戏按钮
                                //未登录不能开始游戏操作
                                if (checkIsNotLogin()) return
                                dialog.dismiss()
                                RealNameUtils.getRealName(
                                    activity,
                                    object : RealNameUtils.CallBackRealName {
                                        override fun back(data: RealNameData) {
                                            var bean = UserVerifiedInfoBean(
                                                data.isReal,
                                                data.name,
                                                data.idNum,
                                                data.age,
                                                data.playDuration
                                            )
                                            startGame(activity, gameInfo, bean, isOnline = 0)
                                        }
                                    })

                                // The event is sent as soon as the real-name lookup has been
                                // started and does not wait for its callback.
                                ServiceLocator.getService(ReportService2::class.java).reportEvent(V030_STARTGAME_ONEPLAYER)
                            }
                            R.id.vImgCreate -> { //创建房间按钮
                                CoreUtils.post(ClickToCreateRoomEvent(gameInfo))
                                dialog.dismiss()
                            }
                            R.id.vImgJoin -> {
                                CoreUtils.post(ClickOnlineGameEvent(gameInfo))
                                dialog.dismiss()
                            }
                        }

                        // This runs after the id branch for any button whenever a payload is
                        // given; the payload is cast to GbaFileItem and its file is passed on as a
                        // single-player launch.
                        if (oj != null) {
                            dialog.dismiss()
                            RealNameUtils.getRealName(
                                activity,
                                object : RealNameUtils.CallBackRealName {
                                    override fun back(data: RealNameData) {
                                        var bean = UserVerifiedInfoBean(
                                            data.isReal,
                                            data.name,
                                            data.idNum,
                                            data.age,
                                            data.playDuration
                                        )
                                        startGame(
                                            activity, gameInfo, bean, isOnline = 0,
                                            gbaFile = oj as GbaFileItem
                                        )
                                    }
                                })
                        }
                    }
                })
        }

    }

    fun showLaunchGameDialog(activity: FragmentActivity, isDirect: Boolean? = null): Boolean {
        return false
    }

    /**
     * 检查用户是否登录。
     *
     * @return 如果用户未登录，则返回 true；否则返回 false。
     */
    fun checkIsNotLogin(): Boolean {
        // Login is checked through the UserService from ServiceLocator; the PHONE permission group
        // request carries a callback that sends the user on to the "/user/login_prepare" route.
        if (ServiceLocator.getService(UserService::class.java).isLogin == false) {
            //未登录请求身份登录权限
            // Once the permission group is granted the callback routes to the login preparation
            // path; the caller must stop, hence returning true.
            PermissionUtils.permission("android.permission-group.PHONE")
                .callback(LoginPermissionCallback("/user/login_prepare"))
                .request()
            return true
        }
        return false
    }

    /**
     * 开始游戏
     */
    fun startGame(
        context: FragmentActivity,
        gameInfo: GameInfo2,
        userVerifiedInfoBean: UserVerifiedInfoBean,
        isOnline: Int = 0, //判断是否是房间联机
        roomId: Long = 0,
        token: String = "-1", //联机房间
        address: String = "127.0.0.1:80", //联机房间
        gbaFile: GbaFileItem? = null
    ) {
        //游戏类型判断 不支持的类型 toast提示
        when(gameInfo.simulatorType){
            // Only simulator types 1 to 5 go on; a type such as 6 shows the unsupported-game toast
            // and returns before any permission check.
            2,1,3,4,5->{}
            else->{
                AppUtils.showToast("暂未支持该游戏")
                return
            }
        }
        // The launch goes ahead only when write-storage permission is already granted; otherwise
        // the request flow below is used and the launch is retried from there.
        if (PermissionChecker.checkSelfPermission(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PermissionChecker.PERMISSION_GRANTED
        ) {
            // Room play (isOnline 1) needs a login; single-player launches skip this check.
            if(isOnline == 1) {
                //未登录请求身份登录权限
                if (checkIsNotLogin()) return
            }
            ServiceLocator.getService(MameLoadCallback::class.java)
                .realToMameLoad(
                    gameInfo,
                    userVerifiedInfoBean,
                    token,
                    address,
                    roomId,
                    isOnline,
                    gbaFile?.fileUrl, //取 gbaFile 的文件路径
                    gbaFile?.index //取 gbaFile 的 index
                )
        } else {
            //权限申请
            val permission = PermissionHelper(context).requestEach(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            // Each emitted permission result goes into exactly one of the three branches.
            permission.subscribe { permission ->
                when {
                    permission.granted -> {
                        // 用户同意
                        RealNameUtils.getRealName(
                            context,
                            object : RealNameUtils.CallBackRealName {
                                override fun back(data: RealNameData) {
                                    // The verified-user bean is built again from fresh real-name
                                    // data instead of reusing the one that was passed in.
                                    val bean = UserVerifiedInfoBean(
                                        data.isReal,
                                        data.name,
                                        data.idNum,
                                        data.age,
                                        data.playDuration
                                    )
                                    // Retries through the permission check, which now passes;
                                    // gbaFile is forwarded so a chosen GBA file is kept on this
                                    // path.
                                    startGame(
                                        context,
                                        gameInfo,
                                        bean,
                                        isOnline = isOnline,
                                        roomId = roomId,
                                        token = token,
                                        address = address,
                                        gbaFile = gbaFile
                                    )
                                }

                            })
                    }
                    // A refusal where the system still allows asking again leads to a one-button
                    // dialog that sends the user to app settings.
                    permission.shouldShowRequestPermissionRationale -> {
                        // 用户拒绝
                        val listener = object : SingleTextDialog.OnDialogClickListener {
                            @SuppressLint("CheckResult")
                            override fun onClick() {
                                //去设置页开启权限
                                AppUtils.openAppSettings(context)
                            }

                            // Closing the dialog does nothing, so the game stays unlaunched until
                            // startGame is called again.
                            override fun onClose() {
                            }
                        }
                        val curDialog = SingleTextDialog()
                        curDialog.listener = listener
                        // The title, empty content, button label and close/outside-cancel flags
                        // are passed as fragment arguments.
                        val bundle = bundleOf(
                            "title" to "需要读取存储权限\n才能玩游戏哦!",
                            "content" to ""
                        ).apply {
                            putString("btnText", "允许")
                            putBoolean("closeBtnEnable", true)
                            // Outside taps cannot cancel the dialog; only the close button or the
                            // settings button ends it.
                            putBoolean("cancelOutsideEnable", false)
                        }
                        curDialog.arguments = bundle
                        curDialog.show(
                            context.supportFragmentManager,
                            SingleTextDialog::class.java.simpleName
                        )
                    }
                    else -> {
                        // 用户拒绝,不在询问
                        if (!PrefsHelper2.getBoolean2("IS_FIRST_NEVER_ASK", true)) {
                            //去设置页开启权限
                            AppUtils.openAppSettings(context)
                        } else {
                            //免第一次提示
                            PrefsHelper2.putBoolean2("IS_FIRST_NEVER_ASK", false)
                        }
                    }
                }
            }
        }
    }
}
