/*
 * Handles the fragment's delayed MESSAGE_MOVE by animating vLayoutOpen to the fragment's
 * translationY, with a listener that reveals tvClose afterward.
 */
package com.torsavio.miremex.mame.fragment

import android.os.Handler
import android.os.Message
import androidx.constraintlayout.widget.ConstraintLayout
import com.torsavio.miremex.mame.R

class HandlerCallback(val fragment: EmulatorUIFragment) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == fragment.MESSAGE_MOVE) {
            fragment.view!!.findViewById<ConstraintLayout>(R.id.vLayoutOpen)
                ?.animate()
                ?.setListener(HandlerAnimatorListener(this))
                ?.translationY(fragment.translationY)
        }
        // Returning false lets the Handler's own handleMessage run too.
        return false
    }
}
