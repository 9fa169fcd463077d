/*
 * A nested scroll view that stretches a header view when the user pulls down at the top and
 * animates the header back when the finger lifts. The header is found after inflation, and its
 * size is taken on the first touch. Finger travel becomes extra width, which setZoom applies.
 * Scroll offsets and the end of each pull go to an optional listener.
 */
package com.sd.modules.user.widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView

class PullScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : NestedScrollView(context, attrs) {

    interface ScrollListener {
        fun onScrolled(dx: Int, dy: Int, oldx: Int, oldy: Int)
        fun onPullEnd()
    }

    private var scrollListener: ScrollListener? = null

    fun setOnScrollListener(listener: ScrollListener?) {
        this.scrollListener = listener
    }

    companion object {
        //负责属性动画回弹的工具方法
        @JvmStatic
        fun applyZoom(view: PullScrollView, value: Float) {
            // This static entry point lets the release animator feed each animated extra width
            // back into the private setZoom.
            view.setZoom(value)
        }
    }

    //下拉伸展的图片view
    private var zoomView: View? = null
    //原宽高
    private var originalWidth = 0
    private var originalHeight = 0
    //起始Y坐标
    private var touchStartY = 0f
    //正在执行缩放标志位
    private var zooming = false

    //缩放view
    private fun setZoom(s: Float) {
        //s相对于原图宽度的拉伸比率
        val f: Float = (originalWidth + s) / (originalWidth * 1.0).toFloat()
        // With originalWidth 400, originalHeight 200 and s 100, f is 1.25, the width becomes 500
        // and the height becomes 500 / 400 * 200 = 250, which keeps the aspect ratio. A negative s
        // leaves the view unchanged.
        if (f < 1) return
        val params = zoomView?.layoutParams as ViewGroup.LayoutParams

        //设置固定输出
        params.width = (originalWidth + s).toInt()
        params.height = ((originalWidth + s) / originalWidth * originalHeight).toInt()

        zoomView?.apply {
            //设置缩放中心点，不设置的话默认是中心点
            pivotX = (originalWidth / 2).toFloat()
            scaleX = f
            layoutParams = params
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        //设置滑到顶端或底端时不回弹
        overScrollMode = OVER_SCROLL_NEVER
        val generalView = getChildAt(0)
        // The header is the first child of the first child of this view's single child, and the
        // middle view must be a ViewGroup for the cast to hold.
        if (generalView != null && generalView is ViewGroup && zoomView == null && generalView.childCount > 0) {
            val secondView = generalView.getChildAt(0)
            zoomView = (secondView as ViewGroup).getChildAt(0)
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollListener?.onScrolled(l, t, oldl, oldt)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // The size stays zero until the header is measured, so until then touches fall through to
        // normal scrolling.
        if (originalWidth <= 0 || originalHeight <= 0) {
            zoomView?.also {
                originalWidth = it.measuredWidth; originalHeight = it.measuredHeight
            }
        }

        if (zoomView == null || originalWidth <= 0 || originalHeight <= 0) return super.onTouchEvent(ev)

        when (ev.action) {
            MotionEvent.ACTION_MOVE -> {
                // While not zooming at the top, each move resets the start point, so the pull is
                // measured from where the content reached the top.
                if (!zooming && scrollY == 0) {
                    touchStartY = ev.y
                }
                //手指移动距离 * 阻尼系数
                val d = 0.5f
                val pullHeight = ((ev.y - touchStartY) * d).toInt()
                // Half the finger travel is used, so an 80 px drag adds 40 px. Consuming the event
                // stops scrolling, and an upward move falls through to super.
                if (pullHeight >= 0) {
                    zooming = true
                    //改变VIEW自身缩放
                    setZoom(pullHeight.toFloat())
                    return true
                }
            }

            MotionEvent.ACTION_UP -> {
                zooming = false
                scrollListener?.onPullEnd()

                var width: Float? = null
                if (zoomView != null) {
                    // This is the extra width still applied at release. The animator runs it back
                    // to 0 and resizes the header on each frame.
                    width = (zoomView!!.measuredWidth - originalWidth).toFloat()
                }

                var animator: ValueAnimator? = null
                if (width != null) {
                    animator = ObjectAnimator.ofFloat(
                            width, 0f
                    ).setDuration((width * 0.0f).toLong())
                }
                animator?.apply {
                    addUpdateListener { applyZoom(this@PullScrollView, it.animatedValue as Float) }
                    start()
                }
            }
        }
        return super.onTouchEvent(ev)
    }
}
