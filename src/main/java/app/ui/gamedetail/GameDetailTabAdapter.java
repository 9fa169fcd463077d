/*
 * Navigator adapter for the game detail MagicIndicator. It builds one TabTitleView per element of
 * titles and gives the bar an all-white gradient indicator. Clicking a tab jumps the activity's
 * NestedScrollView to the top, the comment image's top or the about image's top, reports the
 * matching event and then selects that index on the indicator. When isHideGameDetail is set, index
 * 1 jumps to the about section instead of comments, the same mapping GameDetailScrollListener uses
 * when selecting tabs during scrolling.
 */
package app.ui.gamedetail;

import app.service.ServiceLocator;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;

import app.report2.ReportService2;
import app.tabs.GradientTabIndicator;
import app.tabs.TabTitleView;
import com.sd.modules.game.R;
import com.sd.modules.game.ui.game_detail.GameDetailActivity;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public final class GameDetailTabAdapter extends CommonNavigatorAdapter {
    public final GameDetailActivity activity;
    /**
     * Raw list. getCount follows its size and getTitleView casts each element to CharSequence, so
     * every element must be one.
     */
    public final ArrayList titles;

    public GameDetailTabAdapter(GameDetailActivity activity, ArrayList titles) {
        this.activity = activity;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return this.titles.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        GradientTabIndicator indicator = new GradientTabIndicator(context);
        // -1 is the int form of opaque white, so both gradient ends are white.
        indicator.setGradientColors(new int[]{-1, -1});
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        TabTitleView tabTitleView = new TabTitleView(context);
        tabTitleView.setText((CharSequence) this.titles.get(index));
        // #CCFFFFFF is white at alpha 0xCC, about 80 percent, for unselected tabs. Selected tabs
        // use full white.
        tabTitleView.setNormalColor(Color.parseColor("#CCFFFFFF"));
        tabTitleView.setSelectedColor(Color.parseColor("#FFFFFFFF"));
        tabTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Index 0 jumps to y 0. Index 1 jumps to the comment image, or to the about image
                // when the detail part is hidden. Index 2 jumps to the about image. Any other
                // index scrolls nowhere but is still selected below.
                if (index != 0) {
                    if (index != 1) {
                        if (index == 2) {
                            // scrollTo moves at once without the smooth-scroll animation.
                            NestedScrollView scrollView = (NestedScrollView) GameDetailTabAdapter.this.activity._$_findCachedViewById(R.id.vGameDetailScrollView);
                            ImageView aboutImage = (ImageView) GameDetailTabAdapter.this.activity._$_findCachedViewById(R.id.vGameDetailImgAbout);
                            scrollView.scrollTo(0, aboutImage.getTop());
                            ServiceLocator.get(ReportService2.class).reportEvent("v030_GameParticulars_RelatedGame_click");
                        }
                    } else if (!GameDetailTabAdapter.this.activity.isHideGameDetail) {
                        NestedScrollView scrollView = (NestedScrollView) GameDetailTabAdapter.this.activity._$_findCachedViewById(R.id.vGameDetailScrollView);
                        ImageView commentImage = (ImageView) GameDetailTabAdapter.this.activity._$_findCachedViewById(R.id.vGameDetailImgComment);
                        scrollView.scrollTo(0, commentImage.getTop());
                        ServiceLocator.get(ReportService2.class).reportEvent("v030_GameParticulars_Comment_click");
                    } else {
                        // with the detail part hidden, the second tab leads to the about section
                        NestedScrollView scrollView = (NestedScrollView) GameDetailTabAdapter.this.activity._$_findCachedViewById(R.id.vGameDetailScrollView);
                        ImageView aboutImage = (ImageView) GameDetailTabAdapter.this.activity._$_findCachedViewById(R.id.vGameDetailImgAbout);
                        scrollView.scrollTo(0, aboutImage.getTop());
                        // The comment event is reported here as in the non-hidden branch, even
                        // though the jump target is the about image.
                        ServiceLocator.get(ReportService2.class).reportEvent("v030_GameParticulars_Comment_click");
                    }
                } else {
                    ((NestedScrollView) GameDetailTabAdapter.this.activity._$_findCachedViewById(R.id.vGameDetailScrollView)).scrollTo(0, 0);
                    ServiceLocator.get(ReportService2.class).reportEvent("v030_GameParticulars_Particulars_click");
                }
                MagicIndicator magicIndicator = (MagicIndicator) GameDetailTabAdapter.this.activity._$_findCachedViewById(R.id.vMagicIndicator);
                // Selected after the jump, so the clicked index is highlighted whatever the scroll
                // position ends up as.
                magicIndicator.onPageSelected(index);
            }
        });
        return tabTitleView;
    }
}
