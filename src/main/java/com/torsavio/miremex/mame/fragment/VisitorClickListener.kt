/*
 * Opens the panel on click: after the fragment's endAnimation, vLayoutOpen animates to
 * translationY 0 with a VisitorAnimatorListener attached.
 */
package com.torsavio.miremex.mame.fragment

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.torsavio.miremex.mame.R

class VisitorClickListener(val fragment: EmulatorUIFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.endAnimation()
        fragment.view!!.findViewById<ConstraintLayout>(R.id.vLayoutOpen).animate()
            .setListener(VisitorAnimatorListener(this)).translationY(0f)
    }
}
