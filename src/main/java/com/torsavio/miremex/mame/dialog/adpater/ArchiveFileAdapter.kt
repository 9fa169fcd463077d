/*
 * Binds save-slot rows from a list of FileInfo. Each row is either usable, showing its update time
 * and an edit button, or locked, showing a description or an unlock price. Slots unlock in order:
 * updateEnable marks one row usable and then requests the next row's price, and the reply marks
 * that row locked with the price. updateEditView passes a one-time name through inputStr, and
 * updateItem copies a saved game's data into the matching slot.
 */
package com.torsavio.miremex.mame.dialog.adpater

import app.util.AppUtils
import android.widget.ImageView
import app.proto.FileInfo
import app.proto.FileRef
import app.proto.GbaFileItem
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.image.ProxyImageLoader
import app.rpc.ext.StoreExtApi
import com.torsavio.miremex.mame.EmulatorConfig
import com.torsavio.miremex.mame.R
import com.torsavio.miremex.mame.utils.MameMainScopeUtils
import com.sd.modules.common.adapter.SimpleRecyclerAdapter
import shared.utils.android.time.DateUtils
import kotlinx.coroutines.launch

class ArchiveFileAdapter : SimpleRecyclerAdapter<FileInfo>(R.layout.mame_dialog_file_common) {

    /**
     * One-shot name override: convert applies it to whichever row binds next and then clears it.
     */
    private var inputStr: String = ""

    /** 获取存档文件价格 */
    private fun fetchGameSaveFilePrice(index: Int, list: List<FileInfo>) {
        val request = FileRef().apply {
            // The price is requested by the slot's own base.index, but the reply is written back
            // by list position.
            fileId = data[index].base.index
        }

        MameMainScopeUtils.getInstance().mainScope.launch {
            val wealthResult = StoreExtApi.FetchGameSaveFilePrice(request).requestNetOnly()
            if (wealthResult.hasBody()) {
                val wealthInfo = wealthResult.body
                if (wealthInfo != null) {
                    // A priced row is forced to locked. A reply that has a body flag but a null
                    // body leaves the row unchanged.
                    list[index].isEnable = false
                    list[index].stone = wealthInfo.wealth.toInt()
                    notifyItemChanged(index)
                }
            } else {
                // On failure the error message is toasted, or an empty string when there is none.
                AppUtils.showToast(wealthResult.error?.message ?: "")
            }
        }
    }

    init {
        // Registers these views for child-click callbacks, so the host receives taps on the edit
        // and unlock views.
        addChildClickViewIds(R.id.vDialogFileItemEdit)
        addChildClickViewIds(R.id.vDialogFileItemLin)
    }


    fun updateEditView(str: String, index: Int) {
        inputStr = str
        notifyItemChanged(index)
    }

    fun updateEnable(index: Int) {
        this.data[index].isEnable = true
        notifyItemChanged(index)

        // Fetches only when a next row exists. With five rows, updateEnable(2) fetches row 3's
        // price, while updateEnable(4) fetches nothing.
        if (index < itemCount - 1) {
            fetchGameSaveFilePrice(index + 1, data)
        }
    }

    fun updateItem(index: Int, gameSavingItem: GbaFileItem) {
        // Matches on base.index rather than position, and the refresh targets position index - 1.
        // These line up when base.index is position + 1, for example slot 3 at position 2.
        data.forEach {
            if (index == it.base.index) {
                it.base.apply {
                    fileUrl = gameSavingItem.fileUrl
                    thumbUrl = gameSavingItem.thumbUrl
                    updateTime = gameSavingItem.updateTime
                    name = gameSavingItem.name
                }
                it.gameName = EmulatorConfig.sJumpGameModel.gameName
            }
        }
        notifyItemChanged(index - 1)
    }

    override fun convert(holder: BaseViewHolder, item: FileInfo, position: Int) {
        holder.setText(R.id.vDialogFileItemIndex, item.base.index.toString())

        // With no pending override, the default label uses position + 1, so the first row reads as
        // slot 1.
        if (inputStr.isNotEmpty()) {
            holder.setText(R.id.vDialogFileItemName, inputStr)
            inputStr = ""
        } else {
            holder.setText(
                R.id.vDialogFileItemName, if (item.base.name.isNullOrEmpty()) {
                    "存档${position + 1}"
                } else {
                    item.base.name
                }
            )
        }
        if (item.isEnable) {
            holder.setGone(R.id.vDialogFileItemTime, false)
            // updateTime is in seconds and is scaled to milliseconds for formatting; a value of
            // zero shows an empty time.
            holder.setText(
                R.id.vDialogFileItemTime, if (item.base.updateTime != 0) DateUtils.format(
                    "yyyy/MM/dd HH:mm", item.base.updateTime * 1000L
                ) else ""
            )

            holder.setGone(R.id.vDialogFileItemLin, true)
            holder.setGone(R.id.vDialogFileItemEdit, false)
        } else {
            // A locked row with a zero price shows its description. A positive price hides the
            // time and shows the unlock price instead.
            if (item.stone == 0) {
                holder.setGone(R.id.vDialogFileItemTime, false)
                holder.setGone(R.id.vDialogFileItemLin, true)
                holder.setText(R.id.vDialogFileItemTime, item.desc)
            } else {
                holder.setGone(R.id.vDialogFileItemTime, true)
                holder.setGone(R.id.vDialogFileItemLin, false)
                holder.setText(
                    R.id.vMameSettingStoneTv,
                    "X${item.stone}解锁"
                )
            }

            holder.setGone(R.id.vDialogFileItemEdit, true)
        }
        holder.setText(
            R.id.vDialogFileItemGameName,
            if (item.gameName.isNotEmpty()) item.gameName else "未使用"
        )

        if (item.base.thumbUrl.isNullOrEmpty()) {
            holder.setImageResource(R.id.vDialogFileItemImg, R.drawable.mame_access_bg)
        } else ProxyImageLoader.INSTANCE.loadImage(holder.getView<ImageView>(R.id.vDialogFileItemImg), item.base.thumbUrl)

        holder.setGone(R.id.vDialogFileItemVip, !item.vip)
    }
}
