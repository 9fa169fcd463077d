package com.torsavio.miremex.mame.dialog

import android.view.View

import d.b.a.a.e.a


/**
 * Opens the landscape login-prepare route on click.
 */
object LoginClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        a.b().a("/user/login_prepare_hor").b()
    }

}
