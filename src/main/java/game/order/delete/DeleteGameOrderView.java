/*
 * Callbacks for a view of game orders: one called after a deletion and one that shows a
 * CountdownList of orders.
 */
package game.order.delete;

import com.sd.modules.common.base.BaseView;

import app.proto.CountdownList;

public interface DeleteGameOrderView extends BaseView {
    void onOrderDeleted();
    void showOrders(CountdownList orders);
}
