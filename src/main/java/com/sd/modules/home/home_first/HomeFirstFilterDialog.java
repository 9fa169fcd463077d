/*
 * Bottom-anchored filter sheet with two tag rows: an emulator row whose chosen index is tracked in
 * selectedTagIds, and a general tag row that toggles tags freely. The confirm and reset buttons
 * both call submitFilter, which reads the selected index sets of both rows and posts them together
 * as a SetPair through CoreUtils before dismissing. The filter label mirrors whether any general
 * tag is selected, and tapping it dismisses without posting. Views are looked up through a
 * per-dialog id cache that is emptied when the view is destroyed.
 */
package com.sd.modules.home.home_first;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sd.modules.common.base.SelfBaseDialog;
import com.sd.modules.common.widget.flow.TagFlowLayout;
import com.sd.modules.home.R;

import app.core.CoreUtils;
import com.sd.modules.common.widget.flow.TagAdapter;
import com.sd.modules.common.widget.flow.TagParent;
import app.home.first.recommend.SetPair;
import app.proto.SimulatorInfo;
import app.proto.TagInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class HomeFirstFilterDialog extends SelfBaseDialog {

    /**
     * Indices of chosen emulator tags; created lazily in setView and handed to the emulator
     * adapter as its selection set.
     */
    public HashSet<Integer> selectedTagIds;

    @Override
    public int getContentViewId() {
        return R.layout.home_dialog_filter;
    }

    @Override
    public int animatorStyle() {
        // Slides up from the bottom, matching the BOTTOM gravity below.
        return R.style.BottomToTopWindowAnimation;
    }

    @Override
    public int setDialogGravity() {
        return Gravity.BOTTOM;
    }

    public HashMap cachedViews;

    @Override
    public void onDestroyView() {
        // Emptying the cache keeps views of a destroyed hierarchy from being returned after the
        // view is recreated.
        super.onDestroyView();
        if (cachedViews != null) {
            cachedViews.clear();
        }
    }

    @Override
    public void setView() {
        if (selectedTagIds == null) {
            selectedTagIds = new HashSet<Integer>();
        }

        TagAdapter tagAdapter = new TagAdapter(null, selectedTagIds) {
            @Override
            public View createView(TagParent parent, int position, Object item) {
                SimulatorInfo data = (SimulatorInfo) item;
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_dialog_filter__tag, parent, false);
                TextView tvName = (TextView) itemView.findViewById(R.id.vItemTagName);
                // Falls back to an empty name when the item or its name is null; the close icon is
                // hidden for emulator tags.
                tvName.setText(data != null && data.name != null ? data.name : "");
                ImageView ivClose = itemView.findViewById(R.id.vItemTagClose);
                ivClose.setVisibility(View.GONE);
                return itemView;
            }

        };

        TagFlowLayout tagFlowLayout = (TagFlowLayout) _$_findCachedViewById(R.id.emulator);
        tagFlowLayout.setAdapter(tagAdapter);
        // Only one emulator tag can be selected at a time.
        ((TagFlowLayout) _$_findCachedViewById(R.id.emulator)).setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public final boolean onTagClick(View view, int pos, TagParent parent) {
                // Clearing before adding leaves exactly one index, so tapping 2 and then 0 leaves
                // {0}.
                if (selectedTagIds != null) {
                    selectedTagIds.clear();
                }
                if (selectedTagIds != null) {
                    selectedTagIds.add(pos);
                }
                // Passes the one-element set on after each emulator tap, before any submit.
                CoreUtils.notifySelection(selectedTagIds);
                return true;
            }
        });

        TagAdapter tagAdapter2 = new TagAdapter(null, null) {
            @Override
            public View createView(TagParent parent, int position, Object item) {
                TagInfo data = (TagInfo) item;
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_dialog_filter__tag, parent, false);
                TextView tvName = (TextView) itemView.findViewById(R.id.vItemTagName);
                // Uses the same tag layout as the emulator row, but the close icon keeps its
                // layout default visibility.
                tvName.setText(data != null && data.tagName != null ? data.tagName : "");
                return itemView;
            }

        };

        TagFlowLayout tagFlowLayout2 = (TagFlowLayout) _$_findCachedViewById(R.id.vHomeDialogFlow);
        tagFlowLayout2.setAdapter(tagAdapter2);
        ((TagFlowLayout) _$_findCachedViewById(R.id.vHomeDialogFlow)).setOnTagClickListener(TagClickListener.INSTANCE);
        ((TagFlowLayout) _$_findCachedViewById(R.id.vHomeDialogFlow)).setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public final void onSelectedChanged(Set<Integer> it) {
                TextView vHomeDialogFilter = (TextView) _$_findCachedViewById(R.id.vHomeDialogFilter);
                vHomeDialogFilter.setSelected(!it.isEmpty());
            }
        });
        // Clears both selections and submits the empty filter.
        ((TextView) _$_findCachedViewById(R.id.vHomeDialogReset)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                tagAdapter2.setSelected(null);
                TextView vHomeDialogFilter = (TextView) _$_findCachedViewById(R.id.vHomeDialogFilter);
                vHomeDialogFilter.setSelected(false);
                if (tagAdapter != null) {
                    tagAdapter.setSelected(null);
                }
                submitFilter(HomeFirstFilterDialog.this);
            }
        });
        ((TextView) _$_findCachedViewById(R.id.vHomeDialogFilter)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Closes the sheet without posting the current selection.
                HomeFirstFilterDialog.this.dismiss();
            }
        });
        ((TextView) _$_findCachedViewById(R.id.vHomeDialogSure)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                submitFilter(HomeFirstFilterDialog.this);
            }
        });
    }

    /**
     * Reads both rows at call time, so it must run while the dialog view exists, since the lookups
     * return null otherwise. For example, emulator {1} and tags {0, 3} are posted as one SetPair.
     */
    public static final void submitFilter(HomeFirstFilterDialog instance) {
        TagFlowLayout emulator = (TagFlowLayout) instance._$_findCachedViewById(R.id.emulator);
        Set<Integer> emulatorTags = emulator.getSelectedList();
        TagFlowLayout vHomeDialogFlow = (TagFlowLayout) instance._$_findCachedViewById(R.id.vHomeDialogFlow);
        Set<Integer> tags = vHomeDialogFlow.getSelectedList();
        CoreUtils.post(new SetPair(emulatorTags, tags));
        instance.dismiss();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (cachedViews != null) {
            cachedViews.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (cachedViews == null) {
            cachedViews = new HashMap<>();
        }
        View view = (View) cachedViews.get(id);
        if (view == null) {
            View view1 = getView();
            if (view1 == null) {
                return null;
            }
            view = view1.findViewById(id);
            cachedViews.put(id, view);
        }
        return view;

    }
}
