// Stand-in for Pangle ads (not served here; the SDK ships this obfuscated name): a download event
// of an ad's app.
package com.ss.android.a.a.e;

public class e {
}
