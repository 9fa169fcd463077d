/*
 * Screen contract for the home feed: it receives a banner list response and a signal that loading
 * has ended.
 */
package app.home.message;

import app.proto.ItemListResponse2;
import com.sd.modules.common.base.BaseView;

public interface HomeFeedView extends BaseView {
    void onLoadFinished();

    void showBanner(ItemListResponse2 itemListResponse2);
}
