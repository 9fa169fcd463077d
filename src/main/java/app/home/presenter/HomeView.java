package app.home.presenter;

import java.util.ArrayList;

import app.proto.AntiAddictionStatus;
import app.proto.EmptyRequest5;
import app.proto.Item;
import app.proto.ViewHideSettings;

/**
 * Screen operations the home presenter and its callbacks call; a null view is checked by callers.
 */
public interface HomeView {
    void hideDialog();
    void onRetry();
    void setEmptyState(boolean z);
    void setRefreshing(boolean z);
    void setTab(int i);
    void showCategories(ArrayList<Item> arrayList);
    void showCountdown(long j);
    void showError();
    void showFeed(EmptyRequest5 emptyRequest5);
    void showInfo(ViewHideSettings viewHideSettings);
    void showOffline();
    void showTabs(AntiAddictionStatus antiAddictionStatus);
}
