package app.common.util

import app.proto.EmoticonMsgReq
import app.rpc.ext.SystemExtApi
import app.storage.MmkvStore

/**
 * Loads emoticon messages into EmoticonCache and marks initialization done in MMKV.
 */
class EmoticonMsgCoroutine {
    suspend fun run() {
        val request = EmoticonMsgReq()
        val result = SystemExtApi.GetEmoticonMsg(request).requestNetOnly()
        if (result.hasBody()) {
            val list = result.body?.infos ?: emptyArray()
            list.forEach { item ->
                if (item != null) {
                    (EmoticonCache.Companion).downloadEmoticon(item)
                }
            }
            // The init flag is written only on success; the cache leaves the initializing state
            // here when no download is in flight, else when the last queued download finishes.
            MmkvStore.INSTANCE.putString("is_init_emoticon", "is_init")
            if (EmoticonCache.downloadedCount >= EmoticonCache.pendingCount) {
                EmoticonCache.initializing = false
            }
        } else {
            EmoticonCache.initializing = false
        }
    }
}
