/*
 * Sets EmulatorManager to the speed given at construction each time it runs.
 */
package com.torsavio.miremex.mame.fragment

import com.torsavio.miremex.mame.emulator.EmulatorManager

class SpeedRunnable(private val speed: Int) : Runnable {

    override fun run() {
        EmulatorManager.setSpeed(speed)
    }
}
