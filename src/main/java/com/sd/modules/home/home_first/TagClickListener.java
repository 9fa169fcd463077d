/*
 * Stateless shared tag click handler that flips the tapped view's selected state.
 */
package com.sd.modules.home.home_first;

import android.view.View;

import com.sd.modules.common.widget.flow.TagFlowLayout;

import com.sd.modules.common.widget.flow.TagParent;

public final class TagClickListener implements TagFlowLayout.OnTagClickListener {
    @Override
    public final boolean onTagClick(View view, int pos, TagParent parent) {
        // Each tap toggles, so two taps restore the original state.
        view.setSelected(!view.isSelected());
        return true;
    }

    public static final TagClickListener INSTANCE = new TagClickListener();
}
