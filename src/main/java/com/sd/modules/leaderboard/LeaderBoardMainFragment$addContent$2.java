/*
 * Listens for page changes on the leaderboard pager and holds the owning LeaderBoardMainFragment
 * so it can reach that fragment's cached vMainBg view. Positions 0, 1 and 2 map to the speed, hot
 * and celebrities drawables, and any other position leaves the current background as it is.
 */
package com.sd.modules.leaderboard;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.example.leaderboard.R;
import com.dalvenix.core.app.BaseApp;

/** Switches the page background to match the selected leaderboard tab. */
public final class LeaderBoardMainFragment$addContent$2 extends ViewPager.SimpleOnPageChangeListener {
    public final LeaderBoardMainFragment fragment;

    public LeaderBoardMainFragment$addContent$2(LeaderBoardMainFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            // Position 0 resolves its drawable through the application context, while positions 1
            // and 2 pass the resource id straight to the view.
            View view = this.fragment._$_findCachedViewById(R.id.vMainBg);
            view.setBackground(ContextCompat.getDrawable(BaseApp.getContext(), R.drawable.leader_board_speed_bg));
        } else if (position == 1) {
            this.fragment._$_findCachedViewById(R.id.vMainBg).setBackgroundResource(R.drawable.leader_board_hot_bg);
        } else if (position == 2) {
            this.fragment._$_findCachedViewById(R.id.vMainBg).setBackgroundResource(R.drawable.leader_board_celebrities_bg);
        }
    }
}
