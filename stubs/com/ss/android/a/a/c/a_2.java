// Stand-in for Pangle ads (not served here; obfuscated SDK name): result of a download step.
package com.ss.android.a.a.c;

public class a_2 {
}
