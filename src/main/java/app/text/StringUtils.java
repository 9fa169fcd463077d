/*
 * Static one-line helpers for builders, concatenation, formatting, bundles, preferences and file
 * checks. Several groups behave identically: newBuilder, builder and toBuilder; appendQuoted and
 * append; and isFileExists, isFileExist and isTrue.
 */
package app.text;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The string helpers the decompiled code calls in place of Kotlin's string templates and
 * builders, String.format(format, *args), bundleOf and a few file checks.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder toBuilder(String start) {
        return new StringBuilder(start);
    }

    /** The builder for a text that is set on {@code view} (named {@code name}), starting with {@code start}. */
    public static StringBuilder prefixBuilder(Object view, String name, String start) {
        // A null view throws with name as the message. Otherwise the view is not touched.
        if (view == null) throw new NullPointerException(name);
        return new StringBuilder(start);
    }

    public static String concat(Object a, Object b) {
        // String.valueOf turns a null into the text null; for example, concat(null, 1) gives
        // null1.
        return String.valueOf(a) + b;
    }

    public static String concatThree(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }

    /** Lines of a message put together: {@code first + separator + second}. */
    public static String join(Object first, String separator, Object second) {
        return String.valueOf(first) + separator + second;
    }

    /** Appends value, the closing quote and the next field's opening: {@code ..., ReturnMsg='}. */
    public static StringBuilder appendQuoted(StringBuilder sb, Object value, char quote, String next) {
        return sb.append(value).append(quote).append(next);
    }

    public static StringBuilder append(StringBuilder sb, Object value, char quote, String next) {
        return appendQuoted(sb, value, quote, next);
    }

    /**
     * Ends the text: it appends the value, the quote and the closing character and returns the
     * whole string. For example, a builder holding Code=' plus 5, the quote ' and } ends in 5'}.
     */
    public static String appendQuotedAndClose(StringBuilder sb, Object value, char quote, char close) {
        return sb.append(value).append(quote).append(close).toString();
    }

    public static StringBuilder appendParts(StringBuilder sb, Object... parts) {
        for (Object part : parts) sb.append(part);
        return sb;
    }

    /** Appends {@code tail} and sets the whole text on {@code view}. */
    public static void appendAndSetText(StringBuilder sb, Object tail, TextView view) {
        // The builder itself is changed by the append, and view must be non-null.
        view.setText(sb.append(tail).toString());
    }

    /** String.format(format, *args) over the first {@code count} arguments. */
    public static String format(Object[] args, int count, String format, String call) {
        // Arrays.copyOf trims args to count entries, or pads it with nulls when count is larger
        // than its length.
        return String.format(format, Arrays.copyOf(args, count));
    }

    public static String format(Object[] args, int count, Locale locale, String format, String call) {
        return String.format(locale, format, Arrays.copyOf(args, count));
    }

    /** The element {@code n} places from the end (1 = the last). */
    public static Object fromEnd(List<?> list, int n) {
        // An n of 0, or an n larger than the size, throws IndexOutOfBoundsException. For example,
        // with size 5 and n 2 the index is 3.
        return list.get(list.size() - n);
    }

    public static ArrayList<String> toStringList(String... items) {
        // Returns a growable copy, unlike the fixed-size view that Arrays.asList gives.
        return new ArrayList<>(Arrays.asList(items));
    }

    /** bundleOf(key to value, ...) for string pairs. */
    public static Bundle bundleOf(String... keyValues) {
        Bundle bundle = new Bundle();
        // Keys and values alternate. A trailing key without a value is dropped; for example, 3
        // items give one pair.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            bundle.putString(keyValues[i], keyValues[i + 1]);
        }
        return bundle;
    }

    public static void putString(SharedPreferences prefs, String key, String value) {
        // apply writes in the background and reports no failure.
        prefs.edit().putString(key, value).apply();
    }

    public static boolean isFileExists(String path) {
        // A null path gives false instead of throwing.
        return path != null && new File(path).exists();
    }

    public static boolean isFileExist(String path) {
        return isFileExists(path);
    }

    public static boolean isTrue(String path) {
        return isFileExists(path);
    }
}
