/*
 * Adapter for voucher rows that inflates game_item_vouchers. It registers tvUse as a child-click
 * view, so taps there go to a child-click listener rather than the row's item-click listener.
 * convert only casts the item and checks it and the holder for null.
 */
package com.sd.modules.game.ui.game_detail.vouchers;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sd.modules.common.adapter.SimpleRecyclerAdapter;
import com.sd.modules.game.R;

import kotlin.jvm.internal.Intrinsics;

public final class VouchersAdapter extends SimpleRecyclerAdapter {
    public VouchersAdapter() {
        super(R.layout.game_item_vouchers);
        addChildClickViewIds(R.id.tvUse);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj, int i) {
        // An item that is not a String throws a ClassCastException here.
        String str = (String) obj;
        Intrinsics.checkParameterIsNotNull(baseViewHolder, "holder");
        Intrinsics.checkParameterIsNotNull(str, "item");
    }
}
