/*
 * Stateless click handler that opens the friend search route from the friend request screen.
 */
package com.sd.modules.user.ui.friend

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
object ReqSearchClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        ARouter.getInstance().build("/user/friend/search").navigation()
    }

}
