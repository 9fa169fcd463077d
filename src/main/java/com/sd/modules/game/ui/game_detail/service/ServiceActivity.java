/*
 * Activity that shows a game's service list. setView makes the status bar translucent and, when
 * the intent carries a color, paints the root layout with it. It then fills a vertical
 * RecyclerView from a fixed list of eight strings through ServiceAdapter, with 16dp item spacing.
 * EmptyPresenter supplies the presenter, so no data is loaded here. View lookups go through a
 * lazily built cache that maps view ids to views.
 */
package com.sd.modules.game.ui.game_detail.service;

import app.util.AppUtils;
import android.graphics.Color;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sd.modules.common.adapter.CommonItemDecoration;
import com.sd.modules.common.base.BaseMvpActivity;
import com.sd.modules.common.base.BaseView;
import com.sd.modules.game.R;

import app.common.util.StatusBarUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.sd.modules.common.base.EmptyPresenter;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceActivity extends BaseMvpActivity implements BaseView {
    /**
     * Created on the first lookup and emptied by _$_clearFindViewByIdCache.
     */
    public HashMap _$_findViewCache;
    public ServiceAdapter adapter = new ServiceAdapter();
    /**
     * Replaced by the intent's color when one is given. The default is stored but is not applied
     * to the layout when the extra is absent.
     */
    public String detailColor = "#FF181818";
    public ArrayList<String> items = CollectionsKt.arrayListOf("a", "b", "c", "d", "a", "b", "c", "d");

    @Override
    public BasePresenter createPresenter() {
        return new EmptyPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.game_activity_detail_service;
    }

    @Override
    public boolean needSetStatusBarDark() {
        return false;
    }

    @Override
    public void setView() {
        StatusBarUtil.setTranslucentStatus(getWindow(), false);
        // The background changes only when the extra is present. Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        if (getIntent().getStringExtra("game_detail_color") != null) {
            String stringExtra = getIntent().getStringExtra("game_detail_color");
            Intrinsics.checkExpressionValueIsNotNull(stringExtra, "intent.getStringExtra(Ga\u2026nstant.GAME_DETAIL_COLOR)");
            this.detailColor = stringExtra;
            ((ConstraintLayout) _$_findCachedViewById(R.id.vLayoutService)).setBackgroundColor(Color.parseColor(this.detailColor));
        }
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.rcvService);
        // If the layout has no rcvService view, setup is skipped, but the list is still handed to
        // the adapter below.
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(this.adapter);
            // 16dp is converted to pixels for the device density and passed as the decoration's
            // second argument.
            recyclerView.addItemDecoration(new CommonItemDecoration(0, AppUtils.dp2px(this, 16.0f)));
        }
        // setList replaces the adapter's data, and each of the eight entries becomes one row bound
        // by ServiceAdapter.convert.
        this.adapter.setList(this.items);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // A null result counts as a miss. An id absent from the layout is therefore searched again
        // on every call, even though null is stored under it.
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }
}
