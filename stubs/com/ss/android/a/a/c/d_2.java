// Stand-in for Pangle ads (not served here; obfuscated SDK name): the SDK's download event
// listener, which the app's com.ss.android.a.a.b.a_2 implements.
package com.ss.android.a.a.c;

import com.ss.android.a.a.e.e;

public interface d_2 {
    void a();

    void a(c eventTransfer, a_2 result);

    void a(e downloadEvent);

    void a(e downloadEvent, int i);

    void b(e downloadEvent);

    void b(e downloadEvent, int i);

    void c(e downloadEvent);
}
