package com.sd.modules.user.ui.friend

import android.view.View

import d.b.a.a.e.a_2

object ReqSearchClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        // Same search route as SearchClickListener.
        a_2.b().a("/user/friend/search").b()
    }

}
