/*
 * Callbacks for showing a Setting, the outcome of a page load and one row's update result.
 */
package app.shop.list;

import app.proto.Setting;

public interface ShopListView {
        void showShop(Setting setting);
        void showShops(int page, boolean isRefresh, String errorMessage);
        void updateShop(int index, boolean success);
}
