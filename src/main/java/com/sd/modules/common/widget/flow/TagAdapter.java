/*
 * Holds the tag items and the set of selected positions that TagFlowLayout reads and writes. It
 * also keeps a link back to the layout, set by setAdapter, so that setSelected can redraw.
 */
package com.sd.modules.common.widget.flow;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Items of a TagFlowLayout and the positions selected among them. A selection set given to the
 * constructor is used as is, so whoever passed it sees the layout's selection and can change it.
 */
public abstract class TagAdapter {
    private final List<?> datas;
    final Set<Integer> selected;
    TagFlowLayout layout;

    public TagAdapter(List<?> datas, Set<Integer> selected) {
        this.datas = datas;
        this.selected = selected != null ? selected : new HashSet<Integer>();
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public Object getItem(int position) {
        return datas.get(position);
    }

    public abstract View createView(TagParent parent, int position, Object item);

    /**
     * Replaces the selection; null clears it.
     */
    public void setSelected(Set<Integer> positions) {
        // Passing the adapter's own set skips the clear, which would otherwise empty it before the
        // copy.
        if (positions != selected) {
            selected.clear();
            if (positions != null) {
                selected.addAll(positions);
            }
        }
        // Before the adapter is attached, only the set changes; the views take it up when
        // setAdapter calls showSelection.
        if (layout != null) {
            layout.showSelection();
        }
    }
}
