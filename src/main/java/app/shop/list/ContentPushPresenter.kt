/*
 * Saves one push or recommendation toggle. updateState maps the flag to a value, places it in a
 * SettingWrapper and sends it from mainScope.
 */
package app.shop.list

import app.proto.Setting
import app.proto.SettingWrapper
import app.rpc.ext.UserRequest
import com.sd.modules.common.base.SelfBasePresenter
import kotlinx.coroutines.launch

class ContentPushPresenter : SelfBasePresenter<ShopListView>() {

    fun updateState(id: Int, selected: Boolean) {
        val request = SettingWrapper()
        val setting = Setting()
        // For example, selected true sends 1 and false sends 2.
        val value = if (selected) 1 else 2
        // Only ids 11, 12 and 13 assign a field. Any other id still sends a Setting with nothing
        // assigned here.
        when (id) {
            11 -> setting.topPushGameEnable = value
            12 -> setting.notifyFloatingWindowEnable = value
            13 -> setting.personalRecommendEnable = value
            else -> {
            }
        }
        request.setting = setting
        mainScope.launch {
            UserRequest.SaveUserSettingsRequest(request).requestNetOnly().let { ack ->
                if (ack.hasBody()) {
                    // Success also needs a non-null body before updateShop is called.
                    ack.body?.let {
                        view?.updateShop(id, selected)
                    }
                } else {
                    ack.error?.message.toString().also {
                        // On failure the view receives the id, the opposite of selected and the
                        // error text, and a toast then shows the same text.
                        view?.showShops(id, !selected, it)
                        toast(it)
                    }
                }
            }
        }
    }
}
