/*
 * Shows a row of emulator entries with one selected position, highlighting that row by text style,
 * background selection and an optional indicator. Callers change the selection through
 * setSelectedPosition, which rebinds every row. They read the chosen entry's type back through
 * getSelectedType.
 */
package com.sd.modules.home.home_first.adapter;

import android.os.Build;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.sd.modules.common.adapter.SimpleRecyclerAdapter;
import com.sd.modules.home.R;

import app.image.ProxyImageLoader;

import kotlin.jvm.internal.Intrinsics;

import app.proto.SimulatorInfo;

public final class HomeClassifyHeaderEmulatorAdapter extends SimpleRecyclerAdapter {
    /**
     * Starts true, so the indicator stays hidden even on the selected row until a caller sets it
     * to false.
     */
    public boolean indicatorGone;
    /**
     * Defaults to 0, so the first row is selected before any call.
     */
    public int selectedPosition;
    /**
     * Holds the style chosen by the latest bind; each bind overwrites it before applying it.
     */
    public int textStyle;

    public HomeClassifyHeaderEmulatorAdapter() {
        super(R.layout.home_item_header_emulator);
        this.indicatorGone = true;
    }

    /**
     * Returns false when the position is unchanged; otherwise selects it and rebinds every row.
     */
    public final boolean setSelectedPosition(int i) {
        if (this.selectedPosition == i) {
            return false;
        }
        this.selectedPosition = i;
        // A full rebind is used because both the old and the new selected rows change appearance.
        notifyDataSetChanged();
        return true;
    }

    public final int getSelectedType() {
        // Any exception from the lookup or the cast, for example when no item exists at the
        // selected position, falls back to type 1.
        int i = 1;
        try {
            i = ((SimulatorInfo) getItem(this.selectedPosition)).type;
            return i;
        } catch (Exception e) {
            return i;
        }
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj, int i) {
        SimulatorInfo simulatorInfo = (SimulatorInfo) obj;
        ProxyImageLoader proxyImageLoader = ProxyImageLoader.INSTANCE;
        // A null holder or item ends the bind with an exception from the Kotlin null check.
        if (baseViewHolder == null) {
            Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
            throw null;
        } else if (simulatorInfo != null) {
            FrameLayout frameLayout = (FrameLayout) baseViewHolder.getView(R.id.flImage);
            ImageView imageView = (ImageView) baseViewHolder.getView(R.id.ivIndicator);
            ShapeableImageView shapeableImageView = (ShapeableImageView) baseViewHolder.getView(R.id.ivEmulatorIcon);
            ImageView emulatorBg = (ShapeableImageView) baseViewHolder.getView(R.id.ivEmulatorBg);
            TextView textView = (TextView) baseViewHolder.getView(R.id.tvEmulatorName);
            textView.setText(simulatorInfo.name);
            this.textStyle = this.selectedPosition == i ? R.style.selectTxtStyle : R.style.normalTxtStyle;
            // The single-argument setTextAppearance exists only from API 23; older devices need
            // the Context overload.
            if (Build.VERSION.SDK_INT >= 23) {
                textView.setTextAppearance(this.textStyle);
            } else {
                textView.setTextAppearance(getContext(), this.textStyle);
            }
            // Only a first row named "全部" uses the bundled drawable. A row with that name at any
            // other position, or any other first row, loads its icon from the item.
            if (i != 0 || !Intrinsics.areEqual(simulatorInfo.name, "全部")) {
                proxyImageLoader.loadAvatar(shapeableImageView, simulatorInfo.icon);
            } else {
                proxyImageLoader.loadAvatar(shapeableImageView, R.drawable.base_ic_classify_head_all);
            }
            // Background selection follows the selected position. The indicator is VISIBLE (0)
            // only when this row is selected and indicatorGone is false; otherwise it is GONE (8).
            emulatorBg.setSelected(this.selectedPosition == i);
            imageView.setVisibility((this.selectedPosition != i || this.indicatorGone) ? 8 : 0);
        } else {
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        }
    }
}
