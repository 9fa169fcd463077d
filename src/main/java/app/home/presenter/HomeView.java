/*
 * Contract the home presenter drives on the home activity. It covers dialogs for banned, cancelled
 * or minor accounts, tab selection and tab building, marquee messages, the download animation, the
 * red-point badge, the phone permission request and init completion.
 */
package app.home.presenter;

import java.util.ArrayList;

import app.proto.AntiAddictionStatus;
import app.proto.EmptyRequest5;
import app.proto.Item;
import app.proto.ViewHideSettings;

public interface HomeView {
    void showAccountBannedDialog();
    void flashCover();
    void setDownloadAnimation(boolean z);
    void setRedPointVisible(boolean z);
    void selectTab(int i);
    void onMarqueeMessages(ArrayList<Item> arrayList);
    void showAccountCancelDialog(long j);
    void requestPhonePermissions();
    void onEmptyEvent(EmptyRequest5 emptyRequest5);
    void buildBottomTabs(ViewHideSettings viewHideSettings);
    void onInitFinished();
    void showMinorDialog(AntiAddictionStatus antiAddictionStatus);
}
