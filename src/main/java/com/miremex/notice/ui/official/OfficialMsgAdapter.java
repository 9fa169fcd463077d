/*
 * Binds each official notice row from the item's OfficialInfo: title, subtitle, formatted time and
 * an optional image. Items without that info are left unbound.
 */
package com.miremex.notice.ui.official;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sd.modules.notice.R;

import app.image.ProxyImageLoader;
import app.common.util.ScoreFormatter;

import kotlin.jvm.internal.Intrinsics;

import app.proto.OfficialInfo;
import app.proto.ItemInfo;

public final class OfficialMsgAdapter extends BaseQuickAdapter {
    public OfficialMsgAdapter() {
        super(R.layout.notice_official_msg_list_item, null);
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");

        }
        if (item == null) {
            Intrinsics.checkNotNullParameter(item, "item");

        }
        OfficialInfo officialInfo = ((ItemInfo) item).info;
        if (officialInfo != null) {
            // Each setter returns the same holder, which is kept so the image visibility can be
            // set on it afterward.
            BaseViewHolder baseViewHolder = holder.setText(R.id.tvOfficialMsg, officialInfo.title).setText(R.id.tvOfficialMsgContent, officialInfo.subTitle).setText(R.id.tvOfficialDate, ScoreFormatter.formatDateOrTime(officialInfo.time));
            ImageView imageView = (ImageView) holder.getView(R.id.ivOfficialMsgImage);
            ProxyImageLoader.INSTANCE.loadImage(imageView,officialInfo.imageUrl);
            // isEmpty is true for both null and "", so a notice with no image URL hides the image
            // view as gone, and it takes no space in the row.
            baseViewHolder.setGone(R.id.ivOfficialMsgImage,TextUtils.isEmpty(officialInfo.imageUrl));
        }
    }
}
