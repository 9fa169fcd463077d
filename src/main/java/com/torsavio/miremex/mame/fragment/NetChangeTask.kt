/*
 * Logs connectivity, then reports it to the emulator manager as 1 when a network is available,
 * otherwise 0.
 */
package com.torsavio.miremex.mame.fragment

import app.util.AppUtils
import com.torsavio.miremex.mame.emulator.EmulatorManager

import app.logging.Logger


object NetChangeTask : Runnable {
    override fun run() {
        Logger.errorGlobal("mChangeTask" + AppUtils.isNetworkAvailable())
        EmulatorManager.netConnectChange(if (AppUtils.isNetworkAvailable()) 1 else 0)
    }
}
