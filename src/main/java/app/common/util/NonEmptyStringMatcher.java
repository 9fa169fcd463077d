package app.common.util;

import android.text.TextUtils;

/**
 * Matches strings that are neither null nor empty.
 */
public final class NonEmptyStringMatcher implements z.a.a.b {
    public static final NonEmptyStringMatcher INSTANCE = new NonEmptyStringMatcher();

    public NonEmptyStringMatcher() {
    }

    @Override
    public final boolean a(String str) {
        return !TextUtils.isEmpty(str);
    }
}
