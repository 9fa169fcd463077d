/*
 * Holds only two public flags and no logic. Writers and readers share them directly, without
 * synchronization.
 */
package app.refreshimpl;

import app.refresh.BaseListener;

/**
 * The receiver of AppBar offset changes that AppBarOffsetListener updates: whether the bar is
 * fully expanded (top) or fully collapsed (bottom). Not the MVP presenter
 * (com.dalvenix.core.ui.mvp.BasePresenter).
 */
public class BasePresenter implements BaseListener {
    public boolean isTop;
    public boolean isBottom;
}
