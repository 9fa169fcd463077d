/*
 * Stateless click handler that opens the friend search route from the friend list title icon.
 */
package com.sd.modules.user.ui.friend

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
object SearchClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        ARouter.getInstance().build("/user/friend/search").navigation()
    }
}
