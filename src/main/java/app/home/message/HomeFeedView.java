package app.home.message;

import app.proto.ItemListResponse2;

/**
 * Screen callbacks the feed presenter drives once loading ends.
 */
public interface HomeFeedView {
    void onLoadFinished();

    void showBanner(ItemListResponse2 itemListResponse2);
}
