/*
 * Opens the horizontal login-preparation screen through ARouter whenever the attached view is
 * clicked.
 */
package com.torsavio.miremex.mame.dialog

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
object LoginClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        ARouter.getInstance().build("/user/login_prepare_hor").navigation()
    }

}
