/*
 * A single shared instance; setting it as a click listener makes a view clickable, so taps stop
 * there.
 */
package com.torsavio.miremex.mame.fragment

import android.view.View

object VisitorEmptyClickListener : View.OnClickListener {

    override fun onClick(v: View?) {
        // 仅拦截点击，不做处理
    }
}
