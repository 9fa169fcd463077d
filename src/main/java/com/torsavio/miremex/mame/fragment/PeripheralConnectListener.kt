/*
 * Forwards each peripheral connect-state change to the emulator input view, and does nothing when
 * there is no input view.
 */
package com.torsavio.miremex.mame.fragment

import com.torsavio.miremex.mame.emulator.EmulatorManager
import com.torsavio.miremex.mame.utils.PeripheralHelper

class PeripheralConnectListener : PeripheralHelper.OnPeripheralConnectStateListener {

    override fun onNewConnectState(isConnected: Boolean) {
        EmulatorManager.emulatorUIManager.inputView?.setDeviceConnected(isConnected)
    }
}
