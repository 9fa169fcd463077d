/*
 * Binds one OrderDetail into a celebrities list row. The gameId field carries the rank, orderId
 * carries the ranking value and detail carries the user, as filled in by
 * CelebritiesFragment.showOrder. Ranks 1 to 3 show a badge image in place of the rank text, and
 * other ranks show the number as text. A row whose detail is null is left unbound.
 */
package com.sd.modules.leaderboard.celebrities;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.leaderboard.R;
import com.sd.modules.common.widget.AvatarImageView;

import app.common.util.MedalViewUtils;
import app.common.util.ScoreFormatter;

import app.proto.UserInfo;

import leaderboard.model.OrderDetail;

public final class CelebritiesAdapter extends BaseQuickAdapter<OrderDetail, BaseViewHolder> {
    public CelebritiesAdapter() {
        super(R.layout.leader_board_item_celebrities, null);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    public void convert(BaseViewHolder baseViewHolder, OrderDetail orderDetail) {
        UserInfo userInfo = orderDetail.detail;
        if (userInfo != null) {
            Integer num = orderDetail.gameId;
            // Only ranks 1, 2 and 3 take the badge branch. A null rank or any other value falls to
            // the text branch.
            if ((num != null && num.intValue() == 1) || ((num != null && num.intValue() == 2) || (num != null && num.intValue() == 3))) {
                BaseViewHolder visible = baseViewHolder.setVisible(R.id.ivPaiMing, true).setVisible(R.id.tvPaiMing, false);
                // Inside this branch num is already 1, 2 or 3, so the fallback of 3 is not
                // reached.
                int rank = num != null ? num.intValue() : 3;
                // Rank 1 picks the first-place badge, 2 the second and 3 the third. The trailing 0
                // would clear the image.
                visible.setImageResource(R.id.ivPaiMing, rank != 1 ? rank != 2 ? rank != 3 ? 0 : com.sd.modules.common.R.drawable.home_ic_board_third : com.sd.modules.common.R.drawable.home_ic_board_second : com.sd.modules.common.R.drawable.home_ic_board_first);
            } else {
                baseViewHolder.setVisible(R.id.ivPaiMing, false).setVisible(R.id.tvPaiMing, true).setText(R.id.tvPaiMing, String.valueOf(orderDetail.gameId));
            }
            AvatarImageView avatarImageView = (AvatarImageView) baseViewHolder.getView(R.id.ivIcon);
            avatarImageView.bindUser(userInfo);
            baseViewHolder.setText(R.id.tvName, userInfo.nickname);
            // The ranking value is shown in duration format, with a null value treated as 0.
            baseViewHolder.setText(R.id.tvTime, ScoreFormatter.formatDuration(orderDetail.orderId != null ? orderDetail.orderId.intValue() : 0));
            ImageView imageView = (ImageView) baseViewHolder.getView(R.id.ivMedal);
            String str = userInfo.medalIcon;
            MedalViewUtils.showMedal(imageView, str);
        }
    }
}
