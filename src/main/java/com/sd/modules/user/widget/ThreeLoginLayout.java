/*
 * Compound view that inflates the third-party login row and builds the agreement text with
 * tappable, coloured links. The host screen sets one click listener for the three login buttons.
 * It calls setAgreement again when one-key login supplies carrier terms. Child views are looked up
 * through an id cache that is created on first use.
 */
package com.sd.modules.user.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sd.modules.user.R;

import java.util.HashMap;

import app.agreement.AgreementSpan;
import social.onekey.AuthConfig;

/**
 * Bottom of the login screens: WeChat, QQ and other-login buttons and the agreement line (with
 * the agreement check box the layout puts inside it).
 */
public class ThreeLoginLayout extends LinearLayout {
    /**
     * Filled by _$_findCachedViewById and created on the first lookup.
     */
    public HashMap<Integer, View> viewCache;

    /** which form the login screen shows: 1 phone + SMS code, 2 account + password */
    public int loginMode = 1;

    public ThreeLoginLayout(Context context) {
        this(context, null);
    }

    public ThreeLoginLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.user_view_three_login, this, true);
        // Builds the base text at once, so the agreement line shows the two standard links even if
        // setAgreement is never called again.
        setAgreement(null);
    }

    public int getLoginMode() {
        return loginMode;
    }

    /** One listener for the three login buttons. */
    public void setOnChildClickListener(View.OnClickListener listener) {
        // Each call replaces the listeners previously set on all three buttons.
        _$_findCachedViewById(R.id.vLoginWxBtn).setOnClickListener(listener);
        _$_findCachedViewById(R.id.vLoginQQBtn).setOnClickListener(listener);
        _$_findCachedViewById(R.id.vLoginOtherBtn).setOnClickListener(listener);
    }

    /** The user agreement and privacy policy, and the carrier's terms when one-key login offers a number. */
    public void setAgreement(AuthConfig info) {
        SpannableStringBuilder text = new SpannableStringBuilder("已阅读并同意 ");
        appendLink(text, new AgreementSpan("user", "用户协议"), "《用户协议》");
        appendLink(text, new AgreementSpan("policy", "隐私政策"), "《隐私政策》");
        // Each call rebuilds the whole text, so a later call with null drops a carrier link added
        // earlier. The carrier link is added only when the config has an info with a non-empty
        // label, and its value becomes the span's url.
        AuthConfig.Info protocol = info != null ? info.info : null;
        if (protocol != null && protocol.label != null && protocol.label.length() != 0) {
            AgreementSpan span = new AgreementSpan("phone", protocol.label);
            span.url = protocol.value;
            appendLink(text, span, "《" + protocol.label + "》");
        }
        TextView agreement = (TextView) _$_findCachedViewById(R.id.vLoginAgreement);
        // The movement method lets the TextView pass taps inside the text to its spans.
        agreement.setMovementMethod(LinkMovementMethod.getInstance());
        agreement.setText(text);
    }

    private static void appendLink(SpannableStringBuilder text, AgreementSpan span, String label) {
        // Both spans cover exactly the appended label: "《用户协议》" appended after the 7-character
        // prefix spans characters 7 to 13. EXCLUSIVE_EXCLUSIVE keeps text appended later outside
        // the span.
        int start = text.length();
        text.append(label);
        text.setSpan(span, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new ForegroundColorSpan(Color.parseColor("#4B8FFF")), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public View _$_findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // Only views that are found get cached; an id not in the layout is looked up again on
        // every call and returns null.
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }
}
