/*
 * Binds each blocked UserInfo3 to a row showing its avatar and name. It registers the row's
 * tvOutBlackList button so taps reach the activity's item-child click listener.
 */
package com.sd.modules.user.ui.blacklist;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sd.modules.user.R;

import app.image.ProxyImageLoader;

import app.proto.UserInfo3;

public final class BlackListAdapter extends BaseQuickAdapter<UserInfo3, BaseViewHolder> {

    public BlackListAdapter() {
        super(R.layout.user_list_item_black_list);
        addChildClickViewIds(R.id.tvOutBlackList);
    }


    @Override
    public void convert(BaseViewHolder baseViewHolder, UserInfo3 data) {
        ProxyImageLoader.INSTANCE.loadAvatar(baseViewHolder.getView(R.id.ivAvatar), data.icon);
        baseViewHolder.setText(R.id.tvName, data.name);
    }
}
