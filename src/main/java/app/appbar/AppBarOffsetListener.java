/*
 * Maps an AppBarLayout's vertical offset to top and bottom flags on the wrapped listener, which
 * must be a BasePresenter or the cast throws.
 */
package app.appbar;

import com.google.android.material.appbar.AppBarLayout;

import app.refresh.BaseListener;
import app.refreshimpl.BasePresenter;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

  public final BaseListener listener;

  public AppBarOffsetListener(BaseListener listener) {
    this.listener = listener;
  }

  @Override
  public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
    boolean top = verticalOffset >= 0;
    // E.g. scroll range 200 and offset -200 sum to 0, so the bar counts as fully collapsed.
    boolean bottom = verticalOffset + appBarLayout.getTotalScrollRange() <= 0;
    BasePresenter presenter = (BasePresenter) listener;
    presenter.isTop = top;
    presenter.isBottom = bottom;
  }
}
