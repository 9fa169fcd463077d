/*
 * Saves emulator states to cloud object storage with a screenshot, and loads them back. The save
 * path runs in a fixed order: coverDialog leads to getOssInfo, which writes the state file,
 * prepares a screenshot and fetches temporary credentials. Then updateImg uploads the screenshot,
 * and only after that succeeds does updateFile upload the state file. The result is recorded in
 * one of three ways: as mission data, as a local automatic save in MMKV, or as a server save
 * record that refreshes the adapter. Each step stores paths and URLs in instance fields that a
 * later step reads, so the fields are only meaningful in that order. readFile loads a state from
 * disk, or downloads it first if it is absent.
 */
package com.torsavio.miremex.mame.utils

import app.service.ServiceLocator
import app.util.AppUtils
import android.app.Dialog
import android.content.Context
import android.os.Message
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torsavio.miremex.mame.EmulatorConfig
import com.torsavio.miremex.mame.dialog.event.GbaUpdateEvent
import com.torsavio.miremex.mame.dialog.event.MameUpdateEvent
import com.torsavio.miremex.mame.emulator.EmulatorManager
import com.torsavio.miremex.mame.helpers.RomsManager
import com.torsavio.miremex.mame.dialog.adpater.ArchiveFileAdapter
import com.sd.modules.common.base.bean.CutPicSetting
import com.sd.modules.common.base.dialog.TwoBtnNormalDialog
import com.dalvenix.core.app.BaseApp
import com.tencent.mmkv.MMKV

import app.text.StringUtils
import app.core.CoreUtils
import app.util.JsonUtil
import app.logging.Logger
import app.common.util.FileDownloader
import app.common.util.OssUploader
import app.rpc.ext.GameExtRequest
import app.rpc.ext.OssExtRequest
import app.user.UserService

import app.proto.GameItem
import app.proto.GbaFileItem
import app.proto.ItemList8
import app.proto.GameItem2 as UploadMissionDataReq

import net.soltetix.KeyTokenInfo
import net.soltetix.OssBucketConfig
import net.soltetix.StsCredentials
import net.soltetix.UserTokenInfo

import kotlinx.coroutines.launch

import java.lang.reflect.Type

/**
 * The adapter and click position choose the row this instance acts on; name is used only as the
 * save name in gameSaving.
 */
class MameAccessFileUtils(private var mArchiveFileAdapter: ArchiveFileAdapter? = null, clickPosition: Int? = null, name: String? = null) {
    /**
     * Set by getOssInfo from the path EmulatorManager.saveFile returns; when null, updateFile
     * falls back to a path built from the game name and index.
     */
    private var mSaveFilePath: String? = null
    /**
     * Assigned only when the game model is not type 3 or 4; read by updateImg, which falls back to
     * RomsManager.getGameCutPath when it is null.
     */
    private var mCutFilePath: String? = null
    /**
     * Screenshot URL returned by the image upload; it is copied into every record built after the
     * state file upload.
     */
    var mPicUrl = ""
    private var mName: String? = null
    /**
     * URL of the uploaded state file, set in updateFile's success callback before any record is
     * built.
     */
    private var mFileUrl = ""
    private var mGameId = 0L
    private var mGameName: String? = ""
    /**
     * mLevelName and mIsInternalUse change only through coverDialog's optional arguments, and
     * nothing resets them, so they carry over to later saves on the same instance.
     */
    private var mLevelName = ""
    private var mIsInternalUse = false
    /**
     * Row index into the adapter's data, used by archiveFile, gameSavingName and the mission
     * update event; it defaults to 0.
     */
    private var mClickPosition = 0


    /**
     * Game id and name are copied once here, so later changes to EmulatorConfig.sJumpGameModel do
     * not reach this instance; a null name or position keeps the defaults.
     */
    init {
        mGameName = EmulatorConfig.sJumpGameModel.gameName
        mGameId = EmulatorConfig.sJumpGameModel.gameId
        mLevelName = ""
        name?.apply {
            mName = this
        }
        clickPosition?.apply {
            mClickPosition = this
        }
    }




