/*
 * Subclasses implement one abstract method to show a native express ad for a position id inside a
 * given container, with an optional listener.
 */
package com.zalbetia.togetherad.core.custom.express2

import android.app.Activity
import android.view.ViewGroup
import com.zalbetia.togetherad.core.listener.NativeExpress2ViewListener

abstract class BaseNativeExpress2View {

    abstract fun showNativeExpress2(
        activity: Activity,
        posId: String,
        adExtraData: Any?,
        adContainer: ViewGroup,
        nativeExpress2ViewListener: NativeExpress2ViewListener? = null
    )

}
