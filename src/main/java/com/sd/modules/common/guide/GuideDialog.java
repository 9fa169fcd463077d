/*
 * Shows a centered dialog with a horizontal carousel of guide images and an action that hands a
 * downloaded file to the installer. onCreate reads the url argument. setView builds the
 * RecyclerView with a GuideAdapter and loads guideImages into it. setListener wires the confirm
 * button to pass DownloadManager2's cache file for url to AppInstallManager.install and then
 * dismiss. A second button flips promptChosen and persists it to MMKV. Views are found through a
 * per-instance id cache, which is cleared when the view is destroyed.
 */
package com.sd.modules.common.guide;

import app.util.AppUtils;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sd.modules.common.R;
import com.sd.modules.common.adapter.CommonItemDecoration;
import com.sd.modules.common.base.SelfBaseDialog;
import com.tencent.mmkv.MMKV;

import app.download.core.AppInstallManager;
import app.download.core.DownloadManager2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class GuideDialog extends SelfBaseDialog {
    public GuideAdapter adapter;
    public String url;
    public boolean promptChosen;
    /**
     * Drawable ids in display order, one per carousel item.
     */
    public ArrayList<Integer> guideImages = CollectionsKt.arrayListOf(new Integer[]{
            Integer.valueOf(R.drawable.common_ic_guide1),
            Integer.valueOf(R.drawable.common_ic_guide2),});
    public HashMap cachedViews;

    public GuideDialog() {
        // Stays empty until onCreate reads the url argument; onCreate also falls back to empty
        // when the argument is absent.
        this.url = "";
    }

    public int getContentViewId() {
        return R.layout.common_dialog_guide;
    }

    public int setDialogGravity() {
        return Gravity.CENTER;
    }

    public void setView() {
        adapter = new GuideAdapter();

        RecyclerView rcv = (RecyclerView) this._$_findCachedViewById(R.id.rcv);

        if (rcv != null) {
            rcv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            // Gap of 19dp, converted to pixels for the current screen density.
            rcv.addItemDecoration(new CommonItemDecoration(AppUtils.dp2px(getContext(), 19f), 0));
            rcv.setAdapter(adapter);
        }

        // The field was just assigned above, so this check always passes; setList gives the
        // adapter both guide images.
        BaseQuickAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.setList(guideImages);
        }

    }

    public void setListener() {
        super.setListener();

        TextView tvMakeSure = (TextView) this._$_findCachedViewById(R.id.tvMakeSure);

        tvMakeSure.setOnClickListener((new View.OnClickListener() {
            public final void onClick(View it) {
                Context context = GuideDialog.this.getContext();
                // Installs only while the dialog still has a context; it is dismissed either way.
                if (context != null) {
                    {
                        AppInstallManager installManager = AppInstallManager.getInstance();
                        File file = DownloadManager2.getCacheFile(GuideDialog.this.url);
                        installManager.install(file, context);
                    }

                }

                GuideDialog.this.dismiss();
            }
        }));

        ImageView tvSelect = (ImageView) this._$_findCachedViewById(R.id.tvSelect);

        tvSelect.setOnClickListener((new View.OnClickListener() {
            public final void onClick(View it) {
                // XOR with true flips the flag; the new value drives both the selected look and
                // the value stored under choose_prompt.
                promptChosen = promptChosen ^ true;
                ImageView selectView = (ImageView) _$_findCachedViewById(R.id.tvSelect);
                selectView.setSelected(promptChosen);
                MMKV mmkv = MMKV.defaultMMKV();
                mmkv.encode("choose_prompt", promptChosen);
            }
        }));

    }

    public boolean isCancelable() {
        return false;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();

        if (bundle != null) {
            String it = bundle.getString("url");

            this.url = it != null ? it : "";
        }

    }

    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views so a recreated view hierarchy never gets views from the destroyed
        // one.
        HashMap cache = this.cachedViews;
        if (cache != null) {
            cache.clear();
        }

    }

    public void _$_clearFindViewByIdCache() {
        HashMap cache = this.cachedViews;
        if (cache != null) {
            cache.clear();
        }

    }

    // Looks a view up by id once and keeps it in the cache.
    public View _$_findCachedViewById(int id) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        // A missing key and a stored null both lead to a fresh findViewById; int ids are boxed to
        // Integer keys.
        View view = (View)this.cachedViews.get(id);
        if (view == null) {
            View root = this.getView();
            // Before the view exists or after it is gone, returns null and caches nothing.
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.cachedViews.put(id, view);
        }

        return view;
    }
}
