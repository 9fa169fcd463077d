/*
 * Base dialog fragment that takes its look and dismissal behavior from overridable hooks. onCreate
 * sets the no-title style with dialogTheme. onStart applies animation, gravity, size, window flag,
 * back-key handling and outside-tap cancel to the window. show and dismiss both skip the
 * state-loss check. The companion helpers show a dialog either from an instance or by class name.
 */
package com.sd.modules.common.base

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.sd.modules.common.R
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.ui.baseview.BaseDialogFragment

abstract class SelfBaseDialog : BaseDialogFragment() {
    /**
     * 给外部回调
     */
    var mOnBtnClickListener: OnBtnClickListener<Any>? = null

    /**
     * 动画处理
     */
    open fun animatorStyle(): Int {
        return R.style.BottomToTopWindowAnimation
    }

    /**
     * dialog主题统一处理
     */
    open fun dialogTheme(): Int {
        return R.style.FullDialogStyle
    }

    /**
     * 屏幕宽高大小统一设置
     */
    open fun fullScreenWindowWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    open fun fullScreenWindowHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * 设置dialog在界面所悬浮的位置
     */
    open fun setDialogGravity(): Int {
        return Gravity.CENTER
    }

    /**
     * Returning -1 makes onStart add no window flag.
     */
    open fun setWindowFlag(): Int {
        return WindowManager.LayoutParams.FLAG_DIM_BEHIND
    }

    /**
     * 默认点击外侧消失
     *
     * @return 点击外侧是否消失
     */
    open fun isSetCanceledOnTouchOutside(): Boolean {
        return true
    }

    /**
     * 全屏的控制
     *
     * @return 是否设置全屏化
     */
    open fun isFullLayout(): Boolean {
        return false
    }

    override fun initBefore() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it sits in onCreate and not
        // in onStart.
        setStyle(STYLE_NO_TITLE, dialogTheme())
    }

    override fun findView() {
    }

    override fun setListener() {}

    fun getStringV2(@StringRes redId: Int): String {
        return BaseApp.getContext().getString(redId)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        dialog?.window?.let {
            val wl = it.attributes
            wl.windowAnimations = animatorStyle()
            it.setGravity(setDialogGravity())
            //设置宽高
            it.setLayout(fullScreenWindowWidth(), fullScreenWindowHeight())
            setWindowFlag().takeIf { it != -1 }?.let(it::addFlags)
        }
        // When cancelling is off, the key listener consumes every back-key event, so back neither
        // closes the dialog nor reaches the activity.
        if (!isCanceled()) {
            // 拦截返回键
            dialog!!.setOnKeyListener { _, keyCode, _ ->
                keyCode == KeyEvent.KEYCODE_BACK
            }
        }

        // A full-layout window covers the screen, so an outside tap never leaves the window, and
        // the root view's click listener dismisses instead. For example, isFullLayout true with
        // isSetCanceledOnTouchOutside false takes the else branch and disables outside cancel.
        if (isFullLayout() && isSetCanceledOnTouchOutside()) {
            initCanceledOnTouchOutside()
        } else {
            dialog!!.setCanceledOnTouchOutside(isSetCanceledOnTouchOutside())
        }
    }

    fun initCanceledOnTouchOutside() {
        //点击外侧dialog消失，内容区域点击不消失
        mContentView?.apply {
            this.setOnClickListener { dismiss() }
            // With no child, only the root listener is set and every tap dismisses. Otherwise the
            // empty listener below makes the first child clickable, so taps on the content stop
            // there and never reach the root's dismiss.
            val childAt = (this as ViewGroup).getChildAt(0) ?: return
            // 消费内容区域的点击
            childAt.setOnClickListener {
            }
        }
    }

    open fun isCanceled(): Boolean = isSetCanceledOnTouchOutside()

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mOnBtnClickListener = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 以commitAllowingStateLoss方式添加
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val superClazz = Class.forName("androidx.fragment.app.DialogFragment")
            val constructor = superClazz.getConstructor()
            val newInstance = constructor.newInstance()
            //获取DialogFragment的mDismissed成员变量。并修改其可访问性
            val dismissedField = superClazz.getDeclaredField("mDismissed")
            dismissedField.setAccessible(true)
            dismissedField[newInstance] = false
            //获取DialogFragment的mShownByMe成员变量。并修改其可访问性
            val shownByMeField = superClazz.getDeclaredField("mShownByMe")
            shownByMeField.setAccessible(true)
            shownByMeField[newInstance] = false
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // commitAllowingStateLoss lets show run after the activity has saved its state without
        // throwing, but the added dialog may be lost when that state is restored.
        val ft = manager?.beginTransaction()
        ft?.add(this, tag)
        ft?.commitAllowingStateLoss()
    }

    override fun dismiss() {
        // Every dismiss, including NormalDialog's button handling, goes through the
        // state-loss-tolerant variant.
        dismissAllowingStateLoss()
    }

    companion object {
        fun show(act: FragmentActivity?, fragment: BaseDialogFragment, bundle: Bundle? = null) {
            act?.run {
                // A null bundle leaves the existing arguments untouched, and a null activity shows
                // nothing.
                bundle?.run { fragment.arguments = this }
                fragment.show(supportFragmentManager, fragment::class.java.simpleName)
            }
        }

        fun show(act: FragmentActivity?, fName: String, bundle: Bundle? = null) {
            try {
                act ?: return
                // fName is both the lookup tag and the class name passed to Fragment.instantiate,
                // so it must be the fully qualified name of a SelfBaseDialog subclass. Any other
                // class makes the cast throw, and the catch prints the exception.
                var fragment: Fragment? = act.supportFragmentManager?.findFragmentByTag(fName)
                if (fragment == null) {
                    fragment = Fragment.instantiate(act, fName, bundle)
                } else if (bundle != null) {
                    fragment.arguments = bundle
                }
                val dialog = fragment as SelfBaseDialog?
                // A dialog that is already added is not added again.
                if (dialog?.isAdded != true) dialog?.show(act.supportFragmentManager, fName)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
