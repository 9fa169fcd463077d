// Stand-in for Pangle ads (not served here; obfuscated SDK name): event passed with a result to a
// download listener.
package com.ss.android.a.a.c;

public class c {
}