    /**
     * 保存或覆盖当前选中的存档
     */
    fun archiveFile(activity: FragmentActivity) {
        // If the adapter or its data is null, nothing below runs and no dialog appears.
        val archiveFileItem =
            mArchiveFileAdapter?.let {
                it.data?.get(mClickPosition)
            }


        archiveFileItem?.base?.apply {
            val coverStr: String
            val confirmStr: String
            // A slot with no thumbnail is treated as empty, so the prompt offers a plain save
            // instead of an overwrite; either way the item's own index becomes the save slot.
            if (thumbUrl.isNullOrEmpty()) {
                coverStr = "是否保存当前游戏进度"
                confirmStr = "保存"
            } else {
                coverStr = "是否覆盖当前存档"
                confirmStr = "确认覆盖"
            }

            //调用覆盖dialog
            coverDialog(activity, index, coverStr, confirmStr)
        }

    }


    /**
     * 覆盖弹框
     */
    fun coverDialog(context: FragmentActivity,  index: Int, title: String, rightBtnContent: String, isInternalUse: Boolean? = null, levelName: String? = null) {
        // Only arguments that are not null overwrite the fields; an omitted argument keeps
        // whatever an earlier call set.
        isInternalUse?.let {
            mIsInternalUse = it
        }
        levelName?.let {
            mLevelName = it
        }

        // Only the right button starts the save; cancelling does nothing further.
        TwoBtnNormalDialog.Builder.buildByParams(context, title, "", "取消", rightBtnContent, true, object : TwoBtnNormalDialog.OnBtnClickListener() {
            override fun clickRightBtn(dialog: TwoBtnNormalDialog, view: View): Boolean {
                // The emulator is resumed and getOssInfo runs right away while it is running; the
                // delayed pause stops it again 100 ms later.
                EmulatorManager.resume()
                BaseApp.gMainHandle.postDelayed({
                    EmulatorManager.pause()
                }, 100)
                // Index -1 passes automatic = true and any other index passes false, so automatic
                // is never null from here.
                getOssInfo(context, index, index == -1)
                dialog.dismiss()
                return super.clickRightBtn(dialog, view)
            }

        })
    }


    /**
     * 保存内容
     *
     * @param index  --- 存档名称
     */
    private fun saveFile(context: Context, index: Int) {
        //模拟器保存文件
        EmulatorManager.resume()
        BaseApp.gMainHandle.postDelayed({
            EmulatorManager.pause()
        }, 100)
        //获取阿里判断
        getOssInfo(context, index)
    }


    /**
     * 阿里oss服务器
     *
     */
    fun getOssInfo(context: Context, index: Int, automatic: Boolean? = null) {
        // The state is saved under the index as its name, and the returned path is kept for
        // updateFile.
        mSaveFilePath = EmulatorManager.saveFile(index.toString())
        // For type 3 or 4, the screenshot is requested through CutPicSetting flags rather than
        // cutPic. Any non-null automatic, true or false, takes the auto branch; only a null one,
        // as from saveFile, sets the manual name.
        if (EmulatorConfig.getJumpGameModel().isSimulatorType3Or4) {
            automatic?.let {
                CutPicSetting.isCut = true
                CutPicSetting.autoPicName = index.toString()
            } ?: kotlin.run {
                CutPicSetting.manualPicName = index.toString()
            }
        } else {
            mCutFilePath = EmulatorManager.cutPic(index)
        }
        // Logged-in users request credentials with their user id, or 0 when there is no session;
        // other users request them with an empty key token.
        if (EmulatorConfig.isIsLogin()) {
            MameMainScopeUtils.getInstance().mainScope.launch {
                val userTokenInfo = UserTokenInfo()
                val userSession =
                    ServiceLocator.get<UserService>(UserService::class.java).userSession
                userTokenInfo.userId = userSession?.uid ?: 0L
                val fetchPublicOssSts =
                    OssExtRequest.FetchPublicOssSts(userTokenInfo).requestNetOnly()
                when {
                    fetchPublicOssSts.hasBody() -> {
                        val body = fetchPublicOssSts.body
                        body?.let {
                            // The image upload is posted to the main handler 500 ms after the
                            // credentials arrive; a body-less reply only shows a toast and ends
                            // the chain.
                            BaseApp.gMainHandle.postDelayed({ updateImg(context, index, it.oss, it.token, automatic) }, 500)

                        }
                    }
                    else -> {
                        AppUtils.showToast(fetchPublicOssSts.error?.message ?: "")
                        return@launch
                    }
                }

            }
        } else {
            MameMainScopeUtils.getInstance().mainScope.launch {
                val keyTokenInfo = KeyTokenInfo()
                val getPublicOssSts = OssExtRequest.GetPublicOssSts(keyTokenInfo).requestNetOnly()
                when {
                    getPublicOssSts.hasBody() -> {
                        val body = getPublicOssSts.body
                        body?.let {
                            BaseApp.gMainHandle.postDelayed({ updateImg(context, index, it.oss, it.token, automatic) }, 500)
                        }
                    }
                    else -> {
                        AppUtils.showToast(getPublicOssSts.error?.message ?: "")
                        return@launch
                    }
                }

            }
        }
    }


