package com.torsavio.miremex.mame.fragment

import com.torsavio.miremex.mame.emulator.EmulatorManager

import app.logging.Logger

import core.foundation.app.base.AppUtils

object NetChangeTask : Runnable {
    override fun run() {
        // Connectivity is read separately here and below, so the two reads can differ.
        Logger.errorGlobal("mChangeTask" + AppUtils.Common.isNetworkConnected())
        // Connectivity is passed on as 1 when connected and 0 otherwise.
        EmulatorManager.netConnectChange(if (AppUtils.Common.isNetworkConnected()) 1 else 0)
    }
}
