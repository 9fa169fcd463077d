package app.order.list;

import app.proto.UserInfo3;

/**
 * View of the blacklist: the blocked users, an unblocked row replaced in place, and the empty or
 * failed states.
 */
public interface OrderListView {
        void showLoading2();
        void showMessage(String message);
        void showOrders(UserInfo3[] result);
        void showError3(String message);
        void updateOrder(UserInfo3 order, int index);
}
