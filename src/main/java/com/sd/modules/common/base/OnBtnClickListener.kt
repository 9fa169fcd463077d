/*
 * Single callback for dialog button clicks, with optional typed params.
 */
package com.sd.modules.common.base

import android.view.View

interface OnBtnClickListener<T> {
    /**
     * 点击按钮回调，统一用此方法回调
     */
    fun clickBtn(dialog: SelfBaseDialog, view: View, params: T? = null)
}
