/*
 * Pass-through screen: as soon as setView runs it starts MameLoadingActivity carrying all of its
 * own intent extras, then finishes itself.
 */
package com.torsavio.miremex.mame;

import android.content.Intent;
import android.view.View;

import com.sd.modules.common.base.SimpleActivity;

import java.util.HashMap;

public final class TempLoadActivity extends SimpleActivity {

    @Override
    public int getContentViewId() {
        return R.layout.mame_temp;
    }

    @Override
    public void setView() {
        startActivity(new Intent(this, MameLoadingActivity.class).putExtras(getIntent()));
        finish();
    }

    /**
     * Lazy id-to-view cache; a lookup that found no view stores null, which reads as a miss, so
     * findViewById runs again on the next call.
     */
    private HashMap viewCache;

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if(viewCache == null) {
            viewCache = new HashMap();
        }
        if(viewCache.get(id) == null){
            View view = this.findViewById(id);
            viewCache.put(id, view);
            return view;
        }

        return (View) viewCache.get(id);
    }
}
