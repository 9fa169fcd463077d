/*
 * Loads one page of up to 20 of the user's collections for the dialog's game and merges it into
 * orderItems. Page 1 replaces the list and later pages append to it. Items that already hold the
 * game are marked selected, and also disabled when gameOrderId is positive. Whether the request
 * succeeds or fails, the empty view and refresh indicators are then updated.
 */
package app.game.gameorder.dialog

import app.util.AppUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.proto.UserGameRequest
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.sd.modules.game.R
import app.rpc.ext.GameExtRequest
import com.sd.modules.game.ui.gameorder.dialog.GameOrderDialog

suspend fun GameOrderDialog.gameOrderDialogLoadDataCoroutine(page: Int){
    val query = UserGameRequest().apply {
        this.gameId = this@gameOrderDialogLoadDataCoroutine.gameId
        this.page = page
        this.size = 20
        this.type = 1
        this.userId = this@gameOrderDialogLoadDataCoroutine.userId
    }
    val re = GameExtRequest.GetUserCollections(query).requestNetOnly()
    if (re.hasBody()) {
        // If the layout is missing, the function returns at once, so the list, the empty view and
        // the indicators are all left unchanged.
        val refreshLayout = (findViewById(R.id.refreshLayout) as SmartRefreshLayout?) ?:return
        re.body?.let {
            // a page shorter than the requested size is the last one
            if (it.items.size < 20) refreshLayout.setEnableLoadMore(false)
            else refreshLayout.setEnableLoadMore(true)
            if (page == 1) orderItems.clear()
            orderItems.addAll(it.items)
            orderItems.forEach { item ->
                if (item.isGameIn) {
                    adapter.selectedItems.add(item)
                    if (gameOrderId > 0) adapter.disabledItems.add(item)
                }
            }
            adapter.notifyDataSetChanged()
        }
    } else {
        AppUtils.showToast(re.error?.message)
    }
    (findViewById(R.id.clEmpty) as ConstraintLayout?)?.visibility =
        if (orderItems.isNotEmpty()) View.GONE else View.VISIBLE
    (findViewById(R.id.refreshLayout) as SmartRefreshLayout?)?.finishRefresh()
    (findViewById(R.id.refreshLayout) as SmartRefreshLayout?)?.finishLoadMore()
}
