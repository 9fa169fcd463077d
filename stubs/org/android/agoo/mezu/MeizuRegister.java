// Stand-in for Umeng's Meizu push channel (org.android.agoo, not served here): registration
// with the vendor's push service, which is not present, so it does nothing.
package org.android.agoo.mezu;

import android.content.Context;

public class MeizuRegister {
    public static void register(Context context, String appId, String appKey) {
    }
}
