/*
 * Full-layout dialog showing a mission result: activity rank, total rank, the player's time and a
 * best time. The static show method packs the four values into a Bundle under fixed keys and hands
 * a new instance to SelfBaseDialog.Companion.show. setView later reads the same keys from the
 * arguments and fills the text views, so the key strings in both places must match. Both times are
 * formatted with ConvertTime.msecToTimeV2.
 */
package com.torsavio.miremex.mame.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.coorchice.library.SuperTextView;
import com.torsavio.miremex.mame.R;
import com.torsavio.miremex.mame.utils.ConvertTime;
import com.sd.modules.common.base.SelfBaseDialog;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 类描述 :闯关结果 展示
 */
public final class MissionResultDialog extends SelfBaseDialog implements View.OnClickListener {


    /**
     * Rank 0 becomes "未上榜"; any other value, negatives included, becomes "第N名", e.g. 3 gives
     * "第3名".
     */
    private CharSequence getRankText(int rank) {
        return rank == 0 ? (CharSequence) "未上榜" : (CharSequence) ("第" + rank + "名");
    }

    @Override
    public int getContentViewId() {
        return R.layout.mame_dialog_clearance_time;
    }

    @Override
    public int fullScreenWindowHeight() {
        return -1;
    }

    @Override
    public boolean isFullLayout() {
        return true;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void setView() {
        Bundle bundle = getArguments();
        // Without arguments no text is set and the layout's own text stays; a missing rank key
        // reads as 0 and so shows as not ranked.
        if (bundle != null) {
            TextView textView = (TextView) this._$_findCachedViewById(R.id.vMissionResultActRank);
            Intrinsics.checkExpressionValueIsNotNull(textView, "vMissionResultActRank");
            textView.setText(this.getRankText(bundle.getInt("activityRank")));
            textView = (TextView) this._$_findCachedViewById(R.id.vMissionResultTotalRank);
            Intrinsics.checkExpressionValueIsNotNull(textView, "vMissionResultTotalRank");
            textView.setText(this.getRankText(bundle.getInt("totalRank")));
            textView = (TextView) this._$_findCachedViewById(R.id.vMissionResultSelfRecord);
            Intrinsics.checkExpressionValueIsNotNull(textView, "vMissionResultSelfRecord");
            // The long is narrowed to int before formatting, so values outside int range wrap
            // around.
            textView.setText((CharSequence) ConvertTime.msecToTimeV2((int) bundle.getLong("totalCost")));
            textView = (SuperTextView) this._$_findCachedViewById(R.id.vMissionResultFirstRecord);
            Intrinsics.checkExpressionValueIsNotNull(textView, "vMissionResultFirstRecord");
            // Unlike the self record, this line prefixes the formatted time with a label.
            textView.setText("最佳纪录：" + ConvertTime.msecToTimeV2((int) bundle.getLong("bestPassTime")));
        }

    }


    @Override
    public void onClick(@Nullable View it) {
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            View root = this.getView();
            // Returns null before the view exists, leaving the cache untouched; otherwise the
            // found view is cached by id.
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the view is destroyed keeps a recreated view from being served stale View
        // objects.
        this._$_clearFindViewByIdCache();
    }

    public MissionResultDialog() {
        super();
    }

    private HashMap _$_findViewCache;

    /**
     * The Bundle keys written here are the ones setView reads back.
     */
    public static void show(@NotNull FragmentActivity activity, int activityRank, int totalRank, long bestPassTime, long totalCost) {
        Bundle bundle;
        bundle = new Bundle();
        bundle.putInt("activityRank", activityRank);
        bundle.putInt("totalRank", totalRank);
        bundle.putLong("bestPassTime", bestPassTime);
        bundle.putLong("totalCost", totalCost);
        SelfBaseDialog.Companion.show(activity, new MissionResultDialog(), bundle);
    }
}
