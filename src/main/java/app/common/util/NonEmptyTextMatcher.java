/*
 * Applies the same non-empty test as NonEmptyStringMatcher, as a separate Luban predicate
 * singleton. It rejects null or empty paths.
 */
package app.common.util;

import top.zibin.luban.CompressionPredicate;

import android.text.TextUtils;

public final class NonEmptyTextMatcher implements CompressionPredicate {
    public static final NonEmptyTextMatcher INSTANCE = new NonEmptyTextMatcher();

    public NonEmptyTextMatcher() {
    }

    @Override
    public final boolean apply(String str) {
        return !TextUtils.isEmpty(str);
    }
}
