/*
 * Builds the tab strip of a MagicIndicator for LeaderBoardMainFragment. The tab count comes from
 * the fragment's fragments list, and each tab's text comes from titles at the same position. For
 * that reason titles needs at least as many entries as fragments. Each tab is a TabTitleView that,
 * when clicked, moves the fragment's ViewPager to its page and tells the indicator that page is
 * selected.
 */
package leaderboard.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.example.leaderboard.R;
import com.sd.modules.leaderboard.LeaderBoardMainFragment;

import app.tabs.GradientTabIndicator;
import app.tabs.TabTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public final class LeaderBoardPagerAdapter extends CommonNavigatorAdapter {

    public LeaderBoardPagerAdapter(LeaderBoardMainFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Assigned once in the constructor, and read on each call for counts, titles and views.
     */
    public final LeaderBoardMainFragment fragment;

    @Override
    public int getCount() {
        return fragment.fragments.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        GradientTabIndicator indicator = new GradientTabIndicator(context);
        // Both stops are -1, which as an Android ARGB int is 0xFFFFFFFF, fully opaque white.
        indicator.setGradientColors(new int[]{-1, -1});
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int position) {
        final TabTitleView simplePagerTitleView = new TabTitleView(context);
        // The text grows from 15 to 20 when the tab is selected.
        simplePagerTitleView.normalTextSize = 15f;
        simplePagerTitleView.selectedTextSize = 20f;
        String str = fragment.titles.get(position);
        simplePagerTitleView.setText(str);
        // The alpha byte CC is 204 of 255, about 80% opaque white, against fully opaque white when
        // selected.
        simplePagerTitleView.setNormalColor(Color.parseColor("#CCFFFFFF"));
        simplePagerTitleView.setSelectedColor(Color.parseColor("#FFFFFFFF"));
        // position is final, so each listener keeps its own tab index. For example, tab 2 sets
        // ViewPager item 2 and calls onPageSelected(2), which updates the indicator at once.
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ViewPager viewPager = (ViewPager) fragment._$_findCachedViewById(R.id.vGameContent);
                viewPager.setCurrentItem(position);
                MagicIndicator magicIndicator = (MagicIndicator) fragment._$_findCachedViewById(R.id.vMagicIndicator);
                magicIndicator.onPageSelected(position);
            }
        });
        return simplePagerTitleView;
    }

}
