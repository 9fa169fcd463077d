/*
 * Turns AppBarLayout offset updates into three states: EXPANDED at offset 0, COLLAPSED once the
 * offset's magnitude reaches the total scroll range, and IDLE in between. The public state field
 * remembers the last state, so onStateChanged fires only on a change; because it starts as IDLE, a
 * first update in mid-scroll fires nothing.
 */
package app.common.util;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.AppBarLayout;

import app.logging.Logger;

public abstract class AppBarStateListener implements AppBarLayout.OnOffsetChangedListener {
    public AppBarState state = AppBarState.IDLE;

    public enum AppBarState {
        EXPANDED,
        COLLAPSED,
        IDLE;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

        Logger.debugGlobal("onOffsetChanged:" + verticalOffset + " range:" + appBarLayout.getTotalScrollRange());
        // The offset is zero or negative while collapsing, hence the absolute value below; with a
        // scroll range of 300, offsets of -300 and below count as collapsed.
        if (verticalOffset == 0){//展开状态
            if (state != AppBarState.EXPANDED) {
                onStateChanged(appBarLayout, AppBarState.EXPANDED);
            }
            state = AppBarState.EXPANDED;
        }
        else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()){//合起状态
            if (state != AppBarState.COLLAPSED) {
                onStateChanged(appBarLayout, AppBarState.COLLAPSED);
            }
            state = AppBarState.COLLAPSED;
        }
        else {//中间状态
            if (state != AppBarState.IDLE) {
                onStateChanged(appBarLayout, AppBarState.IDLE);
            }
            state = AppBarState.IDLE;
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, @NonNull AppBarState state);
}
