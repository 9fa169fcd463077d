/*
 * State lives in three fields. tags caches the one tag response, and selectedIndex and
 * lastUpdateTime are the filter sent with every game request. loadClassifyData fetches tags only
 * while that cache is empty, seeds both filter fields from the first emulator, and then requests
 * one page of games. Both filter fields are public, and each request reads them when it is built.
 */
package app.home.first.recommend

import app.proto.HomeGameListReqMessage
import app.proto.HotOnlyFilter
import app.proto.TagInfo
import app.proto.TagInfoList
import app.rpc.ext.GameExtRequest
import com.sd.modules.common.base.SelfBasePresenter
import kotlinx.coroutines.launch

/**
 * Classify page: loads the emulator strip with its game-type tags once, then the games of the
 * selected emulator type and tag.
 */
class CatalogPresenter : SelfBasePresenter<CatalogView>() {
    /** Emulator type chosen in the strip; type 100 (APK games) has its own tag list. */
    var selectedIndex = 0

    /** Tag id of the chosen game-type row. */
    var lastUpdateTime = 0L

    /**
     * Null until the first successful tag fetch. A failed fetch leaves it null, so the next
     * loadClassifyData tries again.
     */
    private var tags: TagInfoList? = null

    /** The game-type tags shown for the emulator at this strip position. */
    fun getItemsForPosition(position: Int): List<TagInfo>? {
        val list = tags ?: return null
        val simulator = list.simulatorInfos?.getOrNull(position) ?: return null
        // For example, a strip of [type 1, type 100] gives position 0 the tagInfos and position 1
        // the cpTagInfos. An out-of-range position, or tags not yet loaded, yields null.
        return (if (simulator.type == 100) list.cpTagInfos else list.tagInfos)?.toList()
    }

    fun loadClassifyData(start: Int) {
        mainScope.launch {
            if (tags == null) {
                val result = GameExtRequest.GetAllGameTags(HotOnlyFilter()).requestNetOnly()
                val body = result.body
                if (body == null) {
                    view?.noInternetConnection()
                    return@launch
                }
                tags = body
                view?.showTags(body.simulatorInfos?.toList() ?: emptyList())
                // Stores the first emulator's type value, which is what simulatorType is sent as
                // below; an empty strip gives 0.
                selectedIndex = body.simulatorInfos?.firstOrNull()?.type ?: 0
                // Seeds the tag from position 0, which is the emulator just chosen; with no tags,
                // tagId is sent as 0L.
                lastUpdateTime = getItemsForPosition(0)?.firstOrNull()?.tagId ?: 0L
            }
            val request = HomeGameListReqMessage().apply {
                simulatorType = selectedIndex
                tagId = lastUpdateTime
                page = start
            }
            val result = GameExtRequest.GetGamesByTags(request).requestNetOnly()
            val games = result.body?.gameInfos?.toList()
            // A null list, whether from a failed call or an absent gameInfos, shows no connection;
            // no error message is toasted on this path.
            if (games == null) {
                view?.noInternetConnection()
                return@launch
            }
            // An empty later page only ends the paging; the games already shown stay.
            if (games.isEmpty() && start == 1) view?.showEmpty() else view?.showList(games)
        }
    }
}
