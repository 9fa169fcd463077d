/*
 * Holds no state and does no work; its only job is to exist as a started service.
 */
package com.torsavio.miremex.mame.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * The service of the mame process (android:process=":mame"). Started by [StartMameServiceIdleKeep]
 * while the app is in the foreground, it keeps that process running for the emulator.
 */
class MameService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * START_STICKY asks the system to recreate the service after killing it, which brings its
     * process back.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_STICKY
}
