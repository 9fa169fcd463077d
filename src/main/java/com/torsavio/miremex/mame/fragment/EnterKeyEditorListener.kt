/*
 * Reports an editor action as handled only when it carries an Enter key event, ignoring actionId.
 */
package com.torsavio.miremex.mame.fragment

import android.view.KeyEvent
import android.widget.TextView

object EnterKeyEditorListener : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return event != null && event.keyCode == KeyEvent.KEYCODE_ENTER
    }
}
