/*
 * Binds a game's summary card from GameInfo2: name, play count, icon, a horizontal list of tags,
 * and a launch button given the whole item. Each bind builds a fresh GameDetailLabelAdapter for
 * the nested list. Whether the play count shows comes from hide settings read through the
 * IAppService found by ServiceLocator.
 */
package com.sd.modules.game.ui.game_detail;

import app.service.ServiceLocator;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ProxyImageLoader;
import app.proto.GameInfo2;
import app.proto.TagInfo;
import app.proto.ViewHideSettings;
import app.account.identity.IAppService;
import app.account.identity.config.IdentityConfigMarker;
import app.service.impl.app.AppBasicMgr;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sd.modules.common.adapter.CommonItemDecoration;
import com.sd.modules.common.adapter.SimpleRecyclerAdapter;
import com.sd.modules.common.widget.LaunchButton;
import com.sd.modules.game.R;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class GameDetailAboutAdapter extends SimpleRecyclerAdapter<GameInfo2> {
    public GameDetailAboutAdapter() {
        super(R.layout.game_item_detail_about);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, GameInfo2 item, int position) {
        if (baseViewHolder == null) {
            Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
            throw null;
        } else if (item != null) {
            baseViewHolder.setText(R.id.vGameDetailAboutGameName, item.gameName);
            // Shows the play count followed by a fixed text suffix.
            baseViewHolder.setText(R.id.vGameDetailAboutGameNum, item.playNums + "人玩过");
            RecyclerView recyclerView = (RecyclerView) baseViewHolder.getView(R.id.vGameDetailAboutGameRcv);
            GameDetailLabelAdapter gameDetailLabelAdapter = new GameDetailLabelAdapter();
            // A horizontal orientation, so the tags scroll sideways.
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(gameDetailLabelAdapter);
            // Holders are recycled and every bind adds a decoration, so the one from an earlier
            // bind is removed first. Without this, the 4dp decoration would pile up with each
            // rebind.
            if (recyclerView.getItemDecorationCount() > 0) {
                recyclerView.removeItemDecorationAt(0);
            }
            recyclerView.addItemDecoration(new CommonItemDecoration(AppUtils.dp2px(getContext(), 4.0f), 0));
            TagInfo[] tags = item.gameTags;
            Intrinsics.checkExpressionValueIsNotNull(tags, "item.gameTags");
            // An empty tag array hides the list; a null array throws at the check
            // above.
            if (!(!(tags.length == 0))) {
                recyclerView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                TagInfo[] gameTags = item.gameTags;
                Intrinsics.checkExpressionValueIsNotNull(gameTags, "item.gameTags");
                // GameDetailLabelAdapter caps its count at three, so a longer tag array shows only
                // its first three tags.
                gameDetailLabelAdapter.setList(java.util.Arrays.asList(gameTags));
            }
            Object appService = ServiceLocator.getService(IAppService.class);
            Intrinsics.checkExpressionValueIsNotNull(appService, "SC.get(IAppService::class.java)");
            IdentityConfigMarker appBasicMgr = ((IAppService) appService).getAppBasicMgr();
            // With no basic manager, the play-count visibility is left as it was. With a manager
            // but no hide settings, the count is hidden; otherwise isHideGameDetail decides. The
            // manager is cast to AppBasicMgr to reach getHideInfo.
            if (appBasicMgr != null) {
                ViewHideSettings hideSettings = ((AppBasicMgr) appBasicMgr).getHideInfo();
                baseViewHolder.setGone(R.id.vGameDetailAboutGameNum, hideSettings != null ? hideSettings.isHideGameDetail : true);
            }
            ImageView imageView = (ImageView) baseViewHolder.getView(R.id.vGameDetailAboutLogo);
            ProxyImageLoader.INSTANCE.loadImage(imageView, item.gameIcon);
            // LaunchButton receives the full GameInfo2 rather than single fields.
            View startUpView = baseViewHolder.getView(R.id.vGameDetailAboutStartUp);
            ((LaunchButton) startUpView).setGameInfo(item);
        } else {
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        }
    }
}
