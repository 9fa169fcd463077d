/*
 * Hosts three leaderboard tabs (speed, hot, celebrities) in one ViewPager, with a MagicIndicator
 * tab strip bound to the same pager. setView rebuilds the parallel titles and fragments lists,
 * hands the fragments to BaseFragmentAdapter and this fragment to LeaderBoardPagerAdapter, then
 * adds the listener that swaps the page background. All view lookups go through
 * _$_findCachedViewById, and onDestroyView clears its id-to-view cache so a recreated view
 * hierarchy is not served views from the old one.
 */
package com.sd.modules.leaderboard;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.leaderboard.R;
import com.sd.modules.common.adapter.BaseFragmentAdapter;
import com.sd.modules.common.base.BaseEmptyFragment;
import com.sd.modules.leaderboard.celebrities.CelebritiesFragment;
import com.sd.modules.leaderboard.hot.HotFragment;
import com.sd.modules.leaderboard.speed.SpeedFragment;


import java.util.ArrayList;
import java.util.HashMap;

import leaderboard.ui.LeaderBoardPagerAdapter;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public final class LeaderBoardMainFragment extends BaseEmptyFragment {
    /**
     * Kept in the same order as fragments, so index i names the page the pager shows at position
     * i.
     */
    public final ArrayList<String> titles = new ArrayList();
    public final ArrayList<Fragment> fragments = new ArrayList();
    /**
     * Maps view ids to views found under getView(). It is created lazily on first lookup and
     * cleared when the view is destroyed.
     */
    public HashMap viewCache;

    @Override
    public void findView() {
    }

    @Override
    public int getContentViewId() {
        return R.layout.leader_board_fragment_main;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void setListener() {
    }

    @Override
    public void setView() {
        // Titles and fragments are replaced on each call to setView, so the lists always hold
        // exactly three tabs.
        this.titles.clear();
        this.fragments.clear();
        this.titles.add(getString(R.string.leader_board_speed));
        this.titles.add(getString(R.string.leader_board_hot));
        this.titles.add(getString(R.string.leader_board_celebrities));
        SpeedFragment speedFragment = new SpeedFragment();
        this.fragments.add(speedFragment);
        HotFragment hotFragment = new HotFragment();
        this.fragments.add(hotFragment);
        CelebritiesFragment celebritiesFragment = new CelebritiesFragment();
        this.fragments.add(celebritiesFragment);
        ViewPager viewPager = (ViewPager) _$_findCachedViewById(R.id.vGameContent);
        // The pager pages come from the fragments list in order, so page 0 is speed, 1 is hot and
        // 2 is celebrities, which matches the positions the background listener checks.
        viewPager.setAdapter(new BaseFragmentAdapter(getChildFragmentManager(), this.fragments));
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new LeaderBoardPagerAdapter(this));
        commonNavigator.setAdjustMode(true);
        commonNavigator.setScrollPivotX(0.2f);
        MagicIndicator magicIndicator = (MagicIndicator) _$_findCachedViewById(R.id.vMagicIndicator);
        magicIndicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection events to the indicator, so the tab
        // strip follows swipes as well as taps.
        ViewPagerHelper.bind((MagicIndicator) _$_findCachedViewById(R.id.vMagicIndicator), (ViewPager) _$_findCachedViewById(R.id.vGameContent));
        // The limit equals the tab count (3), which keeps the neighbouring tab pages alive instead
        // of recreating them when the user switches tabs.
        viewPager.setOffscreenPageLimit(this.fragments.size());
        ((ViewPager) _$_findCachedViewById(R.id.vGameContent)).addOnPageChangeListener(new LeaderBoardMainFragment$addContent$2(this));
    }

    /**
     * Returns the cached view for an id, or looks it up under getView() and caches the result.
     * While the fragment has no view it returns null and caches nothing.
     */
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A cached null counts as a miss, so an id that was not found is looked up again on every
        // call.
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View root = getView();
        if (root == null) {
            return null;
        }
        View found = root.findViewById(id);
        this.viewCache.put(Integer.valueOf(id), found);
        return found;
    }
}
