/*
 * Shows a game action button that either launches a game or, when gameInfo.simulatorType is 100,
 * drives that game's download and install. Attaching to a window registers a download listener and
 * a task for the game path. It also sets visibility and the internal click handler from
 * AppBasicMgr, and shows the text as a percentage or a state label. The label text doubles as
 * state, because ClickHandler tests it for "启动" to decide whether to launch. Listeners passed to
 * setOnClickListener are only stored, and ClickHandler calls them after its own work, so gameInfo
 * should be set before the view is attached.
 */
package com.sd.modules.common.widget

import app.service.ServiceLocator
import app.util.AppUtils
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.os.Bundle
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity

import app.core.CoreUtils
import app.logging.Logger
import app.lifecycle3.ForegroundState
import com.blankj.utilcode.util.KeyboardUtils
import app.download.ui.DownloadProgressShape
import app.download.ui.InsertGameCoroutine
import app.download.ui.LaunchButtonDownloadListener
import app.download.ui.LaunchDialogClickListener
import app.download.core.AppInstallManager
import app.download.core.DownloadManager2
import app.download.core.DownloadStateListener
import app.common.util.CacheUtil
import app.common.util.ClickGuard
import app.account.identity.IAppService
import app.report2.ReportService2
import app.service.impl.app.AppBasicMgr
import app.proto.GameInfo2
import app.proto.RealNameInfo2 as RealNameData

