/*
 * A single-method callback that GoToMainPresenter invokes when GoToMainEvent arrives.
 */
package app.game.order;

/** A screen that leaves for the home screen when asked (GameOrderListActivity). */
public interface MainNavigator {
    void navigateMain();
}
