package app.order.list;

import app.proto.OrderInfo;

/**
 * View for a list of orders; updateOrder refreshes one item by its index.
 */
public interface OrderListView {
        void showLoading();
        void showMessage(String message);
        void showOrders(OrderInfo[] result);
        void showError(String message);
        void updateOrder(OrderInfo order, int index);
}
