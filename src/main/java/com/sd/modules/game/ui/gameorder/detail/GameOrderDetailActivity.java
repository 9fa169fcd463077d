/*
 * Hosts a game-order detail screen. It reads an order id and an edit flag from the launching
 * intent, hides the activity's own title bar, and places one of two detail fragments into
 * flContent. The flag picks SimpleGameOrderDetailFragment when true and GameOrderDetailFragment
 * otherwise, and both receive the same order id under GAME_ORDER_ID. Views are looked up through a
 * lazily built id-to-view cache.
 */
package com.sd.modules.game.ui.gameorder.detail;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.sd.modules.common.base.SimpleActivity;
import com.sd.modules.common.widget.CommonTitleBar;
import com.sd.modules.game.R;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

@Route(path = "/game/gameorder/detail")
public final class GameOrderDetailActivity extends SimpleActivity {

    public boolean canEdit;
    public long orderId;
    public HashMap viewCache;

    @Override
    public int getContentViewId() {
        return R.layout.game_activity_game_order;
    }

    @Override
    public void setView() {
        ((CommonTitleBar) _$_findCachedViewById(R.id.tvGameOrder)).setVisibility(8);

        Intent intent = getIntent();
        if (intent != null) {
            // With no extras, orderId stays 0 and canEdit stays false, so the read-only
            // GameOrderDetailFragment is shown for order 0.
            orderId = intent.getLongExtra("GAME_ORDER_ID", 0);
            canEdit = intent.getBooleanExtra("GAME_ORDER_CAN_EDIT", false);
            intent.getLongExtra("USER_ID", 0);
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Intrinsics.checkExpressionValueIsNotNull(transaction, "supportFragmentManager.beginTransaction()");

        Fragment fragment;
        if (canEdit) {
            fragment = new SimpleGameOrderDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putLong("GAME_ORDER_ID", orderId);
            fragment.setArguments(bundle);
        } else {
            fragment = new GameOrderDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putLong("GAME_ORDER_ID", orderId);
            fragment.setArguments(bundle);
        }
        transaction.replace(R.id.flContent, fragment);
        // commitAllowingStateLoss does not throw if the activity state was already saved, but the
        // fragment swap can then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        // The cache is built on first use. A null lookup result is stored, but it reads back as a
        // miss and is queried again on the next call.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }
}