    /**
     * 上传图片
     *
     * @param index     存档名称
     * @param ossConfig oss
     * @param token
     */
    internal fun updateImg(
        context: Context,
        index: Int,
        ossConfig: OssBucketConfig,
        token: StsCredentials,
        automatic: Boolean? = null
    ) {

        // The screenshot message uses what = 0, while the state file upload uses 2; obj carries
        // the local path of the file.
        val msg = Message()
        msg.what = 0
        if (EmulatorConfig.getJumpGameModel().isSimulatorType3Or4) {
            // the GBA screen saves its screenshots under the ROM it runs (<roms>/<romName>.zip)
            val romName = EmulatorConfig.getJumpGameModel().romName
            // With romName "abc" and index 3, the path is the VBA root plus
            // "/cut/abc/.nomedia/3.jpg".
            msg.obj = RomsManager.getVbaRootDir() +
                    "/cut/$romName/.nomedia/$index.jpg"
        } else {
            msg.obj = mCutFilePath ?: RomsManager.getGameCutPath()
        }

        val uploadConfig = OssUploader.UploadConfig().apply {
            this.context = context
            endpoint = ossConfig.endPoint
            bucket = ossConfig.bucketName
            folder = ossConfig.prefix
            accessKeyId = token.accessKeyId
            accessKeySecret = token.accessKeySecret
            securityToken = token.securityToken
            message = msg
            callback = object : OssUploader.UploadCallback {
                // The state file upload is chained here, 500 ms after success, so mPicUrl is
                // already set when updateFile builds its records; a failure only shows a toast,
                // and the state file is never uploaded.
                override fun onSuccess(path: String) {
                    mPicUrl = path
                    BaseApp.gMainHandle.postDelayed({
                        updateFile(context, index, ossConfig, token, automatic)
                    }, 500)
                }

                override fun onFailure(message: String?) {
                    AppUtils.showToast(message ?: "")
                }

                override fun onProgress(size: Long, total: Long) {
                    // The percentage comes from integer arithmetic: 512 of 2048 bytes logs 25.
                    Logger.debug("upload ", "进度：" + size * 100 / total)

                }

            }
        }
        // No reference to the uploader is kept; results arrive only through the callback above.
        OssUploader(uploadConfig)
    }


