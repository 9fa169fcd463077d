/*
 * Shows text in a TextView in which fixed bracketed agreement titles, and optionally one extra
 * phrase, become LinkSpan links. Each link carries a key, the title without its brackets, a colour
 * and a clickable flag. Each setContentText call rebuilds the spannable from scratch. phoneText
 * and phoneNumber take effect only if set before that call, and the constructor makes its own call
 * before they can be set.
 */
package app.common.util;

import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SpannableTextHelper {

    public String color;

    public TextView textView;

    public String content;

    public boolean clickable;

    public SpannableStringBuilder spannable;

    public String phoneText = "";

    public String phoneNumber = "";

    public SpannableTextHelper(String color, TextView textView, String content, boolean clickable) {
        Objects.requireNonNull(color, "color");
        Objects.requireNonNull(content, "content");
        this.color = color;
        this.textView = textView;
        this.content = content;
        this.clickable = clickable;
        if (content.length() > 0) {
            setContentText(this.content);
        }
        // LinkMovementMethod is what makes clickable spans in the TextView respond to taps.
        this.textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public final void setContentText(String content) {
        Objects.requireNonNull(content, "content");
        this.content = content;
        this.spannable = new SpannableStringBuilder(this.content);
        applyLinks("《用户协议》");
        applyLinks("《隐私政策》");
        applyLinks("《儿童隐私政策》");
        if (this.phoneText.length() > 0) {
            applyLinks(this.phoneText);
        }
        this.textView.setText(this.spannable);
    }

    public final void applyLinks(String target) {
        String str = target;
        // Only the first occurrence is linked; an absent target leaves the text unchanged.
        int start = StringsKt.indexOf(this.content, str, 0, false);
        if (start == -1) {
            return;
        }
        if (this.spannable != null) {
            // Flag 34 is SPAN_EXCLUSIVE_INCLUSIVE, and 33, used below, is
            // SPAN_EXCLUSIVE_EXCLUSIVE.
            this.spannable.setSpan("", start, target.length() + start, 34);
        }
        // Any target other than the three fixed titles is keyed as phone.
        String key = Intrinsics.areEqual(str, "《用户协议》") ? "user" : Intrinsics.areEqual(str, "《隐私政策》") ? "policy" : Intrinsics.areEqual(str, "《儿童隐私政策》") ? "child_policy" : "phone";
        // only the extra "phone" link carries the extra value
        String subTarget = "phone".equals(key) ? this.phoneNumber : null;
        if (this.spannable != null) {
            // Drops the first and last characters, such as a title's bracket marks; a
            // one-character target makes substring throw.
            String substring = target.substring(1, target.length() - 1);
            Intrinsics.checkExpressionValueIsNotNull(substring, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
            this.spannable.setSpan(new LinkSpan(key, substring, this.color, this.clickable, subTarget), start, target.length() + start, 33);
        }
    }
}
