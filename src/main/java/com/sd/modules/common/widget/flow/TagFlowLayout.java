/*
 * setAdapter must come before any click or selection call, since both read the adapter. It also
 * links the adapter back, so TagAdapter.setSelected can redraw these children.
 */
package com.sd.modules.common.widget.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * Flow layout of tags made by a TagAdapter. A click goes to the OnTagClickListener, which either
 * changes the adapter's selection set or toggles the clicked view; the layout then takes whichever
 * changed as its selection and tells the OnSelectListener.
 */
public class TagFlowLayout extends TagParent {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, TagParent parent);
    }

    public interface OnSelectListener {
        void onSelectedChanged(Set<Integer> selectPosSet);
    }

    private TagAdapter adapter;
    private OnTagClickListener onTagClickListener;
    private OnSelectListener onSelectListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.layout = this;
        // Rebuilding drops the old children, so a new adapter replaces every tag.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // The position is fixed per view when it is created, so a click reports its index in
            // the adapter.
            final int position = i;
            final View view = adapter.createView(this, i, adapter.getItem(i));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClicked(view, position);
                }
            });
            addView(view);
        }
        // Applies any selection the adapter was built with.
        showSelection();
    }

    /**
     * The selected positions, as a copy.
     */
    public Set<Integer> getSelectedList() {
        return adapter == null ? new HashSet<Integer>() : new HashSet<>(adapter.selected);
    }

    void showSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            // Child index equals adapter position because setAdapter adds one child per item, in
            // order.
            getChildAt(i).setSelected(adapter.selected.contains(i));
        }
    }

    private void onTagClicked(View view, int position) {
        // The snapshot taken before the listener runs shows whether the listener changed the set.
        Set<Integer> before = new HashSet<>(adapter.selected);
        if (onTagClickListener != null) {
            onTagClickListener.onTagClick(view, position, this);
        }
        // If the listener changed the adapter's set, the views follow it; otherwise the views' own
        // selected states are read back into the set. With no listener, neither changes and
        // nothing is reported.
        if (!before.equals(adapter.selected)) {
            showSelection();
        } else {
            adapter.selected.clear();
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i).isSelected()) {
                    adapter.selected.add(i);
                }
            }
        }
        // Listeners get a copy, so changing it does not touch the selection.
        if (onSelectListener != null && !before.equals(adapter.selected)) {
            onSelectListener.onSelectedChanged(getSelectedList());
        }
    }
}
