/*
 * Binds message rows: each MessageItem's covers array becomes a list, the ImageItemView's llRoot
 * row is emptied, and one, two or three ImageViews are added before tvName gets the title. Cover
 * counts are matched against ImageItemView's count fields (1, 2 and 3), and the heights come from
 * its matching size fields.
 */
package com.sd.modules.home.message;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sd.modules.home.R;
import com.sd.modules.home.message.widgets.ImageItemView;

import app.proto.MessageItem;
import app.util.AppUtils;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MessageAdapter extends BaseQuickAdapter<MessageItem, BaseViewHolder> {
    public MessageAdapter() {
        super(R.layout.message_list_item, null);
    }

    @Override
    public void convert(BaseViewHolder helper, MessageItem item) {
        if (helper == null) {
            Intrinsics.checkNotNullParameter(helper, "holder");
            throw null;
        }
        if (item == null) {
            Intrinsics.checkNotNullParameter(item, "item");
            throw null;
        }

        // Every message_list_item row must contain an ImageItemView with id imageItemView, or this
        // cast fails.
        ImageItemView itemView = (ImageItemView) helper.getView(R.id.imageItemView);

        String[] covers = item.covers;
        // A null covers array fails this Kotlin check rather than being treated as empty.
        Intrinsics.checkExpressionValueIsNotNull(covers, "item.covers");
        List<String> urls = kotlin.collections.ArraysKt.toList(covers);

        ((LinearLayout) itemView.findCachedView(R.id.llRoot)).removeAllViews();
        // Because llRoot was emptied just above, a recycled row never keeps earlier images; any
        // other count, such as zero or four covers, leaves the row with no images.
        if (urls.size() == itemView.singleImageCount) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AppUtils.dp2px(itemView.getContext(), itemView.singleImageSize));
            String url = urls.get(0);
            Intrinsics.checkExpressionValueIsNotNull(url, "urls[0]");
            itemView.addImage(params, url);
        } else if (urls.size() == itemView.doubleImageCount) {
            // One LayoutParams instance is set on each image of the row, so all of them share the
            // same height and weight.
            int size = urls.size();
            // The width is MATCH_PARENT, and weight 1.0 splits the row evenly, e.g. two covers at
            // 92dp height each.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AppUtils.dp2px(itemView.getContext(), itemView.doubleImageSize), 1.0f);
            for (int i = 0; i < size; i++) {
                String url = urls.get(i);
                Intrinsics.checkExpressionValueIsNotNull(url, "urls[index]");
                itemView.addImage(params, url);
            }

        } else if (urls.size() == itemView.tripleImageCount) {
            int size = urls.size();
            // Same as the two-cover case, but the height comes from tripleImageSize (72) passed
            // through AppUtils.dp2px.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AppUtils.dp2px(itemView.getContext(), itemView.tripleImageSize), 1.0f);
            for (int i = 0; i < size; i++) {
                String url = urls.get(i);
                Intrinsics.checkExpressionValueIsNotNull(url, "urls[index]");
                itemView.addImage(params, url);
            }
        }
        // The title is set on every bind, whatever the cover count.
        helper.setText(R.id.tvName, item.title);
    }
}
