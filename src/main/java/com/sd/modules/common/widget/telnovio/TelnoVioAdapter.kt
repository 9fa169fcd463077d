/*
 * Binds each DateStampQuery to a day cell labelled with a two-digit month and day.
 */
package com.sd.modules.common.widget.telnovio

import app.proto.DateStampQuery
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sd.modules.common.R
import com.sd.modules.common.adapter.SimpleRecyclerAdapter

/**
 * The week's stone days of TelnoVioDialog, one cell a day; each cell is a MotionLayout that the
 * claim animation moves to its end state.
 */
class TelnoVioAdapter : SimpleRecyclerAdapter<DateStampQuery>(R.layout.common_item_telnovio) {

    /**
     * The stamp is multiplied by 1000 for millis2String, which takes milliseconds.
     */
    override fun convert(holder: BaseViewHolder, item: DateStampQuery, position: Int) {
        // dateStamp is in seconds.
        holder.setText(R.id.tvTelnoVioDay, TimeUtils.millis2String(item.dateStamp * 1000, "MM.dd"))
    }
}
