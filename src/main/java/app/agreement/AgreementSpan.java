/*
 * A clickable text span that opens an agreement or policy page in the in-app web view and then
 * reports a click event. onClick picks the page from the type string and, for user and privacy
 * pages, appends the audit-protocol flag from the app's hide settings to the route URL.
 * openWebPage passes the URL and this span's title to the web route, navigates, then reports the
 * event. The empty updateDrawState leaves the text without the default link color and underline.
 */
package app.agreement;

import app.service.ServiceLocator;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.account.identity.IAppService;
import app.account.identity.config.IdentityConfigMarker;
import app.proto.ViewHideSettings;
import app.report2.ReportService2;
import app.route.RouteUrls;
import app.service.impl.app.AppBasicMgr;

import kotlin.jvm.internal.Intrinsics;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.Postcard;

public final class AgreementSpan extends ClickableSpan {
public final String type;

public String title;

public String url;

public AgreementSpan(String type, String title) {
    super();
    this.type = type;
    this.title = title;
    url = "";
}

@Override
public void onClick(View widget) {
    IdentityConfigMarker basicMgr = ((IAppService) (ServiceLocator.getService(IAppService.class))).getAppBasicMgr();
    // Each step checks for null, so a missing manager or hide info gives a null flag instead of an
    // exception.
    ViewHideSettings hideInfo = basicMgr == null ? null : ((AppBasicMgr) basicMgr).getHideInfo();
    Boolean bool = hideInfo == null ? null : hideInfo.isShowAuditProtocol;
    if (Intrinsics.areEqual(type, "user")) {
        // The flag is concatenated as text, so the URL ends with true, false or null.
        openWebPage(RouteUrls.userAgreement + bool,"v030_setting_page_user_agreement_click");
    } else if (Intrinsics.areEqual(type, "policy")) {
        openWebPage(RouteUrls.privacyPolicy + bool,"v030_setting_page_privacy_policy_click");
    } else if (Intrinsics.areEqual(type, "child")) {
        openWebPage(RouteUrls.privacyPolicyChildren, "v030_setting_page_privacy_policy_click");
    } else {
        // Any other type opens the url field, which the constructor sets to empty.
        openWebPage(url, "v030_setting_page_privacy_policy_click");
    }
}

public final void openWebPage(String url, String eventName) {
    Postcard routePath = ARouter.getInstance().build("/web/path");
    routePath.getExtras().putString("webview_url", url);
    routePath.getExtras().putString("webview_title", title);
    // greenChannel makes ARouter skip its interceptors for this navigation.
    routePath.greenChannel();
    routePath.navigation();

    // 埋点上报
    ServiceLocator.getService(ReportService2.class).reportEvent(eventName);
}

@Override
public void updateDrawState(TextPaint ds) {
}
}
