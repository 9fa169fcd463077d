/*
 * Callbacks for showing one page of followed and recommended users, or an error.
 */
package app.chat.history;

import app.proto.FollowUser;

// 历史记录
public interface HistoryView {
    void showHistoryPage(FollowUser[] followUserArr, FollowUser[] recommendUsers, int page);

    void showError(String error);
}
