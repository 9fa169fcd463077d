/*
 * Shows each string of the list as the tvTitle text of one sign-in row, and throws a
 * NullPointerException when the holder or item is null.
 */
package com.miremex.share.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.miremex.share.R;


public final class SignInTxtAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SignInTxtAdapter() {
        super(R.layout.share_sign_in_list_item_txt, null);
    }

    @Override
    public void convert(BaseViewHolder holder, String aItem) {
        if (holder == null) {
            throw null;
        } else if (aItem != null) {
            holder.setText(R.id.tvTitle, aItem);
        } else {
            throw null;
        }
    }
}
