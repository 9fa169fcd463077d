// Stand-in for Umeng's vivo push channel (org.android.agoo, not served here): registration
// with the vendor's push service, which is not present, so it does nothing.
package org.android.agoo.vivo;

import android.content.Context;

public class VivoRegister {
    public static void register(Context context) {
    }
}
