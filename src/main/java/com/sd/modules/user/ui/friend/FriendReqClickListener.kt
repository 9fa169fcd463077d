package com.sd.modules.user.ui.friend

import android.view.View

import d.b.a.a.e.a_2

object FriendReqClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        val postcard = a_2.b().a("/user/friend/req")
        // n is set on the postcard before b() is called, so it applies to this navigation.
        postcard.n = true
        postcard.b();
    }
}
