/*
 * Activity that shows a vouchers list. setView fills a vertical RecyclerView from a fixed
 * eight-string list through VouchersAdapter, with 12dp spacing between items. setListener attaches
 * the shared ItemClickListener for row taps. EmptyPresenter supplies the presenter, and views are
 * found through a lazy cache that maps view ids to views.
 */
package com.sd.modules.game.ui.game_detail.vouchers;

import app.util.AppUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sd.modules.common.adapter.CommonItemDecoration;
import com.sd.modules.common.base.BaseMvpActivity;
import com.sd.modules.common.base.BaseView;
import com.sd.modules.game.R;

import com.dalvenix.core.ui.mvp.BasePresenter;

import com.sd.modules.common.base.EmptyPresenter;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class VouchersActivity extends BaseMvpActivity implements BaseView {
    public HashMap _$_findViewCache;
    public VouchersAdapter adapter = new VouchersAdapter();
    public ArrayList<String> items = CollectionsKt.arrayListOf("a", "b", "c", "d", "a", "b", "c", "d");

    @Override
    public BasePresenter createPresenter() {
        return new EmptyPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.game_activity_vouchers;
    }

    @Override
    public void setListener() {
        super.setListener();
        // The single ItemClickListener.instance serves every row. It throws on a null adapter or
        // view, and otherwise only reads the clicked view's id.
        this.adapter.setOnItemClickListener(ItemClickListener.instance);
    }

    @Override
    public void setView() {
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.rcyVouchers);
        // If the layout has no rcyVouchers view, setup is skipped, but the adapter still receives
        // the list.
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(this.adapter);
            // 12dp is converted to pixels for the device density and used as the decoration's
            // second argument.
            recyclerView.addItemDecoration(new CommonItemDecoration(0, AppUtils.dp2px(this, 12.0f)));
        }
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
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        // A null result counts as a miss, so an id missing from the layout is looked up again on
        // every call.
        if (view == null) {
            View findViewById = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }
}
