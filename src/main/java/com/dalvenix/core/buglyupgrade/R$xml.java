/*
 * Two xml resource names mapped to constant int identifiers, inlined into readers.
 */
package com.dalvenix.core.buglyupgrade;

public final class R$xml
{
    public static final int leak_canary_file_paths = 2132017160;
    public static final int provider_paths = 2132017163;

    public R$xml()
    {
    }
}
