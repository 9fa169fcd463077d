package app.common.util;

import android.text.TextUtils;

/**
 * Matches strings that are neither null nor empty.
 */
public final class NonEmptyTextMatcher implements z.a.a.b {
    public static final NonEmptyTextMatcher INSTANCE = new NonEmptyTextMatcher();

    public NonEmptyTextMatcher() {
    }

    @Override
    public final boolean a(String str) {
        return !TextUtils.isEmpty(str);
    }
}
