/*
 * Shows activity banners in two layouts keyed by item type: 1 is a plain banner image, and 2 is a
 * mine card with load text and a progress bar. The click listener is attached once per holder when
 * it is created, not in convert, so recycled rows never stack listeners. A click records a
 * "banner_click" statistic for the item's info id and then opens the web route with the item's
 * path as the URL. Binding checks login state through UserService every time a row is bound.
 */
package com.torsavio.miremex.mame.dialog.adpater;

import app.service.ServiceLocator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torsavio.miremex.mame.R;
import com.sd.modules.common.base.LoginNavigationCallbackImpl;

import com.alibaba.android.arouter.facade.Postcard;
import app.common.util.StatisticsManager;
import app.image.ProxyImageLoader;
import app.user.UserService;

import kotlin.jvm.internal.Intrinsics;
import com.alibaba.android.arouter.launcher.ARouter;

public final class ActivityPageAdapter extends BaseMultiItemQuickAdapter<ActivityTypeItem, BaseViewHolder> {
    public ActivityPageAdapter() {
        // Passing null starts the adapter empty; rows arrive later, for example through setList
        // from GamePageAdapter.
        super(null);
        // These ids must match ActivityTypeItem.TYPE_MINE and TYPE_NORMAL, because each item
        // reports its layout through getItemType.
        addItemType(2, R.layout.mame_dialog_item_activity_stone_page);
        addItemType(1, R.layout.mame_dialog_item_activity_game_page);
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, final int viewType) {
        if (parent != null) {
            final BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The position is read at click time, not creation time, because the holder is
                    // reused for other rows. -1 means the row has no current position, so the
                    // click is dropped before anything is recorded.
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition == -1) {
                        return;
                    }
                    // Lazily create the shared statistics instance
                    if (StatisticsManager.instance == null) {
                        synchronized (StatisticsManager.class) {
                            // The second check inside the lock stops two threads that both saw
                            // null from each creating an instance.
                            if (StatisticsManager.instance == null) {
                                StatisticsManager.instance = new StatisticsManager();
                            }
                        }
                    }
                    StatisticsManager statisticsManager = StatisticsManager.instance;
                    if (statisticsManager != null) {
                        // The statistic is recorded before navigating, so it is logged whatever
                        // the route then does. The 7 is passed through unchanged.
                        statisticsManager.recordStatistic(ActivityPageAdapter.this.getData().get(adapterPosition).getInfo().id, "banner_click", 7);
                    }
                    int itemType = viewType;
                    // The viewType captured here is the view type the holder was created for, so it
                    // selects the route per layout. Type 2 opens the same web page but with the
                    // title bar turned off.
                    if (itemType == 1) {
                        Postcard request = ARouter.getInstance().build("/web/path");
                        request.getExtras().putString("webview_url", ActivityPageAdapter.this.getData().get(adapterPosition).getInfo().path);
                        // Navigation uses the parent's context. A view type other than 1 or 2
                        // still records the statistic but opens nothing.
                        request.navigation(parent.getContext(), new LoginNavigationCallbackImpl(true));
                    } else if (itemType == 2) {
                        Postcard request = ARouter.getInstance().build("/web/path");
                        request.getExtras().putBoolean("webview_title_enable", false);
                        request.getExtras().putString("webview_url", ActivityPageAdapter.this.getData().get(adapterPosition).getInfo().path);
                        request.navigation(parent.getContext(), new LoginNavigationCallbackImpl(true));
                    }
                }
            });
            return holder;
        }
        // A null parent throws through Kotlin's null check.
        Intrinsics.checkNotNullParameter(null, "parent");
        throw null;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ActivityTypeItem activityTypeItem) {
        if (baseViewHolder == null) {
            Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
            throw null;
        } else if (activityTypeItem != null) {
            ProxyImageLoader proxyImageLoader = ProxyImageLoader.INSTANCE;
            int itemType = activityTypeItem.getItemType();
            if (itemType == 1) {
                proxyImageLoader.loadImage((ImageView) baseViewHolder.getView(R.id.vImgBg), activityTypeItem.getInfo().image);
            } else if (itemType == 2) {
                // The mine details appear only when the user is logged in and the info's
                // mine.enable flag is set. Otherwise the else path hides them and only the
                // background image loads.
                if (ServiceLocator.getService(UserService.class).isLogin() && activityTypeItem.getInfo().mine.enable) {
                    // setGone(false) makes these views visible. They are set explicitly because a
                    // recycled holder may have hidden them for an earlier row.
                    baseViewHolder.setGone(R.id.vTvMineStone, false);
                    baseViewHolder.setGone(R.id.vTvLoading, false);
                    baseViewHolder.setGone(R.id.vProgressLoading, false);
                    // load is used both as the label percent and as the progress value: load 40
                    // shows "装载量：40%" and sets the bar to 40.
                    baseViewHolder.setText(R.id.vTvLoading, "装载量：" + activityTypeItem.getInfo().mine.load + "%");
                    proxyImageLoader.loadImage((ImageView) baseViewHolder.getView(R.id.vStarBg), activityTypeItem.getInfo().image);
                    ((ProgressBar) baseViewHolder.getView(R.id.vProgressLoading)).setProgress(activityTypeItem.getInfo().mine.load);
                    return;
                }
                // The views are hidden explicitly so that a recycled holder that last showed a
                // mine card drops its load text and bar.
                baseViewHolder.setGone(R.id.vTvMineStone, true);
                baseViewHolder.setGone(R.id.vTvLoading, true);
                baseViewHolder.setGone(R.id.vProgressLoading, true);
                proxyImageLoader.loadImage((ImageView) baseViewHolder.getView(R.id.vStarBg), activityTypeItem.getInfo().image);
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        }
    }
}
