/*
 * Binds leaderboard rows: each CatalogBase is cast to CatalogItem, and its selection, a UserRank,
 * fills one row. The rank picks a medal image for places 1 to 3 and is always written as text. The
 * nickname, formatted score, avatar and medal icon are filled only when a selection exists.
 */
package com.sd.modules.home.home_first.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sd.modules.home.R;

import app.common.util.MedalViewUtils;
import app.common.util.ScoreFormatter;
import app.home.first.recommend.CatalogBase;
import app.home.first.recommend.CatalogItem;
import app.image.ProxyImageLoader;
import app.proto.UserRank;

import kotlin.jvm.internal.Intrinsics;

public final class UserBoardAdapter extends BaseQuickAdapter<CatalogBase, BaseViewHolder> {
    public UserBoardAdapter() {
        super(R.layout.home_list_item_user_board, null);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, CatalogBase catalogBase) {
        BaseViewHolder holder = baseViewHolder;
        CatalogBase item = catalogBase;
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        }
        if (item == null) {
            Intrinsics.checkNotNullParameter(item, "item");
            throw null;
        }
        // Every item must be a CatalogItem; any other CatalogBase subtype makes this cast throw
        // ClassCastException.
        CatalogItem catalogItem = (CatalogItem) item;

        UserRank userRank = catalogItem.selection;
        // A missing selection counts as rank 0, which hides the rank image and shows "0" as text.
        int p = userRank != null ? userRank.rank : 0;
        if (p == 1) {
            int i = R.id.ivPaiMing;
            holder.setVisible(i, true).setImageResource(i, R.drawable.home_ic_board_first);
        } else if (p == 2) {
            int i2 = R.id.ivPaiMing;
            holder.setVisible(i2, true).setImageResource(i2, R.drawable.home_ic_board_second);
        } else if (p != 3) {
            holder.setVisible(R.id.ivPaiMing, false);
        } else {
            int i3 = R.id.ivPaiMing;
            holder.setVisible(i3, true).setImageResource(i3, R.drawable.home_ic_board_third);
        }
        // The number is set for every rank, also for 1 to 3 where an image is shown as well.
        holder.setText(R.id.tvPaiMing, String.valueOf(p));
        UserRank user = catalogItem.selection;
        // With no selection, the name, score, avatar and medal views are left as the recycled
        // holder last set them.
        if (user != null) {
            int i5 = R.id.tvName;
            String str = user.user.nickname;
            if (str == null) {
                str = "";
            }
            BaseViewHolder text = holder.setText(i5, str);
            int i6 = R.id.tvTime;
            ScoreFormatter scoreFormatter = ScoreFormatter.INSTANCE;
            // user.value is shown in tvTime as formatted by ScoreFormatter.format.
            BaseViewHolder text2 = text.setText(i6, ScoreFormatter.format(user.value));
            int i7 = R.id.ivIcon;
            ProxyImageLoader.INSTANCE.loadAvatar((ImageView) holder.getView(i7), user.user.avatar);
            ImageView e = (ImageView) holder.getView(R.id.ivMedal);
            String str2 = user.user.medalIcon;
            // A null medal icon falls back to an empty value, like the nickname.
            if (str2 == null) {
                str2 = "";
            }
            Intrinsics.checkExpressionValueIsNotNull(str2, "user.medalIcon");
            MedalViewUtils.showMedal(e, str2);
        }
    }
}
