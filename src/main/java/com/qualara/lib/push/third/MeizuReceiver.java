/*
 * Meizu push receiver subclass that adds no behavior of its own.
 */
package com.qualara.lib.push.third;

import org.android.agoo.mezu.MeizuPushReceiver;

public class MeizuReceiver extends MeizuPushReceiver {
    public MeizuReceiver() {
    }
}
