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
            // The init flag is written only on success; on failure the cache is just taken out of
            // the initializing state.
            MmkvStore.INSTANCE.putString("is_init_emoticon", "is_init")
        } else {
            EmoticonCache.initializing = false
        }
    }
}
