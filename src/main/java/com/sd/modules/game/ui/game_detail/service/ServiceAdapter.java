/*
 * Adapter for service rows that inflates game_activity_detail_service_item. convert casts each
 * item to String and null-checks the holder and the item, but sets no view content, so every row
 * shows the layout as inflated.
 */
package com.sd.modules.game.ui.game_detail.service;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sd.modules.common.adapter.SimpleRecyclerAdapter;
import com.sd.modules.game.R;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceAdapter extends SimpleRecyclerAdapter {
    public ServiceAdapter() {
        super(R.layout.game_activity_detail_service_item);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj, int i) {
        // An item that is not a String fails here with a ClassCastException.
        String str = (String) obj;
        Intrinsics.checkParameterIsNotNull(baseViewHolder, "holder");
        Intrinsics.checkParameterIsNotNull(str, "item");
    }
}
