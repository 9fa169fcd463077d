/*
 * Binds a StoneRecord to one row: the title, the day as yyyy.MM.dd, and the amount with a plus
 * sign, so 5 stones show +5.
 */
package com.sd.modules.common.widget.telnovio

import app.proto.StoneRecord
import com.blankj.utilcode.util.TimeUtils
import com.sd.modules.common.R
import com.sd.modules.common.adapter.SimpleRecyclerAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * One row of the stone log: what the stones were for, the day, and how many.
 */
class StoneLogAdapter : SimpleRecyclerAdapter<StoneRecord>(R.layout.common_item_stone_log) {

    /**
     * Multiplying by 1000 gives the milliseconds that millis2String takes.
     */
    override fun convert(holder: BaseViewHolder, item: StoneRecord, position: Int) {
        // dayStamp is in seconds, as the stone dialog's dateStamp.
        holder.setText(R.id.tvStoneLogTitle, item.title)
            .setText(R.id.tvStoneLogDate, TimeUtils.millis2String(item.dayStamp * 1000, "yyyy.MM.dd"))
            .setText(R.id.tvStoneLogNum, "+${item.stone}")
    }
}
