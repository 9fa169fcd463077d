/*
 * Shows the result of an unlock as a dialog with a stone count and a stone title. The Builder
 * takes the values, packs them into the fragment's argument Bundle and shows the dialog, and
 * onCreate copies them back into fields. setView then writes those fields into the layout's text
 * views. When the confirm button is pressed, the dialog dismisses itself, and it first posts a
 * LockResultBean only if the unlock succeeded. View lookups go through a per-instance id-to-view
 * cache that is cleared when the view is destroyed.
 */
package com.sd.modules.common.base.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sd.modules.common.R;
import com.sd.modules.common.base.SelfBaseDialog;
import com.sd.modules.common.base.bean.LockResultBean;

import app.core.CoreUtils;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class LockResultDialog extends SelfBaseDialog {
    /**
     * Created lazily on the first lookup and emptied in onDestroyView.
     */
    private HashMap _$_findViewCache;
    /**
     * These three fields are set only from the arguments in onCreate, so before that they hold
     * their defaults (false and empty strings).
     */
    private boolean isUnlockSuccess;

    private String stoneCount = "";

    private String stoneTitle = "";

    public LockResultDialog() {
    }

    public static class Builder {

        private boolean isUnlockSuccess;

        private String stoneCount = "";

        private String stoneTitle = "";

        /**
         * A one-call path from the raw values to a shown dialog: it checks all three strings and
         * the activity for null, fills a new Builder, and returns the instance that build has
         * already shown.
         */
        public static LockResultDialog buildByParams(FragmentActivity activity, String stoneCount, String stoneTitle, boolean unlockSuccess) {
            if (activity == null) {
                Intrinsics.checkNotNullParameter(activity, "activity");
                throw null;
            } else if (stoneCount == null) {
                Intrinsics.checkNotNullParameter(stoneCount, "stoneCount");
                throw null;
            } else if (stoneTitle == null) {
                Intrinsics.checkNotNullParameter(stoneTitle, "stoneTitle");
                throw null;
            } else {
                Builder builder = new Builder();
                builder.setStoneCount(stoneCount);
                builder.setStoneTitle(stoneTitle);
                builder.setUnlockSuccess(unlockSuccess);
                return builder.build(activity);
            }
        }

        public final LockResultDialog build(FragmentActivity activity) {
            if (activity == null) {
                Intrinsics.checkNotNullParameter(activity, "activity");
                throw null;
            }
            // The builder values travel through the argument Bundle rather than straight into
            // fields; Android keeps fragment arguments when it recreates the fragment, so onCreate
            // can still read them afterwards.
            LockResultDialog lockResultDialog = new LockResultDialog(this);
            // The class's simple name is used as the fragment-manager tag.
            lockResultDialog.show(activity.getSupportFragmentManager(), LockResultDialog.class.getSimpleName());
            return lockResultDialog;
        }

        public final String getStoneCount() {
            return this.stoneCount;
        }

        public final String getStoneTitle() {
            return this.stoneTitle;
        }

        public final boolean isUnlockSuccess() {
            return this.isUnlockSuccess;
        }

        public final void setStoneCount(String stoneCount) {
            if (stoneCount != null) {
                this.stoneCount = stoneCount;
            } else {
                Intrinsics.checkNotNullParameter(null, "<set-?>");
                throw null;
            }
        }

        public final void setStoneTitle(String stoneTitle) {
            if (stoneTitle != null) {
                this.stoneTitle = stoneTitle;
            } else {
                Intrinsics.checkNotNullParameter(null, "<set-?>");
                throw null;
            }
        }

        public final void setUnlockSuccess(boolean unlockSuccess) {
            this.isUnlockSuccess = unlockSuccess;
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        ((TextView) _$_findCachedViewById(R.id.tvSure)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // Only a successful unlock posts the event; on failure the button just closes the
                // dialog.
                if (isUnlockSuccess) {
                    CoreUtils.post(new LockResultBean());
                }
                LockResultDialog.this.dismiss();
            }
        });
    }

    /**
     * Depends on onCreate having already copied the arguments; if it runs before that, both views
     * show empty text.
     */
    @Override
    public void setView() {
        TextView countView = (TextView) _$_findCachedViewById(R.id.tvStoneCount);
        Intrinsics.checkExpressionValueIsNotNull(countView, "tvStoneCount");
        countView.setText(this.stoneCount);
        TextView titleView = (TextView) _$_findCachedViewById(R.id.tvStoneTitle);
        Intrinsics.checkExpressionValueIsNotNull(titleView, "tvStoneTitle");
        titleView.setText(this.stoneTitle);
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns null while the fragment has no root view, and it caches nothing then. A null result
     * from findViewById is stored, but a stored null still counts as a miss, so the lookup is
     * tried again on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public int getContentViewId() {
        return R.layout.common_dialog_unlock_result;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            String count = arguments.getString("stoneCount");
            // A missing key falls back to "" so the fields are never null; a missing
            // isUnlockSuccess reads as false.
            if (count == null) {
                count = "";
            }
            this.stoneCount = count;
            String title = arguments.getString("stoneTitle");
            if (title == null) {
                title = "";
            }
            this.stoneTitle = title;
            this.isUnlockSuccess = arguments.getBoolean("isUnlockSuccess");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the view hierarchy being torn down; clearing the cache makes the
        // next view do fresh lookups.
        _$_clearFindViewByIdCache();
    }

    /**
     * A null builder fails the Kotlin check after the no-argument constructor has run, so no
     * arguments are set.
     */
    public LockResultDialog(Builder builder) {
        this();
        if (builder != null) {
            Bundle bundle = new Bundle();
            bundle.putString("stoneCount", builder.getStoneCount());
            bundle.putString("stoneTitle", builder.getStoneTitle());
            bundle.putBoolean("isUnlockSuccess", builder.isUnlockSuccess());
            setArguments(bundle);
            return;
        }
        Intrinsics.checkNotNullParameter(null, "builder");
        throw null;
    }
}
