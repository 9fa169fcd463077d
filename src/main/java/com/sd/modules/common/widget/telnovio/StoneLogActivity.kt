/*
 * Routing entry that only forwards: it opens the shared list screen with the stone log fragment
 * and closes itself.
 */
package com.sd.modules.common.widget.telnovio

import android.app.Activity
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The stone log's route: opens the shared list screen with StoneLogFragment, as the other record
 * lists are opened, and closes.
 */
@Route(path = "/common/member/stone/log")
class StoneLogActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // greenChannel skips ARouter interceptors for this jump.
        ARouter.getInstance().build("/common/base/list")
            .withString("TITLE", "矿石记录")
            .withString("FRAGMENT_NAME", StoneLogFragment::class.java.name)
            .greenChannel()
            .navigation(this)
        // Finishing right away keeps this empty activity off the back stack.
        finish()
    }
}
