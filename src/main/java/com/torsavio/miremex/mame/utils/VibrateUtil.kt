/*
 * Vibrates the device for a given number of milliseconds, 15 by default, and does nothing when no
 * Vibrator service is returned.
 */
package com.torsavio.miremex.mame.utils

import android.content.Context
import android.os.Vibrator
import com.dalvenix.core.app.BaseApp

object VibrateUtil {
    /**
     * @param millisecond 震动时长
     */
    @JvmOverloads
    fun vibrate(millisecond: Long = 15) {
        val vibrator =
                BaseApp.getContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        vibrator?.vibrate(millisecond)
    }

}
