/*
 * Luban compression filter that accepts a path only when it is neither null nor empty, since
 * TextUtils.isEmpty treats both alike.
 */
package app.common.util;

import top.zibin.luban.CompressionPredicate;

import android.text.TextUtils;

public final class NonEmptyStringMatcher implements CompressionPredicate {
    public static final NonEmptyStringMatcher INSTANCE = new NonEmptyStringMatcher();

    public NonEmptyStringMatcher() {
    }

    @Override
    public final boolean apply(String str) {
        return !TextUtils.isEmpty(str);
    }
}
