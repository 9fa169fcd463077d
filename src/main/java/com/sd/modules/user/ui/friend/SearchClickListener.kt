package com.sd.modules.user.ui.friend

import android.view.View

import d.b.a.a.e.a_2

object SearchClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        // Opens the search route with no extras. This is a stateless shared object.
        a_2.b().a("/user/friend/search").b()
    }
}
