/*
 * Loads a raw resource as text through the application context, appending each line read plus a
 * newline to one builder. An IOException or a missing resource id is logged and whatever was read
 * before it is returned, so a bad id gives an empty string; the result is never null.
 */
package app.gfx.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import kotlin.jvm.internal.Intrinsics;

public final class RawResourceReader {
    public static final String readRawResource(Context context, int resourceId) {
        // Rejects a null context with the Kotlin null check, which throws before anything is
        // opened.
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        StringBuilder body = new StringBuilder();
        try {
            Context applicationContext = context.getApplicationContext();
            Intrinsics.checkExpressionValueIsNotNull(applicationContext, "context.applicationContext");
            InputStream inputStream = applicationContext.getResources().openRawResource(resourceId);
            Intrinsics.checkExpressionValueIsNotNull(inputStream, "context.applicationConte\u2026enRawResource(resourceId)");
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            // Line terminators are stripped by readLine and replaced by "\n", so "x\ny" with no
            // final newline comes back as "x\ny\n".
            while (true) {
                String nextLine = bufferedReader.readLine();
                if (nextLine == null) {
                    break;
                }
                body.append(nextLine);
                body.append("\n");
            }
        } catch (IOException e) {
            Log.d(RawResourceReader.class.getSimpleName(), "error:" + e);
            e.printStackTrace();
        } catch (Resources.NotFoundException e2) {
            Log.d(RawResourceReader.class.getSimpleName(), "error:" + e2);
            e2.printStackTrace();
        }
        String sb = body.toString();
        Intrinsics.checkExpressionValueIsNotNull(sb, "builder.toString()");
        return sb;
    }
}
