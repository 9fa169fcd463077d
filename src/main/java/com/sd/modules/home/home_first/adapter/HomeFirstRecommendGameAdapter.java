/*
 * Binds a recommended game row with name, icon, play count, launch button, up to three tag labels
 * and a divider. The play count's visibility follows hide settings from the app service's basic
 * manager, looked up on every bind. bindTag shows or hides each tag label by the array length, and
 * the divider is hidden on every third row by layout position.
 */
package com.sd.modules.home.home_first.adapter;

import app.service.ServiceLocator;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sd.modules.common.widget.LaunchButton;
import com.sd.modules.home.R;

import app.image.ProxyImageLoader;
import app.account.identity.IAppService;
import app.account.identity.config.IdentityConfigMarker;
import app.service.impl.app.AppBasicMgr;


import kotlin.jvm.internal.Intrinsics;

import app.proto.ViewHideSettings;
import app.proto.GameInfo2;
import app.proto.TagInfo;

public final class HomeFirstRecommendGameAdapter extends BaseQuickAdapter<GameInfo2, BaseViewHolder> {
    public HomeFirstRecommendGameAdapter() {
        super(R.layout.home_item_recommend_game, null);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, GameInfo2 gameInfo2) {
        // Set from the hide info, or true when the manager has none, so missing hide info hides
        // the play count.
        boolean hideGameDetail;
        boolean lineGone = false;
        if (baseViewHolder == null) {
            Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
            throw null;
        } else if (gameInfo2 != null) {
            baseViewHolder.setText(R.id.vHomeItemGameName, gameInfo2.gameName);
            ProxyImageLoader.INSTANCE.loadImage((ImageView) baseViewHolder.getView(R.id.vHomeItemGameIcon), gameInfo2.gameIcon);
            // The service lookup must not return null, or the check throws. Its basic manager is
            // cast to AppBasicMgr to read the hide settings.
            Object service = ServiceLocator.get(IAppService.class);
            Intrinsics.checkExpressionValueIsNotNull(service, "SC.get(IAppService::class.java)");
            IdentityConfigMarker basicMgr = ((IAppService) service).getAppBasicMgr();
            // With no basic manager, the visibility call is skipped and the play-count view keeps
            // its earlier visibility.
            if (basicMgr != null) {
                ViewHideSettings hideInfo = ((AppBasicMgr) basicMgr).getHideInfo();
                if (hideInfo != null) {
                    hideGameDetail = hideInfo.isHideGameDetail;
                } else {
                    hideGameDetail = true;
                }
                baseViewHolder.setGone(R.id.vHomeItemGameNameNum, hideGameDetail);
            }
            // The count text is written even when hidden; for example, 45 gives "45人玩过".
            baseViewHolder.setText(R.id.vHomeItemGameNameNum, gameInfo2.playNums + "人玩过");
            ((LaunchButton) baseViewHolder.getView(R.id.vHomeItemGameLaunch)).setGameInfo(gameInfo2);
            TagInfo[] gameTags = gameInfo2.gameTags;
            // A null tag array leaves the three tag views as an earlier bind left them.
            if (gameTags != null) {
                int length = gameTags.length;
                bindTag((TextView) baseViewHolder.getView(R.id.vHomeItemGameTag1), gameTags, length, 0);
                bindTag((TextView) baseViewHolder.getView(R.id.vHomeItemGameTag2), gameTags, length, 1);
                bindTag((TextView) baseViewHolder.getView(R.id.vHomeItemGameTag3), gameTags, length, 2);
            }
            // Layout positions 2, 5, 8 and so on hide the divider, and every other position shows
            // it.
            if (baseViewHolder.getLayoutPosition() % 3 == 2) {
                lineGone = true;
            }
            baseViewHolder.setGone(R.id.vLine, lineGone);
        } else {
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        }
    }

    /**
     * Shows the view with the name of the tag at index when count exceeds index, with a null name
     * as empty text; otherwise it hides the view with GONE (8). For one tag, only index 0 shows.
     * count must not exceed the array length.
     */
    public final void bindTag(TextView textView, TagInfo[] tagInfoArr, int count, int index) {
        String text;
        if (count > index) {
            textView.setVisibility(0);
            String tagName = tagInfoArr[index].tagName;
            if (tagName != null) {
                text = tagName;
            } else {
                text = "";
            }
            textView.setText(text);
            return;
        }
        textView.setVisibility(8);
    }
}
