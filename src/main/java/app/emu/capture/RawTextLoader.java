/*
 * Reads a raw resource through the application context into one string, line by line, re-ending
 * each line with a newline. Read or lookup errors are logged and the text gathered so far is
 * returned, so a missing resource yields an empty string.
 */
package app.emu.capture;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import kotlin.jvm.internal.Intrinsics;

public final class RawTextLoader {
    public static final String readRawText(Context context, int resourceId) {
        // A null context throws through the Kotlin null check before any read.
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        StringBuilder textBuilder = new StringBuilder();
        try {
            Context applicationContext = context.getApplicationContext();
            Intrinsics.checkExpressionValueIsNotNull(applicationContext, "context.applicationContext");
            InputStream inputStream = applicationContext.getResources().openRawResource(resourceId);
            Intrinsics.checkExpressionValueIsNotNull(inputStream, "context.applicationConte\u2026enRawResource(resourceId)");
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            // readLine drops line terminators and returns null at end of stream; for input
            // "a\r\nb" the loop builds "a\nb\n".
            while (true) {
                String nextLine = bufferedReader.readLine();
                if (nextLine == null) {
                    break;
                }
                textBuilder.append(nextLine);
                textBuilder.append("\n");
            }
        } catch (IOException e) {
            Log.d(RawTextLoader.class.getSimpleName(), "error:" + e);
            e.printStackTrace();
        } catch (Resources.NotFoundException e2) {
            Log.d(RawTextLoader.class.getSimpleName(), "error:" + e2);
            e2.printStackTrace();
        }
        return textBuilder.toString();
    }
}