import com.sd.modules.common.base.bean.InstallGame
import com.sd.modules.common.base.bean.UserVerifiedInfoBean
import com.sd.modules.common.base.dialog.LaunchGameUtil
import com.sd.modules.common.base.dialog.RealNameUtils
import com.sd.modules.common.base.dialog.TwoBtnNormalDialog
import com.sd.modules.common.guide.GuideDialog
import com.sd.service.api.game.event.GoToMainEvent
import com.dalvenix.core.app.BaseApp
import com.tencent.mmkv.MMKV

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LaunchButton(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    /**
     * Read at attach time and on every click; changing it after attach does not move the download
     * listener to the new path.
     */
    var gameInfo: GameInfo2? = null  // 游戏信息

    var roomId: Long = 0  // 房间id

    var eventId: String? = null

    var arrayHide = false  // 为true时不根据配置修改可见性

    var mDownloadManager: DownloadManager2
    var mDownloadUIHelper: DownloadProgressShape? = null
    /**
     * Created once and reused across attach cycles, so the instance removed on detach is the same
     * one that was added.
     */
    private var downloadListener: DownloadStateListener? = null
    /**
     * Keeps the path the listener was added under, so detach removes it from that key even if
     * gameInfo changed in between.
     */
    private var registeredPath: String? = null
    /**
     * Holds the outside listener, which is run at the end of ClickHandler.onClick and not by the
     * framework.
     */
    private var clickListener: View.OnClickListener? = null
    /**
     * Filled from gameInfo.gameId on each type-100 click.
     */
    var mGameId: Long = 0

    init {
        mDownloadManager = DownloadManager2.getInstance()
        mDownloadUIHelper = DownloadProgressShape(this, true)
    }

    @SuppressLint("SetTextI18n")
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Logger.infoGlobal("LaunchBtn.onAttachedToWindow:${gameInfo?.gameName} type:${gameInfo?.simulatorType}")
        val gamePath = gameInfo?.gamePath ?: ""

        // 类型为100时注册下载监听
        if (gameInfo?.simulatorType == 100) {
            if (downloadListener == null) {
                downloadListener = LaunchButtonDownloadListener(this)
            }
            mDownloadManager.addListener(gamePath, downloadListener!!)
            registeredPath = gamePath
            mDownloadManager.addTask(gamePath)
        }

        // The layout editor skips the service lookup, so no click handler is installed there.
        if (!isInEditMode) {
            val service = ServiceLocator.get(IAppService::class.java)
            val appBasicMgr = service.appBasicMgr as AppBasicMgr?
            if (appBasicMgr != null) {
                if (!arrayHide) {
                    visibility = if (appBasicMgr.isGameStartAllowed()) View.VISIBLE else View.INVISIBLE
                }
                // Goes through super because this class's own setOnClickListener only stores the
                // listener; when starting is not allowed no handler is set, so the stored listener
                // never fires either.
                if (appBasicMgr.isGameStartAllowed()) {
                    super.setOnClickListener(ClickHandler(this))
                }
            }
        }

        // Forces 15sp and centered text on every attach, overriding any size set in XML.
        val textSize = 15
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
        gravity = Gravity.CENTER

        // A running task with percent 42 shows "42%" and seeds the progress fill with 42.
        if (mDownloadManager.isDownloading(gamePath)) {
            val task = mDownloadManager.tasks[gamePath]
            val progress = task?.percent ?: 0
            text = "$progress%"
            mDownloadUIHelper?.progress = progress
        } else {
            updateButtonText()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only unregisters when a type-100 attach registered something.
        registeredPath?.let {
            mDownloadManager.removeListener(it, downloadListener)
        }
        registeredPath = null
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mDownloadUIHelper?.updateSize(w, h)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        mDownloadUIHelper?.apply {
            // Draws only for partial progress. Example: width 200 and progress 30 give xpos 60, so
            // the paint covers from (68,0) and (60,h) to the right edge, a slanted boundary 8px
            // wide; integer math makes 33 of width 250 give 82.
            if (progress != 100 && progress != 0 && canvas != null) {
                canvas.clipPath(clipPath)
                fillPath.reset()
                val xpos = (progress * width / 100).toFloat()
                if (progress != 0) {
                    fillPath.moveTo(8f + xpos, 0f)
                } else {
                    fillPath.moveTo(0f, 0f)
                }
                fillPath.lineTo(width.toFloat(), 0f)
                fillPath.lineTo(width.toFloat(), height.toFloat())
                fillPath.lineTo(xpos, height.toFloat())
                fillPath.close()
                canvas.drawPath(fillPath, paint)
            }
        }
    }

    /**
     * 更新按钮文本
     */
    fun updateButtonText() {
        // Checks in order: installed package gives "启动", a cached file gives "安装", and a paused
        // task or nonzero helper progress gives "继续". Otherwise the task percent decides between
        // "继续" and "获取". Other simulator types always show "启动", and a null gameInfo leaves the
        // text unchanged.
        gameInfo?.let { info ->
            when (info.simulatorType) {
                100 -> {
                    val packageName = info.packageName
                    val text = if (AppInstallManager.getInstance().isInstalled(packageName)) {
                        "启动"
                    } else {
                        if (DownloadManager2.isCached(info.gamePath)) {
                            "安装"
                        } else {
                            // 检查是否暂停及当前进度
                            val task = DownloadManager2.getInstance().tasks[info.gamePath]
                            val isPaused = task?.paused ?: false
                            
                            // Example: not paused, helper at 0, task percent 57, so the helper
                            // becomes 57 and the label is "继续"; a percent of 0 or 100 gives "获取".
                            if (!isPaused && mDownloadUIHelper?.progress == 0) {
                                val progress = DownloadManager2.getInstance().tasks[info.gamePath]?.percent ?: 0
                                if (progress in 1..99) {
                                    mDownloadUIHelper?.progress = progress
                                    "继续"
                                } else {
                                    "获取"
                                }
                            } else {
                                "继续"
                            }
                        }
                    }
                    setText(text)
                }
                
                else -> {
                    setText("启动")
                }
            }
        }
    }

    /**
     * The insert runs in GlobalScope, so it is not cancelled when this view goes away; the
     * download then starts and GoToMainEvent(2) is posted.
     */
    fun onDownloadStarted(gamePath: String) {
        val gameId = gameInfo?.gameId ?: 0L
        GlobalScope.launch { InsertGameCoroutine(gameId)() }
        AppUtils.showToast("已开始下载，可在“启动游戏”中查看并管理")
        mDownloadManager.startTasks(gamePath)
        CoreUtils.post(GoToMainEvent(2))
    }

    /**
     * With a known width the shape is resized at once; otherwise a layout pass is requested so
     * onSizeChanged supplies the size.
     */
    fun setAnimationOval(animationOval: Boolean) {
        mDownloadUIHelper?.let {
            it.rounded = animationOval
            if (it.width != 0) {
                it.updateSize(it.width, it.height)
            } else {
                it.view?.requestLayout()
            }
        }
    }

    fun setBackground(resId: Int) {
        setBackgroundResource(resId)
    }

    fun setText(str: String) {
        text = str
    }

    /**
     * Only stores the listener, because the real click handler is installed in onAttachedToWindow
     * through super.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        clickListener = l
    }

    /**
     * Nested rather than inner, so it reaches the button only through the reference passed in.
     */
    class ClickHandler(private val launchButton: LaunchButton) : View.OnClickListener {
        override fun onClick(v: View?) {
            val curTime = System.currentTimeMillis()
            // 两次点击间隔不足600ms时忽略，但仍记录本次点击时间
            val tooFast = curTime - ClickGuard.lastClickTime < 600
            ClickGuard.lastClickTime = curTime
            if (tooFast) {
                return
            }

            launchButton.gameInfo?.let { gameInfo ->
                val activity = BaseApp.gStack.topActivity
                if (activity is FragmentActivity) {
                    KeyboardUtils.hideSoftInput(activity)
                    
                    if (gameInfo.simulatorType == 100) {
                        launchButton.apply {
                            val gamePath = gameInfo.gamePath ?: ""
                            mGameId = gameInfo.gameId
                            
                            // The label set by updateButtonText decides the branch, so a game
                            // shows as launchable only when its package was found installed.
                            if (text == "启动") {
                                // Any exception from the intent lookup or the start shows the
                                // failure toast instead of crashing.
                                try {
                                    var launchIntent = context.packageManager.getLaunchIntentForPackage(gameInfo.packageName)
                                    context.startActivity(launchIntent)
                                } catch (e: Exception) {
                                    AppUtils.showToast("启动游戏失败，请检查游戏是否已正常安装")
                                }
                            } else if (DownloadManager2.isCached(gamePath)) {
                                // 安装
                                showInstallPrompt(gamePath)
                            } else {
                                // 进度在1到99之间时切换暂停与继续
                                val task = mDownloadManager.tasks[gamePath]
                                val progress = task?.percent ?: 0
                                // A task at 0 or 100 percent, or no task, counts as not started
                                // and falls through to the network check.
                                val downloadInBackground = task != null && progress > 0 && progress < 100
                                
                                if (downloadInBackground) {
                                    if (mDownloadManager.isDownloading(gamePath)) {
                                        // 暂停下载
                                        mDownloadManager.pauseTasks(gamePath)
                                    } else {
                                        // 继续下载
                                        mDownloadManager.startTasks(gamePath)
                                    }
                                } else {
                                    // 检查是否在wifi状态
                                    val context = launchButton.context
                                    // On Wi-Fi the download starts at once; on other networks a
                                    // two-button dialog shows the game size and hands the choice
                                    // to LaunchDialogClickListener.
                                    if (AppUtils.isWifiConnected(context)) {
                                        onDownloadStarted(gamePath)
                                    } else {
                                        // 非wifi弹窗
                                        val gameSizeText = this.gameInfo?.let { CacheUtil.formatSize(it.gameSize.toDouble()) } ?: ""
                                        TwoBtnNormalDialog.Builder.buildByParams(
                                            context as FragmentActivity,
                                            "当前正在使用移动网络，继续下载将消耗${gameSizeText}流量，是否确定使用流量下载",
                                            "",
                                            "wifi预下载",
                                            "继续下载",
                                            true,
                                            LaunchDialogClickListener(this)
                                        )
                                    }
                                }
                            }
                        }
                    } else {
                        launchButton.apply {
                            // A positive roomId first fetches real-name data, and the game starts
                            // from RealNameCallback; otherwise the launch dialog opens directly.
                            if (roomId > 0) {
                                RealNameUtils.getRealName(activity as FragmentActivity, RealNameCallback(activity, gameInfo, this@ClickHandler))
                            } else {
                                LaunchGameUtil.launchGameDialog(activity as FragmentActivity, gameInfo)
                            }
                        }
                    }
                }
            }
            
            // Runs after every branch, including a null gameInfo, but not after a throttled click.
            if (launchButton.eventId != null) {
                ServiceLocator.get(ReportService2::class.java).reportEvent(launchButton.eventId)
            }
            
            if (launchButton.clickListener != null) {
                launchButton.clickListener?.onClick(v)
            }
        }

        /**
         * Copies the real-name fields into a UserVerifiedInfoBean and starts the game with the
         * constant 1 and the roomId read when the callback fires.
         */
        class RealNameCallback(
            private val activity: Activity,
            private val gameInfo: GameInfo2,
            private val clickHandler: ClickHandler
        ) : RealNameUtils.CallBackRealName {
            override fun back(data: RealNameData) {
                val userVerifiedInfoBean = UserVerifiedInfoBean(
                    data.isReal, 
                    data.name, 
                    data.idNum, 
                    data.age, 
                    data.playDuration
                )
                LaunchGameUtil.startGame(
                    activity as FragmentActivity, 
                    gameInfo, 
                    userVerifiedInfoBean, 
                    1, 
                    clickHandler.launchButton.roomId
                )
            }
        }
    }

    /**
     * The InstallGame event is posted even when the app is in the background; the install itself
     * runs only in the foreground.
     */
    fun showInstallPrompt(gamePath: String) {
        gameInfo?.let {
            CoreUtils.post(InstallGame(it.packageName, it.gameId, it.gameIcon, it.gameName))
        }

        if (!ForegroundState.inBackground) {
            // 检查是否记住了用户选择
            val mmkv = MMKV.defaultMMKV()
            // Once the "choose_prompt" flag is true, the cached file is installed without asking;
            // otherwise GuideDialog gets the game path under "url". The view's context must be a
            // FragmentActivity for that cast.
            if (mmkv.decodeBool("choose_prompt", false)) {
                // 已记住选择时直接安装
                context?.let {
                    AppInstallManager.getInstance().install(DownloadManager2.getCacheFile(gamePath), it)
                }
            } else {
                // 显示安装引导弹窗
                val activity = context as FragmentActivity
                GuideDialog().apply {
                    arguments = Bundle().apply {
                        putString("url", gamePath)
                    }
                }.show(activity.supportFragmentManager, GuideDialog::class.java.simpleName)
            }
        }
    }
}
