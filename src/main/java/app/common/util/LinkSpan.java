/*
 * Clickable text span for agreement links. It paints the text in a hex color with an optional
 * underline, and on click it opens an in-app web page through ARouter and reports a click event.
 * pageType picks the URL: user and policy append the audit-protocol flag from the app's hide
 * settings, child_policy uses a fixed URL, and anything else uses fallbackUrl.
 */
package app.common.util;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.proto.ViewHideSettings;
import app.account.identity.DeviceIdProvider;
import app.account.identity.config.IdentityConfigMarker;
import app.report2.ReportService2;
import app.route.RouteUrls;
import app.service.ServiceLocator;
import app.service.impl.app.AppBasicMgr;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import kotlin.jvm.internal.Intrinsics;

/**
 * @description: 协议、隐私政策点击链接
 */
public final class LinkSpan extends ClickableSpan {
    public final String pageType;
    public final String privacyPolicyEvent;
    // 类型未匹配时打开的url
    public String fallbackUrl;
    public String colorHex;
    public boolean underline;
    public String title;
    public final String userAgreementEvent;

    /**
     * @param pageType    type(user:用户协议, policy:隐私协议, child_policy:儿童隐私协议)
     * @param title       标题
     * @param color       颜色
     * @param underline   是否添加下划线
     * @param fallbackUrl 从字符串获取的url
     */
    public LinkSpan(String pageType, String title, String color, boolean underline, String fallbackUrl) {
        // A null color fails at once with a NullPointerException from Kotlin's parameter check,
        // instead of failing later in updateDrawState.
        if (color == null) {
            Intrinsics.checkNotNullParameter(color, "color");
            throw null;
        }
        this.pageType = pageType;
        this.title = title;
        this.colorHex = color;
        this.underline = underline;
        this.fallbackUrl = fallbackUrl;
        userAgreementEvent = "v030_setting_page_user_agreement_click";
        privacyPolicyEvent = "v030_setting_page_privacy_policy_click";
    }

    public final void openWebPage(String url, String eventName) {
        // greenChannel makes ARouter skip its interceptors for this route. The title extra is the
        // span's own title for every page type.
        Postcard request = ARouter.getInstance().build("/web/path");
        request.getExtras().putString("webview_url", url);
        request.getExtras().putString("webview_title", title);
        request.greenChannel();
        request.navigation();
        ReportService2 reportService = ServiceLocator.getService(ReportService2.class);
        reportService.reportEvent(eventName);
    }

    @Override
    public void onClick(View widget) {
        // Stays null when the service, the manager or the settings object is missing, and is then
        // appended to the URL as the text null.
        Boolean showAuditProtocol = null;
        if (widget == null) {
            Intrinsics.checkNotNullParameter(widget, "widget");
            throw null;
        }
        DeviceIdProvider deviceIdProvider = ServiceLocator.getService(DeviceIdProvider.class);
        if (deviceIdProvider != null) {
            IdentityConfigMarker appBasicMgr = deviceIdProvider.getAppBasicMgr();
            if (appBasicMgr != null) {
                ViewHideSettings settings = ((AppBasicMgr) appBasicMgr).getHideInfo();
                if (settings != null) {
                    showAuditProtocol = settings.isShowAuditProtocol;
                }
            }
        }
        // A null pageType throws a NullPointerException in this string switch.
        switch (pageType) {
            case "user":
                openWebPage(RouteUrls.userAgreement + showAuditProtocol, userAgreementEvent);
                return;
            case "policy":
                openWebPage(RouteUrls.privacyPolicy + showAuditProtocol, privacyPolicyEvent);
                return;
            case "child_policy":
                String url = RouteUrls.privacyPolicyChildren;
                Intrinsics.checkExpressionValueIsNotNull(url, "UIWebViewRoutePath.CHILD_POLICY");
                openWebPage(url, privacyPolicyEvent);
                return;
        }
        // Unmatched types open fallbackUrl, or an empty URL when it is null, and still report the
        // privacy-policy event.
        openWebPage(fallbackUrl == null ? "" : fallbackUrl, "v030_setting_page_privacy_policy_click");
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        if (ds != null) {
            // colorHex must be in a format Color.parseColor accepts, such as #RRGGBB, or this
            // throws IllegalArgumentException.
            ds.setColor(Color.parseColor(colorHex));
            ds.setUnderlineText(underline);
        } else {
            Intrinsics.checkNotNullParameter(null, "ds");
            throw null;
        }
    }
}