    /**
     * 上传文件
     *
     * @param index     存档名称
     * @param ossConfig OSS配置
     * @param token
     */
    internal fun updateFile(
        context: Context,
        index: Int,
        ossConfig: OssBucketConfig,
        token: StsCredentials,
        automatic: Boolean?=null
    ) {

        val msg = Message()
        msg.what = 2
        msg.obj = mSaveFilePath
            ?: RomsManager.getGameSavePathByGameNameAndIndex(mGameName, index)
        val uploadConfig = OssUploader.UploadConfig().apply {
            this.context = context
            endpoint = ossConfig.endPoint
            bucket = ossConfig.bucketName
            // The state file goes into a per-slot folder: prefix "p/" with index 4 gives "p/4",
            // whereas the screenshot used the bare prefix.
            folder = ossConfig.prefix + index
            accessKeyId = token.accessKeyId
            accessKeySecret = token.accessKeySecret
            securityToken = token.securityToken
            message = msg
            callback = object : OssUploader.UploadCallback {
                override fun onSuccess(path: String) {
                    mFileUrl = path
                    // There are four outcomes. Internal use sends mission data: type 1 with id -1
                    // for automatic saves, or type 2 with id = index otherwise. Other saves either
                    // go to local automatic storage or to a server save record.
                    if (mIsInternalUse) {
                        val bean = GameItem().apply {
                            name = mLevelName
                            fileUrl = mFileUrl
                            thumbUrl = mPicUrl
                        }
                        // automatic is true only when coverDialog was called with index -1.
                        if (automatic==true){
                            bean.id = -1L
                            uploadMissionData(mGameId, bean, 1)
                        }else{
                            bean.id = index.toLong()
                            uploadMissionData(mGameId, bean, 2)
                        }
                    } else {
                        if (automatic==true){
                            saveData(index, mPicUrl, mFileUrl)
                        }else{
                            gameSaving(mGameId, index)
                        }

                    }
                }

                override fun onFailure(message: String?) {
                    AppUtils.showToast(message ?: "")
                }

                override fun onProgress(size: Long, total: Long) {
                    Logger.debug("upload ", "进度：" + size * 100 / total)

                }

            }
        }
        OssUploader(uploadConfig)
    }


    /**
     * 保存存档
     */
    private fun gameSaving(gameId: Long, index: Int) {
        // One GbaFileItem is sent. Its name is set only when a name was given at construction, and
        // the returned first item replaces the adapter row at the slot index, not at
        // mClickPosition.
        MameMainScopeUtils.getInstance().mainScope.launch {

            val gameSavingItem = GbaFileItem()
            gameSavingItem.fileUrl = mFileUrl
            mName?.apply {
                gameSavingItem.name = this
            }
            gameSavingItem.gameId = gameId
            gameSavingItem.index = index
            gameSavingItem.thumbUrl = mPicUrl


            val getGameSaving110Request =
                GameExtRequest.GetGameSaving110(ItemList8().apply { items = arrayOf(gameSavingItem) }).requestNetOnly()
            when {
                getGameSaving110Request.hasBody() -> {
                    val body = getGameSaving110Request.body
                    body?.let {
                        it.items?.let { items ->
                            mArchiveFileAdapter?.let { adapter ->
                                val gameSaving = items[0]
                                adapter.updateItem(index, gameSaving)
                            }

                        }
                    }

                }
                else -> {
                    AppUtils.showToast(getGameSaving110Request.error?.message ?: "")
                    return@launch
                }
            }
        }
    }


    /**
     * 存档名字更改
     */
    fun gameSavingName(gameSavingItem: GbaFileItem) {
        // The caller builds the item; only the returned name is applied, to the row at
        // mClickPosition.
        MameMainScopeUtils.getInstance().mainScope.launch {
            val getGameSaving110Request =
                GameExtRequest.GetGameSaving110(ItemList8().apply { items = arrayOf(gameSavingItem) }).requestNetOnly()
            when {
                getGameSaving110Request.hasBody() -> {
                    val body = getGameSaving110Request.body
                    body?.let {
                        it.items?.let { items ->
                            mArchiveFileAdapter?.let { adapter ->
                                val gameSaving = items[0]
                                adapter.updateEditView(gameSaving.name, mClickPosition)
                            }

                        }
                    }

                }
                else -> {
                    AppUtils.showToast(getGameSaving110Request.error?.message ?: "")
                    return@launch
                }
            }
        }
    }


    /**
     * 本地存档保存
     */
    private val listType: Type =
        object : TypeToken<List<GbaFileItem>>() {}.type

