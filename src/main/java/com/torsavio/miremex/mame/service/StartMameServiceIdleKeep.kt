/*
 * Starts the service on the first idle pass of the queue it is added to, then takes itself off.
 */
package com.torsavio.miremex.mame.service

import android.content.Intent
import android.os.MessageQueue
import com.dalvenix.core.app.BaseApp

/**
 * Run once when the main looper is idle (MameInit adds it): starts [MameService], so the mame
 * process is up before a game is opened.
 */
class StartMameServiceIdleKeep : MessageQueue.IdleHandler {
    override fun queueIdle(): Boolean {
        val context = BaseApp.getContext()
        context.startService(Intent(context, MameService::class.java))
        // Returning false makes MessageQueue drop this handler, so the service is started only
        // once for each time it is added.
        return false
    }
}
