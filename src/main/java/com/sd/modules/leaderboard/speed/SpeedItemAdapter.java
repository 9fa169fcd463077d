/*
 * Binds each UserInfo row to the speed item layout. AvatarImageView.bindUser binds the user into
 * the avatar, and its boolean result decides whether the default image is hidden. A null holder or
 * item throws.
 */
package com.sd.modules.leaderboard.speed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.leaderboard.R;
import com.sd.modules.common.widget.AvatarImageView;

import kotlin.jvm.internal.Intrinsics;

import app.proto.UserInfo;

public final class SpeedItemAdapter extends BaseQuickAdapter {
    public SpeedItemAdapter() {
        super(R.layout.leader_board_item_speed, null);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        UserInfo userInfo = (UserInfo) obj;
        if (baseViewHolder == null) {
            Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
            throw null;
        } else if (userInfo != null) {
            // When bindUser returns true, setGone hides the default image. When it returns false,
            // the default image stays visible.
            baseViewHolder.setGone(R.id.vItemSpeedDefaultImg, ((AvatarImageView) baseViewHolder.getView(R.id.vItemSpeedImg)).bindUser(userInfo));
        } else {
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        }
    }
}