    /**
     * Automatic saves are kept as one JSON list per game name. Index minus 990 gives the name
     * suffix, and index minus 991 gives the list slot. For example, index 992 is named with suffix
     * 2 and goes in slot 1. It replaces slot 1 when the list already holds two or more items, and
     * is inserted there otherwise.
     */
    private fun saveData(
        index: Int,
        thumbUrl: String,
        fileUrl: String
    ) {
        var dataList: MutableList<GbaFileItem> = ArrayList()
        val key = "automatic_data$mGameName"
        val mmkv = MMKV.defaultMMKV()
        val dataString = mmkv!!.decodeString(key, "")
        val gbaFileItem = GbaFileItem().apply {
            this.index = index
            this.thumbUrl = thumbUrl
            this.fileUrl = fileUrl
            // The time is stored as whole seconds since the epoch, truncated to Int.
            updateTime = (System.currentTimeMillis() / 1000).toInt()
            gameId = mGameId
            name = "自动存档${index - 990}"
        }
        // An empty stored string starts a new list holding only this item, at position 0, whatever
        // the index.
        if (dataString.isNotEmpty()) {
            dataList = Gson().fromJson(dataString, listType)
            if (dataList.size >= index - 990) {
                dataList[index - 991] = gbaFileItem
            } else {
                dataList.add(index - 991, gbaFileItem)
            }
        } else {
            dataList.add(0, gbaFileItem)
        }
        val storedKey = "automatic_data$mGameName"
        val value = JsonUtil.toJson(dataList)
        val store = MMKV.defaultMMKV()
        store!!.encode(storedKey, value)
        // GbaUpdateEvent is posted only after the list has been written back, so listeners read
        // the new data.
        CoreUtils.post(GbaUpdateEvent())
    }


    /**
     * 读取存档
     */
    fun readFile(item: GbaFileItem, dialog: Dialog? = null) {
        // Nothing happens when the game name is null or empty. The state file path is derived from
        // the game model's extra and the item's index.
        val index = item.index
        if (mGameName.isNullOrEmpty()) {
            return
        }
        val stateFilePath =
            EmulatorManager.getStateFilePath(EmulatorConfig.getJumpGameModel().extra, index)
        val fileExist = StringUtils.isFileExist(stateFilePath)
        // A state file already on disk is loaded directly; otherwise it is downloaded to that same
        // path and loaded on success.
        if (fileExist) {
            EmulatorManager.loadFile(index.toString())
            EmulatorManager.resume()
            dialog?.dismiss()
        } else {
            fileDownload(item, stateFilePath, index, dialog)
        }
    }

    /**
     * 文件下载
     */
    private fun fileDownload(item: GbaFileItem, path: String, index: Int, dialog: Dialog? = null) {
        // An empty fileUrl skips the download entirely, with no toast, and the dialog stays open.
        if (item.fileUrl.isNotEmpty()) {
            FileDownloader.getInstance().download(item.fileUrl, path, object : FileDownloader.DownloadListener2 {
                override fun onDownloading(
                    progress: Int,
                    completedLength: Long,
                    totalLength: Long
                ) {

                }

                override fun onDownloadSuccess(filePath: String?) {
                    // As on the local path, the emulator is resumed after loading the
                    // downloaded file.
                    EmulatorManager.loadFile(index.toString())
                    EmulatorManager.resume()
                    dialog?.dismiss()
                }

                // On failure the dialog is closed and a toast shown; the emulator is neither
                // loaded nor resumed.
                override fun onDownloadFailed() {
                    dialog?.dismiss()
                    AppUtils.showToast("读档失败")
                }

            })
        }
    }



    /**
     * 上传关卡数据
     */
    private fun uploadMissionData(
        gameId: Long,
        item: GameItem,
        type: Int
    ) {
        // The request's response is not inspected, so MameUpdateEvent carries mClickPosition and
        // the item as soon as the request returns, whatever its outcome.
        MameMainScopeUtils.getInstance().mainScope.launch {
            val missionDataReq = UploadMissionDataReq()
            missionDataReq.gameId = gameId
            missionDataReq.item = item
            missionDataReq.type = type
            val uploadMissionDataRequest =
                GameExtRequest.UploadMissionData(missionDataReq).requestNetOnly()

            CoreUtils.post(MameUpdateEvent(mClickPosition, item))
        }
    }

}
