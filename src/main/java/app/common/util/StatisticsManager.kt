/*
 * Counts per-user uv and click events per target, keyed by stat type and target id, and saves the
 * whole map as JSON in the default MMKV under "statistics_event" after every recorded event.
 * recordStatistic reloads the saved map when one exists, then bumps or creates the entry and
 * writes it back. uploadStatistics runs at most once per three minutes: it sends a copy of the
 * in-memory map with the device id, and clears both the map and the saved JSON when the response
 * has a body. The single shared instance comes from getInstance.
 */
package app.common.util

import app.service.ServiceLocator
import android.os.SystemClock
import app.logging.Logger
import app.proto.DeviceItems
import app.proto.UserStat
import app.rpc.ext.SystemExtApi
import app.wifi.CacheStore
import app.user.UserService
import app.util.JsonUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.lang.reflect.Type

class StatisticsManager {
    
    // Store map with "statType_id" as key to distinguish different stat types
    private var itemMap: HashMap<String, UserStat> = HashMap()
    /**
     * Gson needs the full generic type to deserialize the map; the TypeToken subclass below
     * captures HashMap<String, UserStat> for it.
     */
    private val listType: Type = StatisticsMapTypeToken().type

    class StatisticsMapTypeToken : TypeToken<HashMap<String, UserStat>>()

    init {
        val kv = CacheStore.getKv()
        /**
         * Resetting nextUpdateTime to 0 when the singleton is built means the first
         * uploadStatistics call afterwards is never throttled, since elapsedRealtime is never
         * negative.
         */
        kv.encode("nextUpdateTime", 0L)
    }

    companion object {
        @Volatile
        @JvmField
        var instance: StatisticsManager? = null

        /**
         * Double-checked locking: the volatile field lets the unlocked check see a fully built
         * instance, and the second check inside the lock stops two threads from each creating one.
         */
        fun getInstance(): StatisticsManager {
            if (instance == null) {
                synchronized(StatisticsManager::class.java) {
                    if (instance == null) {
                        instance = StatisticsManager()
                    }
                }
            }
            return instance!!
        }
    }

    /**
     * 添加统计对象
     * @param id 目标ID
     * @param key 事件key，如 "banner_uv" 表示 uv+1，否则 click+1
     * @param map 统计Map（按 statType + id 作为key）
     * @param statType 统计类型
     */
    fun addStatistic(id: Long, key: String, map: HashMap<String, UserStat>, statType: Int) {
        // Builds a fresh entry with a count of one in exactly one of uv or click, replacing any
        // entry already stored under the same key.
        val config = UserStat()
        config.targetId = id
        // The user id falls back to 0 when there is no user session.
        val uid = ServiceLocator.getService(UserService::class.java).getUserSession()?.uid ?: 0L
        config.userId = uid
        config.statType = statType
        
        if (key == "banner_uv") {
            config.uv = 1
        } else {
            config.click = 1
        }
        // Key combines statType and id
        val mapKey = "${statType}_$id"
        // For example, statType 2 and id 15 give the key "2_15", so the same id under another stat
        // type is counted separately.
        map[mapKey] = config
    }

    fun recordStatistic(id: Long, key: String, statType: Int) {
        // A missing key decodes to the default "", so an empty value means nothing is saved yet
        // and the current in-memory map is used as it is.
        val data = MMKV.defaultMMKV().decodeString("statistics_event", "")
        if (data.isEmpty()) {
            addStatistic(id, key, itemMap, statType)
        } else {
            // When saved JSON exists, it replaces the in-memory map completely, so the saved copy
            // is what gets incremented.
            itemMap = Gson().fromJson(data, listType)
            // Key includes statType to distinguish different types
            val mapKey = "${statType}_$id"
            val item = itemMap[mapKey]
            if (item != null) {
                // Every key other than "banner_uv" counts as a click.
                if (key == "banner_uv") {
                    item.uv = item.uv + 1
                } else {
                    item.click = item.click + 1
                }
            } else {
                addStatistic(id, key, itemMap, statType)
            }
        }
        // The whole map is rewritten after each event, not just the changed entry.
        val dataJson = JsonUtil.toJson(itemMap)
        MMKV.defaultMMKV().encode("statistics_event", dataJson)
    }

    /**
     * 上传统计
     * 每3分钟上传至服务器
     */
    @Synchronized
    fun uploadStatistics() {
        // elapsedRealtime counts milliseconds since boot, so the stored nextUpdateTime only makes
        // sense within the same boot.
        val currentTime: Long = SystemClock.elapsedRealtime()
        val kv = CacheStore.getKv()
        val nextUpdateTime = kv.decodeLong("nextUpdateTime", 0L)
        // For example, an upload at 1,000,000 ms stores 1,180,000, and every call before that
        // returns without sending anything.
        if (SystemClock.elapsedRealtime() < nextUpdateTime) {
            return
        }
        // 3 * 60 * 1000
        kv.encode("nextUpdateTime", currentTime + 3 * 60 * 1000)

        // Each entry is copied into a new UserStat, so the request does not hold the same objects
        // as itemMap.
        val listTemp = arrayListOf<UserStat>()
        for (id in itemMap.keys) {
            val item = itemMap[id]
            if (item != null) {
                val clickUser = UserStat()
                clickUser.statType = item.statType
                clickUser.targetId = item.targetId
                clickUser.userId = item.userId
                clickUser.uv = item.uv
                clickUser.click = item.click
                listTemp.add(clickUser)
            }
        }
        val request = DeviceItems()
        val uuid = ServiceLocator.getService(app.account.identity.DeviceIdProvider::class.java)
            .appBasicMgr.deviceManager.deviceId
        request.deviceId = uuid
        request.items = listTemp.toTypedArray()

        // The @Synchronized lock covers only the throttle check and the snapshot; the network call
        // runs later on GlobalScope and does not block the caller.
        GlobalScope.launch {
            val result = SystemExtApi.GetUploadStat(request).requestNetOnly()
            if (result.hasBody()) {
                val body = result.body
                if (body != null) {
                    Logger.debugGlobal("埋点上报成功")
                }
                // Counts are cleared only when the response has a body. Otherwise the map and the
                // saved JSON stay as they are, and the counts are sent again in the next upload
                // window.
                itemMap.clear()
                MMKV.defaultMMKV().remove("statistics_event")
            }
        }
    }
}
