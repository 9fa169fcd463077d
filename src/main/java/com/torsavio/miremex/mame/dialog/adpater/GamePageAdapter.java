/*
 * Lays out two kinds of rows: an activity row that holds a nested vertical RecyclerView of
 * ActivityTypeItem banners, and a game row that shows a cover image. A single ActivityPageAdapter
 * is owned here and shared by every activity row. Binding any activity row therefore replaces that
 * adapter's whole list with the row's items. Each nested RecyclerView is set up once, detected by
 * its having no adapter yet.
 */
package com.torsavio.miremex.mame.dialog.adpater;

import app.util.AppUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torsavio.miremex.mame.R;
import com.sd.modules.common.adapter.CommonItemDecoration;

import app.image.ProxyImageLoader;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.proto.ActivityInfo2;

public final class GamePageAdapter extends BaseMultiItemQuickAdapter<EndGameTypeItem, BaseViewHolder> {
    /**
     * Created eagerly, so the getter never returns null. If the setter swaps it after an activity
     * row has bound, that RecyclerView keeps the old instance, because setup only runs while its
     * adapter is null.
     */
    private ActivityPageAdapter mActivityPageAdapter = new ActivityPageAdapter();

    public GamePageAdapter() {
        super(null);
        // These ids match EndGameTypeItem.TYPE_ACTIVITY (0) and TYPE_GAME (1).
        addItemType(0, R.layout.mame_dialog_item_activity);
        addItemType(1, R.layout.mame_dialog_item_game);
    }

    public final ActivityPageAdapter getMActivityPageAdapter() {
        return this.mActivityPageAdapter;
    }

    public final void setMActivityPageAdapter(ActivityPageAdapter activityPageAdapter) {
        if (activityPageAdapter != null) {
            this.mActivityPageAdapter = activityPageAdapter;
        } else {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, EndGameTypeItem endGameTypeItem) {
        if (baseViewHolder == null) {
            Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
            throw null;
        } else if (endGameTypeItem != null) {
            int itemType = endGameTypeItem.getItemType();
            if (itemType != 0) {
                if (itemType == 1) {
                    ProxyImageLoader proxyImageLoader = ProxyImageLoader.INSTANCE;
                    ImageView imageView = (ImageView) baseViewHolder.getView(R.id.vImg);
                    String str = endGameTypeItem.getGameInfo().image;
                    // Falls back to the nested gameInfo.gameCover only when image is null; an
                    // empty string is not null and is passed on as is.
                    if (str == null) {
                        str = endGameTypeItem.getGameInfo().gameInfo.gameCover;
                    }
                    proxyImageLoader.loadImage(imageView, str);
                }
            } else {
                RecyclerView recyclerView = (RecyclerView) baseViewHolder.getView(R.id.vRcyActivity);
                // The guard keeps the layout manager and the 5dp decoration from being added again
                // on each rebind. Without it, every bind would stack another decoration and widen
                // the gaps.
                if (recyclerView.getAdapter() == null) {
                    // Orientation 1 is vertical, and false keeps normal top-to-bottom order.
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
                    recyclerView.addItemDecoration(new CommonItemDecoration(0, AppUtils.dp2px(getContext(), 5.0f)));
                    recyclerView.setAdapter(this.mActivityPageAdapter);
                }
                ArrayList arrayList = new ArrayList();
                for (ActivityInfo2 activityInfo2 : endGameTypeItem.getActivityInfo().items) {
                    ActivityTypeItem.Companion companion = ActivityTypeItem.Companion;
                    // Each activity's own type field picks its nested layout, so an info with type
                    // 2 becomes a mine card.
                    int i = activityInfo2.type;
                    Intrinsics.checkExpressionValueIsNotNull(activityInfo2, "data");
                    arrayList.add(companion.build(i, activityInfo2));
                }
                // setList replaces the nested adapter's entire data with this row's items, built
                // fresh on every bind.
                this.mActivityPageAdapter.setList(arrayList);
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        }
    }
}
