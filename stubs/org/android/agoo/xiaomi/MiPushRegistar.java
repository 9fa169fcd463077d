// Stand-in for Umeng's Xiaomi push channel (org.android.agoo, not served here): registration
// with the vendor's push service, which is not present, so it does nothing.
package org.android.agoo.xiaomi;

import android.content.Context;

public class MiPushRegistar {
    public static void register(Context context, String appId, String appKey) {
    }
}
