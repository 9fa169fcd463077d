/*
 * Binds system-message rows by casting each item to ItemInfo and filling the date and content from
 * its OfficialInfo time and subTitle.
 */
package com.miremex.notice.ui.system;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sd.modules.notice.R;

import app.common.util.ScoreFormatter;

import app.proto.ItemInfo;
import app.proto.OfficialInfo;

public final class SystemMsgAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    public SystemMsgAdapter() {
        super(R.layout.notice_system_msg_list_item, null);
        // Long presses on the content text are reported as child long clicks.
        addChildLongClickViewIds(R.id.tvSystemContent);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object item) {
        ItemInfo memberItem = (ItemInfo) item;
        // Rows whose info is null are left as they are.
        OfficialInfo officialInfo = memberItem.info;
        if (officialInfo != null) {
            int dateId = R.id.tvSystemDate;
            // The time is formatted by ScoreFormatter.formatDateOrTime.
            baseViewHolder.setText(dateId, ScoreFormatter.formatDateOrTime(officialInfo.time)).setText(R.id.tvSystemContent, officialInfo.subTitle);
        }
    }
}
