// Stand-in for Umeng's OPPO push channel (org.android.agoo, not served here): registration
// with the vendor's push service, which is not present, so it does nothing.
package org.android.agoo.oppo;

import android.content.Context;

public class OppoRegister {
    public static void register(Context context, String appKey, String appSecret) {
    }
}
