/*
 * Hosts one GameOrderFragment in R.id.flContent, configured from the launching Intent. setView
 * reads the create flag and user id, titles the bar to match the flag, and replaces the content
 * with a new fragment for that mode and user. Views are fetched through an id-to-View cache that
 * _$_clearFindViewByIdCache empties.
 */
package com.sd.modules.game.ui.gameorder;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.sd.modules.common.base.SimpleActivity;
import com.sd.modules.common.widget.CommonTitleBar;
import com.sd.modules.game.R;

import java.util.HashMap;

@Route(path = "/game/gameorder")
public final class GameOrderActivity extends SimpleActivity {

    public HashMap viewCache;
    /**
     * False when the extra is missing; it picks both the title string and the fragment's mode.
     */
    public boolean createType;
    /**
     * Stays 0 when the Intent carries no USER_ID extra.
     */
    public long userId;

    @Override
    public int getContentViewId() {
        return R.layout.game_activity_game_order;
    }

    @Override
    public void setView() {
        Intent intent = getIntent();
        if (intent != null) {
            this.createType = intent.getBooleanExtra("GAME_ORDER_TYPE_CREATE", false);
            this.userId = intent.getLongExtra("USER_ID", 0L);
        }

        CommonTitleBar tvGameOrder = (CommonTitleBar) _$_findCachedViewById(R.id.tvGameOrder);
        TextView titleView = tvGameOrder.getTitleView();
        titleView.setText(createType ? getString(R.string.game_game_order_create) : getString(R.string.game_game_order_follow));

        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        // The transaction uses replace rather than add, so a second run of setView swaps in a new
        // fragment instead of stacking one.
        beginTransaction.replace(R.id.flContent, GameOrderFragment.Companion.newInstance(createType, userId, ""));
        beginTransaction.commit();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // A null result is cached too, but the null check forces a fresh findViewById on the next
        // call for that id.
        View view = (View) viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

}
