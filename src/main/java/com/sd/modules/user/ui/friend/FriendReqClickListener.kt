/*
 * Opens the friend request screen, using greenChannel so ARouter interceptors are skipped for this
 * navigation.
 */
package com.sd.modules.user.ui.friend

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
object FriendReqClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        val postcard = ARouter.getInstance().build("/user/friend/req")
        postcard.greenChannel()
        postcard.navigation();
    }
}
