/*
 * Compares each tap with the shared timestamp, then stamps it whatever the result.
 */
package com.torsavio.miremex.mame.utils

import app.common.util.ClickGuard

/**
 * A tap within 600 ms of the last one is a fast click. The time is the process-wide
 * ClickGuard.lastClickTime, stamped on every call, so steady tapping keeps extending the block.
 */
fun isFastClick(): Boolean {
    val currentTime = System.currentTimeMillis()
    // With the last stamp at 10,000 ms, a tap at 10,450 gives 450 < 600, so it is fast; a tap at
    // 10,600 gives exactly 600, so it is not.
    val isFast = currentTime - ClickGuard.lastClickTime < 600
    ClickGuard.lastClickTime = currentTime
    return isFast
}
