/*
 * Binds each list item, a drawable resource id, as the background of the img view in a
 * common_item_img row.
 */
package com.sd.modules.common.guide;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sd.modules.common.R;
import com.sd.modules.common.adapter.SimpleRecyclerAdapter;

public final class GuideAdapter extends SimpleRecyclerAdapter {
    public GuideAdapter() {
        super(R.layout.common_item_img);
    }

    @Override
    public void convert(BaseViewHolder holder, Object item, int position) {
        // Items must be Numbers; any other item type throws ClassCastException at this cast.
        int imgId = ((Number) item).intValue();
        holder.setBackgroundResource(R.id.img, imgId);
    }
}
