/*
 * Binds a game row with name, icon, play count, launch button and up to three tag labels. Whether
 * the play count shows depends on hide settings read from the app service's basic manager, which
 * is looked up on every bind. bindTag hides any of the three tag labels that go beyond the array
 * length.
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

public final class HomeFirstMultiGameAdapter extends BaseQuickAdapter<GameInfo2, BaseViewHolder> {
    public HomeFirstMultiGameAdapter() {
        super(R.layout.home_item_multi_game, null);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, GameInfo2 gameInfo2) {
        // Starts true, so a manager without hide info hides the play count.
        boolean hideGameDetail = true;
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
            // With no basic manager, the visibility call is skipped, so the play-count view keeps
            // whatever visibility it already had.
            if (basicMgr != null) {
                ViewHideSettings hideInfo = ((AppBasicMgr) basicMgr).getHideInfo();
                if (hideInfo != null) {
                    hideGameDetail = hideInfo.isHideGameDetail;
                }
                baseViewHolder.setGone(R.id.vHomeItemGameNameNum, hideGameDetail);
            }
            // The count text is set even when the view is hidden; for example, 120 gives "120人玩过".
            baseViewHolder.setText(R.id.vHomeItemGameNameNum, gameInfo2.playNums + "人玩过");
            ((LaunchButton) baseViewHolder.getView(R.id.vHomeItemGameLaunch)).setGameInfo(gameInfo2);
            TagInfo[] gameTags = gameInfo2.gameTags;
            // A null tag array leaves all three tag views as an earlier bind left them.
            if (gameTags != null) {
                int length = gameTags.length;
                bindTag((TextView) baseViewHolder.getView(R.id.vHomeItemGameTag1), gameTags, length, 0);
                bindTag((TextView) baseViewHolder.getView(R.id.vHomeItemGameTag2), gameTags, length, 1);
                bindTag((TextView) baseViewHolder.getView(R.id.vHomeItemGameTag3), gameTags, length, 2);
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        }
    }

    /**
     * Shows the view and sets the name of the tag at index when count exceeds index; otherwise it
     * hides the view with GONE (8). With 2 tags, indexes 0 and 1 show and index 2 is hidden. A
     * null tag name becomes empty text. count must not exceed the array length.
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
