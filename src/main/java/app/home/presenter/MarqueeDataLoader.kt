/*
 * Loads circle messages from the network; only a non-null body replaces the app manager's cached
 * items and signals the view that initialisation finished.
 */
package app.home.presenter

import app.service.ServiceLocator
import app.account.identity.DeviceIdProvider
import app.proto.EmptyRequest7
import app.rpc.ext.SystemExtApi
import app.service.impl.app.AppBasicMgr
import app.util.AppUtils

class MarqueeDataLoader(private val presenter: HomePresenter) {
    suspend fun loadMarqueeData() {
        val response = SystemExtApi.GetCircleMsg(EmptyRequest7()).requestNetOnly()
        val marqueeData = response.body
        if (marqueeData != null) {
            ServiceLocator.get(DeviceIdProvider::class.java)?.appBasicMgr?.let { manager ->
                val appManager = manager as AppBasicMgr
                // Clearing before adding leaves the cache holding only the latest response's
                // items.
                appManager.cachedItems.clear()
                appManager.cachedItems.addAll(marqueeData.items.toList())
            }
            presenter.view?.onInitFinished()
        }
    }
}
