// Stand-in for Umeng's Meizu push channel (not served here): the receiver Meizu's push service
// delivers to; nothing arrives without that service.
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MeizuPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
