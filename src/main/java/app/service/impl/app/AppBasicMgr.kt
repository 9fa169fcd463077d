/*
 * Fetches the common settings once per main process, keeps them in memory and writes selected
 * fields to ConfigStore, MmkvStore and AdvertisingStore. initCommonInfo sends the last stored
 * generalSettingVer on a GlobalScope coroutine. A response with a body goes to applyCommonInfo,
 * which replaces commonInfo, stores the version and advertising JSON, and calls
 * saveGeneralSettings. It then resets the daily play-time counters when the date has changed.
 * After five failed requests an empty SettingsRsp is stored so later calls stop fetching.
 * getHideInfo prefers an explicitly set hideInfo over the one inside commonInfo.
 */
package app.service.impl.app

import app.service.ServiceLocator
import android.annotation.SuppressLint
import android.text.TextUtils
import app.account.identity.CarrierConstants
import app.account.identity.config.IdentityConfigMarker
import app.device.DeviceManager
import app.logging.Logger
import app.proto.Item
import app.proto.SettingsReq
import app.proto.SettingsRsp
import app.proto.ViewHideSettings
import app.rpc.ext.UserRequest
import app.storage.MmkvStore
import app.user.UserService
import app.util.ConfigStore
import app.util.JsonUtil
import com.dalvenix.core.app.BaseApp
import app.store.AdvertisingStore
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import process.util.ProcessUtils

/**
 * 字面意思公共信息配置
 */
class AppBasicMgr : IdentityConfigMarker {
    @JvmField
    var deviceManager: DeviceManager? = null

    @JvmField val cachedItems: ArrayList<Item> = ArrayList()
    /**
     * Null means not yet loaded; once non-null, initCommonInfo returns early, including after it
     * gives up with an empty SettingsRsp.
     */
    @JvmField var commonInfo: SettingsRsp? = null
    /**
     * When set, this takes priority over commonInfo.hideInfo in getHideInfo.
     */
    @JvmField var hideInfo: ViewHideSettings? = null
    /**
     * Counts consecutive failed fetches; it is reset to 0 on success and compared against 5 to
     * stop retrying.
     */
    var retryCount: Int = 0

    /**
     * The `!!` means deviceManager must be assigned before this is called, or it throws
     * NullPointerException.
     */
    override fun getDeviceManager(): CarrierConstants = deviceManager!!

    override fun getHideInfo(): ViewHideSettings? {
        return hideInfo ?: commonInfo?.hideInfo
    }

    override fun initCommonInfo() {
        // Only the main process fetches; other processes return without any network call.
        if (!ProcessUtils.isMainProcess(BaseApp.getContext())) {
            return
        }
        if (commonInfo != null) {
            return
        }
        val settingsReq = SettingsReq()
        settingsReq.generalSettingVer =
            ConfigStore.getInstance(BaseApp.getContext()).getLong("generalSettingVer")
        // The request runs on GlobalScope, so it is not tied to any caller's lifecycle.
        GlobalScope.launch {
            val response = UserRequest.GetCommonInfoRequest(settingsReq).requestNetOnly()
            if (response.hasBody()) {
                retryCount = 0
                response.body?.let {
                    applyCommonInfo(it)
                }
            } else {
                // Retries start at once with no delay. Trace: failures raise the count 1, 2, 3, 4
                // and each retries; the fifth makes it 5 and falls through, so five requests are
                // made in total.
                retryCount++
                if (retryCount < 5) {
                    initCommonInfo()
                } else {
                    // A non-null empty response blocks further fetches, and getHideInfo then reads
                    // its hideInfo.
                    commonInfo = SettingsRsp()
                }
            }
        }
    }

    override fun isGameStartAllowed(): Boolean {
        // Game start is allowed unless getHideInfo() says to hide it; with no hide info it is allowed.
        return !(getHideInfo()?.isHideGameStart ?: false)
    }

