/*
 * Binds simulator strip entries: the icon, the name and a selected state on the background image.
 * Position 0 always shows a bundled head drawable in place of its icon. selectedPosition, which is
 * changed by ItemClickListener, decides which single entry's background is marked selected.
 */
package com.sd.modules.leaderboard.hot;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.leaderboard.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.sd.modules.common.adapter.SimpleRecyclerAdapter;

import app.image.ProxyImageLoader;

import kotlin.jvm.internal.Intrinsics;

import app.proto.SimulatorInfo;

public final class SimulatorAdapter extends SimpleRecyclerAdapter {
    /**
     * Starts at 0, so the first entry is highlighted at first. After changing it, call
     * notifyDataSetChanged so the entries rebind.
     */
    public int selectedPosition = 0;

    public SimulatorAdapter() {
        super(R.layout.leader_board_item_simulator);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj, int position) {
        SimulatorInfo simulatorInfo = (SimulatorInfo) obj;
        ProxyImageLoader imageLoader = ProxyImageLoader.INSTANCE;
        if (baseViewHolder == null) {
            Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
            throw null;
        } else if (simulatorInfo != null) {
            ShapeableImageView shapeableImageView = (ShapeableImageView) baseViewHolder.getView(R.id.ivEmulatorIcon);
            // For example, position 0 loads the drawable and position 1 loads simulatorInfo.icon.
            if (position == 0) {
                imageLoader.loadAvatar(shapeableImageView, R.drawable.base_ic_classify_head_all);
            } else {
                imageLoader.loadAvatar(shapeableImageView, simulatorInfo.icon);
            }
            ((ShapeableImageView) baseViewHolder.getView(R.id.ivEmulatorBg)).setSelected(selectedPosition == position);
            ((TextView) baseViewHolder.getView(R.id.tvEmulatorName)).setText(simulatorInfo.name);
        } else {
            // A null item fails here, because the check throws before the throw statement.
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        }
    }
}
