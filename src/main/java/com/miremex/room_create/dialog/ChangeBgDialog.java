/*
 * Bottom-sheet dialog that pages through three background choices. setView pairs each description
 * string with a drawable id in a RoomCreateParams, hands the list to a ChangeAdapter on the
 * ViewPager, and keeps a PageIndicatorView in step with the selected page. The close button
 * forwards to an optional OnCloseListener, which is dropped on dismiss. Views are looked up
 * through a per-dialog id cache that is emptied when the view is destroyed.
 */
package com.miremex.room_create.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.miremex.R;
import com.sd.modules.common.base.SelfBaseDialog;
import com.sd.modules.common.widget.PageIndicatorView;

import app.room.create.model.RoomCreateParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ChangeBgDialog extends SelfBaseDialog {
    /**
     * Three description texts, one per page, matched by index with bgResIds.
     */
    public final String[] bgDescriptions = {"\u53ef\u4ee5\u66f4\u6362\u6e38\u620f\u5385\u3001\u521b\u5efa\u623f\u95f4\u3001\u623f\u95f4\u8be6\u60c5\u7684\u80cc\u666f\uff0c\u7528\u6237\u7b49\u7ea7\u8fbe\u5230\u7b49\u7ea74\u540e\u89e3\u9501", "\u53ef\u4ee5\u66f4\u6362\u6e38\u620f\u5385\u3001\u521b\u5efa\u623f\u95f4\u3001\u623f\u95f4\u8be6\u60c5\u7684\u80cc\u666f\uff0c\u7528\u6237\u7b49\u7ea7\u8fbe\u5230\u7b49\u7ea74\u540e\u89e3\u9501", "\u53ef\u4ee5\u66f4\u6362\u6e38\u620f\u5385\u3001\u521b\u5efa\u623f\u95f4\u3001\u623f\u95f4\u8be6\u60c5\u7684\u80cc\u666f\uff0c\u7528\u6237\u7b49\u7ea7\u8fbe\u5230\u7b49\u7ea74\u540e\u89e3\u9501"};
    public List<RoomCreateParams> bgItems = new ArrayList();
    public final Integer[] bgResIds = {Integer.valueOf(R.drawable.room_create_bg1), Integer.valueOf(R.drawable.room_create_bg2), Integer.valueOf(R.drawable.room_create_bg3)};
    /**
     * Set by the caller; nulled in onDismiss so no close callback runs after dismissal and the
     * dialog stops holding it.
     */
    public OnCloseListener closeListener;
    public ChangeAdapter pagerAdapter;
    public HashMap<Integer, View> viewCache;

    public static abstract class OnCloseListener {
        public abstract void onClose(ChangeBgDialog changeBgDialog, View view);
    }

    @Override
    public int animatorStyle() {
        return R.style.BottomToTopWindowAnimation;
    }

    @Override
    public int getContentViewId() {
        return R.layout.room_activity_create_dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the destroyed view tree, so the cache is emptied; otherwise a
        // new view would be served stale entries.
        HashMap<Integer, View> hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        this.closeListener = null;
    }

    @Override
    public void setListener() {
        super.setListener();
        ((ImageView) _$_findCachedViewById(R.id.vDialogClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OnCloseListener listener = ChangeBgDialog.this.closeListener;
                if (listener != null) {
                    listener.onClose(ChangeBgDialog.this, view);
                }
            }
        });
    }

    @Override
    public void setView() {
        // i runs from 0 to 2, one item for each entry of the two three-element arrays.
        for (int i = 0; i <= 2; i++) {
            RoomCreateParams item = new RoomCreateParams();
            item.roomTitle = this.bgDescriptions[i];
            item.roomType = this.bgResIds[i];
            this.bgItems.add(item);
        }
        Context context = getContext();
        // Without a context, no adapter is made and the pager is given null, so it shows no pages.
        ChangeAdapter changeAdapter = null;
        if (context != null) {
            changeAdapter = new ChangeAdapter(context);
        }
        this.pagerAdapter = changeAdapter;
        if (changeAdapter != null) {
            changeAdapter.items = this.bgItems;
        }
        ViewPager viewPager = (ViewPager) _$_findCachedViewById(R.id.vp);
        viewPager.setAdapter(this.pagerAdapter);
        ((ViewPager) _$_findCachedViewById(R.id.vp)).addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The indicator counts pages from 1
                ((PageIndicatorView) ChangeBgDialog.this._$_findCachedViewById(R.id.indicatorView)).setIndex(position + 1);
            }
        });
        ((PageIndicatorView) _$_findCachedViewById(R.id.indicatorView)).setMCircleNumber(3);
        // The first page appears without an onPageSelected call, so the indicator is set to 1 by
        // hand; the circle count of 3 above matches the three items.
        int indicatorId = R.id.indicatorView;
        PageIndicatorView pageIndicatorView = (PageIndicatorView) _$_findCachedViewById(indicatorId);
        pageIndicatorView.setIndex(1);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap<Integer, View> hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(Integer.valueOf(id));
        // On a miss, including a cached null for an id that is not in the layout, the lookup falls
        // back to findViewById on the root view; before the root exists it returns null and caches
        // nothing.
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
