/*
 * Binds one leaderboard row per GameDetailHolder. Its comments field carries a RankValue: the
 * value is shown as a time, and the rank picks a medal image or a number. Its summary field
 * carries the user shown by avatar and nickname. Each part is bound only when present, so a null
 * part leaves the matching views as a recycled holder last set them.
 */
package com.sd.modules.game.ui.game_detail;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sd.modules.common.widget.AvatarImageView;
import com.sd.modules.game.R;

import app.text.StringUtils;
import app.proto.RankValue;
import app.proto.UserInfo;
import app.ui.gamedetail.GameDetailHolder;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class GameBoardAdapter extends BaseQuickAdapter {
    public GameBoardAdapter() {
        super(R.layout.gome_item_board);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object item) {
        GameDetailHolder gameDetailHolder = (GameDetailHolder) item;
        String timeText = null;
        if (baseViewHolder == null) {
            Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
            throw null;
        } else if (gameDetailHolder != null) {
            RankValue rankValue = gameDetailHolder.comments;
            if (rankValue != null) {
                long value = rankValue.value;
                // Zero or negative values show a fixed text. Otherwise value is split as
                // milliseconds: 83456 gives 83 seconds, so minutes 1, seconds-of-minute 23 and
                // millis 456, formatted as "01:23:456".
                if (value <= 0) {
                    timeText = "00:00.000";
                } else {
                    long seconds = value / 1000;
                    long minutes = seconds / 60;
                    long millis = value % 1000;
                    long secondsOfMinute = seconds % 60;
                    Locale locale = Locale.CANADA;
                    Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.CANADA");
                    timeText = StringUtils.format(new Object[]{Long.valueOf(minutes), Long.valueOf(secondsOfMinute), Long.valueOf(millis)}, 3, locale, "%02d:%02d:%03d", "java.lang.String.format(locale, format, *args)");
                }
                BaseViewHolder text = baseViewHolder.setText(R.id.tvTime, timeText);
                int rank = rankValue.rank;
                // Ranks 1 to 3 show the image view and hide the number, and the nested ternary
                // maps 1, 2 and 3 to the first, second and third drawables. Its 0 fallback cannot
                // be reached inside this branch. Any other rank hides the image and shows the rank
                // as text.
                if (rank == 1 || rank == 2 || rank == 3) {
                    int currentRank = rankValue.rank;
                    baseViewHolder.setVisible(R.id.ivPaiMing, true).setVisible(R.id.tvPaiMing, false).setImageResource(R.id.ivPaiMing, currentRank != 1 ? currentRank != 2 ? currentRank != 3 ? 0 : com.sd.modules.common.R.drawable.home_ic_board_third : com.sd.modules.common.R.drawable.home_ic_board_second : com.sd.modules.common.R.drawable.home_ic_board_first);
                } else {
                    text.setVisible(R.id.ivPaiMing, false).setVisible(R.id.tvPaiMing, true).setText(R.id.tvPaiMing, String.valueOf(rankValue.rank));
                }
            }
            UserInfo userInfo = gameDetailHolder.summary;
            if (userInfo != null) {
                AvatarImageView avatarImageView = (AvatarImageView) baseViewHolder.getView(R.id.ivIcon);
                avatarImageView.bindUser(userInfo);
                String nickname = userInfo.nickname;
                // A null nickname is shown as empty text.
                baseViewHolder.setText(R.id.tvName, nickname == null ? "" : nickname);
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        }
    }
}
