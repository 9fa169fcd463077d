/*
 * Turns each SegmentInfo into a one-line TextView that an ObjectAnimator slides across the view
 * and then removes. setBarrages schedules the texts, showBarrage builds and runs one, and its end
 * listener starts a text again while looping. Rows are handed out in turn through nextLine, which
 * every barrage of the view shares.
 */
package com.sd.modules.common.widget.barrage

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.download.ui.widget.SegmentInfo

/**
 * 弹幕：每条弹幕(SegmentInfo的文字url、文字颜色资源index)在一行里从右向左飘过。
 * isLoop为true时，loopList里的弹幕飘完后再次出现。
 */
class BarrageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val barrageList: MutableList<SegmentInfo> = ArrayList()
    val loopList: MutableList<SegmentInfo> = ArrayList()
    var isLoop = false

    /** 一条弹幕飘过整个宽度的时间 */
    var duration = 6000L

    /** 弹幕行数 */
    var lines = 3
    private var nextLine = 0

    /**
     * 换一组弹幕，依次每秒放出一条
     */
    fun setBarrages(barrages: List<SegmentInfo>) {
        barrageList.clear()
        barrageList.addAll(barrages)
        loopList.clear()
        if (isLoop) {
            loopList.addAll(barrages)
        }
        // Barrage i is posted i seconds later, so four texts appear at 0, 1, 2 and 3 s.
        barrages.forEachIndexed { i, segment ->
            postDelayed({ showBarrage(segment) }, i * 1000L)
        }
    }

    fun showBarrage(segment: SegmentInfo) {
        val textView = TextView(context)
        textView.text = segment.url
        // A nonzero index is taken as a color resource; 0 keeps the TextView's default color.
        if (segment.index != 0) {
            textView.setTextColor(ContextCompat.getColor(context, segment.index))
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        textView.setSingleLine()
        textView.measure(0, 0)
        val lineHeight = textView.measuredHeight
        val lp = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.topMargin = (nextLine % lines) * lineHeight
        nextLine++
        addView(textView, lp)
        val start = width.toFloat()
        // Ending at minus its own width moves the text fully past the left edge before it is
        // removed.
        val end = -textView.measuredWidth.toFloat()
        val animator = ObjectAnimator.ofFloat(textView, "translationX", start, end)
        animator.interpolator = LinearInterpolator()
        animator.duration = duration
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                removeView(textView)
                // A new setBarrages empties loopList, so older texts stop after their current
                // pass; a repeated text takes the next row in turn.
                if (isLoop && loopList.contains(segment)) {
                    showBarrage(segment)
                }
            }
        })
        animator.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // With looping off, end callbacks start no new passes after the view is detached.
        isLoop = false
    }
}
