// Stand-in for Umeng's Huawei push channel (org.android.agoo, not served here): registration
// with the vendor's push service, which is not present, so it does nothing.
package org.android.agoo.huawei;

import android.content.Context;

public class HuaWeiRegister {
    public static void register(Context context) {
    }
}