    @SuppressLint("SimpleDateFormat")
    override fun applyCommonInfo(response: SettingsRsp) {
        try {
            // Resets the previous response object before dropping the reference to it.
            this.commonInfo?.reset()
            this.commonInfo = response
            val advertisingInfoStr = JsonUtil.toJson(response.advertisingInfo)
            ConfigStore.getInstance(BaseApp.getContext())
                .putLong("generalSettingVer", response.generalSettingVer)

            saveGeneralSettings(response)

            AdvertisingStore.INSTANCE.putString("advertisingInfoStr", advertisingInfoStr)

        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        try {
            // The limit is scaled by 1000, so a playTimeLimit of 3600 is stored as 3600000.
            MmkvStore.INSTANCE.putLong("guestPlayTime", response.playTimeLimit * 1000L)
            // Unlike saveGeneralSettings, this writes the disclaimer even when it is absent,
            // storing "".
            MmkvStore.INSTANCE.putString("disclaimer", response.generalSettings["disclaimer"] ?: "")
            // The day is formatted in the default time zone, so the reset below happens at most
            // once per local calendar day.
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            val curDay: String = sdf.format(System.currentTimeMillis())
            val historyDay: String = MmkvStore.INSTANCE.getStringOr("curDay", "")
            // Called on every applied response, before the same-day check.
            ServiceLocator.get(UserService::class.java).clearYangTime()
            if (TextUtils.equals(curDay, historyDay)) {
                return
            }
            // Only the first response applied on a new day stores the date and zeroes hadPlayTime.
            MmkvStore.INSTANCE.putString("curDay", curDay)
            MmkvStore.INSTANCE.putLong("hadPlayTime", 0L)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Each ConfigStore value is written only when non-empty, so a response that omits a key keeps
     * the earlier stored value. The two MmkvStore writes at the end are unconditional. The single
     * try block means any exception skips every write after it.
     */
    fun saveGeneralSettings(commonInfo: SettingsRsp) {
        val generalSettings = commonInfo.generalSettings
        if (generalSettings == null) {
            return
        }
        try {
            val policy = generalSettings.get("policy") ?: ""
            val secpolicy = generalSettings.get("secpolicy") ?: ""
            val disclaimer = generalSettings.get("disclaimer") ?: ""
            val splashTime = generalSettings.get("splashTime") ?: ""
            val qqGroup = generalSettings.get("qqGroup") ?: ""
            val qqGroupAuth = generalSettings.get("qqGroupAuth") ?: ""
            val wxQRCode = generalSettings.get("wxQRCode") ?: ""
            val description = generalSettings.get("rank_description") ?: ""
            val goldenFingerIsFree = generalSettings.get("golden_finger_is_free") ?: ""
            // Only the exact string "1" gives true; "0", "" or "true" give false.
            val isShow = TextUtils.equals("1", goldenFingerIsFree)
            val antiAddictionNotice = generalSettings.get("antiAddictionNotice") ?: ""
            Logger.debug(javaClass.simpleName, "antiAddictionNotice:" + antiAddictionNotice)

            if (!TextUtils.isEmpty(description)) {
                ConfigStore.getInstance(BaseApp.getContext())
                    .putString("rank_description", description)
            }

            if (!TextUtils.isEmpty(policy)) {
                ConfigStore.getInstance(BaseApp.getContext()).putString("policy", policy)
            }

            if (!TextUtils.isEmpty(secpolicy)) {
                ConfigStore.getInstance(BaseApp.getContext()).putString("secpolicy", secpolicy)
            }

            if (!TextUtils.isEmpty(disclaimer)) {
                ConfigStore.getInstance(BaseApp.getContext()).putString("disclaimer", disclaimer)
            }

            if (!TextUtils.isEmpty(splashTime)) {
                // A non-numeric value throws NumberFormatException, which is caught below and
                // skips every later write, including launch_icon_type and both MmkvStore values.
                val second = Integer.parseInt(splashTime)
                // Zero is not stored, so the previously saved splash time is kept.
                if (second != 0) {
                    ConfigStore.getInstance(BaseApp.getContext()).putLong("splashTime", second.toLong())
                }
            }

            if (!TextUtils.isEmpty(qqGroup)) {
                ConfigStore.getInstance(BaseApp.getContext()).putString("qqGroup", qqGroup)
            }

            if (!TextUtils.isEmpty(qqGroupAuth)) {
                ConfigStore.getInstance(BaseApp.getContext()).putString("qqGroupAuth", qqGroupAuth)
            }

            if (!TextUtils.isEmpty(wxQRCode)) {
                ConfigStore.getInstance(BaseApp.getContext()).putString("wxQRCode", wxQRCode)
            }

            val launchIconType = generalSettings["launch_icon_type"] ?: ""
            if (!TextUtils.isEmpty(launchIconType)) {
                ConfigStore.getInstance(BaseApp.getContext()).putString("launch_icon_type", launchIconType)
            }

            MmkvStore.INSTANCE.putBoolean("golden_finger_is_free", isShow)
            MmkvStore.INSTANCE.putString("anti_addiction_notice", antiAddictionNotice)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
