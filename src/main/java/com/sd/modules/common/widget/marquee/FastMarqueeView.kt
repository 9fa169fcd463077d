/*
 * Draws a single line of text shifted by a ValueAnimator. The animator's fraction becomes offset
 * in pixels, and onDraw translates by width minus offset. The listener keeps running and the
 * Callback in step with the animator, and restart starts each pass.
 */
package com.sd.modules.common.widget.marquee

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatTextView

/**
 * 跑马灯：单行文字在rndDuration毫秒内从右侧滚入、左侧滚出，开始和结束时回调Callback。
 * offset为当前已滚动的像素，running表示正在滚动，looping为false时restart不再滚动。
 */
class FastMarqueeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    interface Callback {
        fun start()

        fun finish()
    }

    var rndDuration = 3000
    var offset = 0
    var looping = false
    var running = false
    private var callback: Callback? = null

    val animator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)

    init {
        setSingleLine()
        setHorizontallyScrolling(true)
        animator.interpolator = LinearInterpolator()
        animator.duration = rndDuration.toLong()
        animator.addUpdateListener {
            // The path is the view width plus the text width, so the text enters at the right edge
            // and leaves fully past the left. With width 300 and text 200, distance is 500, and a
            // fraction of 0.5 gives offset 250, drawn at x 50.
            val distance = width + paint.measureText(text.toString())
            offset = (distance * (it.animatedValue as Float)).toInt()
            invalidate()
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                running = true
                callback?.start()
            }

            override fun onAnimationEnd(animation: Animator) {
                running = false
                callback?.finish()
            }
        })
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    /**
     * 从头开始滚动一遍
     */
    fun restart() {
        // Cancelling a running pass ends it, which sets running to false and calls finish before
        // any new pass. With looping false, the view stays stopped.
        animator.cancel()
        if (!looping) {
            return
        }
        offset = 0
        // Re-reads rndDuration, so a changed value applies from the next pass.
        animator.duration = rndDuration.toLong()
        animator.start()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        canvas.translate((width - offset).toFloat(), 0f)
        super.onDraw(canvas)
        canvas.restore()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator.cancel()
    }
}
