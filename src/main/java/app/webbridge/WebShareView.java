/*
 * Contract the web page screen implements so the share presenter can drive it. It covers reloading
 * the page, running page JavaScript callbacks, showing share, invite, medal and report dialogs,
 * and styling the title bar and title text.
 */
package app.webbridge;

import com.sd.modules.common.base.BaseView;
import com.sd.service.api.web.InviteCardEvent;
import com.sd.service.api.web.InviteNewEvent;
import app.proto.CommentItem;
import app.share.key.ShareMethod;
import app.webdata.MedalShareData;

/** What WebSharePresenter asks of the web page screen (WebViewActivity). */
public interface WebShareView extends BaseView {
    void reloadWebView();

    void requestShareInfo(String shareFun);

    void invokeJsCallback(ShareMethod shareMethod);

    void callDoubleCardDialogJs();

    void callPaymentDialogJs();

    void startSocialLogin();

    void showInviteDialog(String qrCode);

    void showInviteNewDialog(InviteNewEvent event);

    void showInviteCardShare(InviteCardEvent event);

    void showMedalShareDialog(MedalShareData data);

    void showReportDialog(CommentItem info);

    void updateTitleBar(String bgColor, String textColor, String arrowImg, boolean darkFont);

    void showTelnoVioDialog();

    void setTitleText(String titleText, boolean isFontDark);
}
