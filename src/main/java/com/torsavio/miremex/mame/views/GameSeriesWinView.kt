/*
 * Draws a win streak as a label image followed by one digit image per decimal digit of the count,
 * all scaled to the measured height. setWinCount hides the view for zero; otherwise it stores a
 * changed count, requests layout and plays a 280 ms scale-in. onMeasure splits the count into
 * digits, loads and caches each digit drawable, and sums their widths. onDraw then lays out the
 * label and digits left to right using the ratio and bounds set during measuring, so measuring
 * must run before drawing.
 */
package com.torsavio.miremex.mame.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.torsavio.miremex.mame.R

/**
 * 连胜次数的View
 */
class GameSeriesWinView @JvmOverloads constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    /**
     * Measured height divided by the label's intrinsic height. It is fixed on the first measure
     * and applied to every digit width.
     */
    private var ratio = 0f
    /**
     * Zero until the first measure; after that, each measure reuses it and ignores the height
     * spec.
     */
    private var viewHeight = 0
    private var mWinCount = 0

    private val mNumberIcons = intArrayOf(
            R.drawable.mame_game_win_0,
            R.drawable.mame_game_win_1,
            R.drawable.mame_game_win_2,
            R.drawable.mame_game_win_3,
            R.drawable.mame_game_win_4,
            R.drawable.mame_game_win_5,
            R.drawable.mame_game_win_6,
            R.drawable.mame_game_win_7,
            R.drawable.mame_game_win_8,
            R.drawable.mame_game_win_9
    )

    private val numbers: MutableList<Int> = mutableListOf()
    private val mNumberDrawables = arrayOfNulls<Drawable>(mNumberIcons.size)
    /**
     * The context is asserted non-null here when the view is constructed.
     */
    private val mWinLabel: Drawable? = ContextCompat.getDrawable(context!!, R.drawable.mame_game_win_label)

    private fun getHeightSize(defaultHeight: Int, measureSpec: Int): Int {
        val result: Int
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        // UNSPECIFIED and EXACTLY both take the spec size; AT_MOST falls back to the label's
        // intrinsic height.
        result = if (specMode == MeasureSpec.UNSPECIFIED || specMode == MeasureSpec.EXACTLY) {
            specSize
        } else {
            defaultHeight
        }
        return result
    }

    private fun parseCount() {
        var count = mWinCount
        var temp: Int
        // Takes digits from the lowest place and then reverses them. For example, 305 adds 5 and
        // 0, then 3 after the loop, and becomes [3, 0, 5]; a count below 10 gives one digit.
        // Callers clear numbers first.
        while (count / 10 > 0) {
            temp = count % 10
            numbers.add(temp)
            count /= 10
        }
        numbers.add(count)
        numbers.reverse()
    }

    private fun startAnimator() {
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.addUpdateListener {
            val scale = it.animatedValue as Float
            scaleX = scale
            scaleY = scale
        }
        animator.duration = 280
        animator.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Zero or negative counts draw nothing.
        if (mWinCount <= 0) {
            return
        }

        var drawableWidth: Int
        var leftBound = 0

        mWinLabel!!.let {
            drawableWidth = it.bounds.width()
            it.draw(canvas)
            leftBound += drawableWidth
        }

        numbers.forEach { number ->
            val icon = mNumberDrawables[number]
            if (null != icon) {
                val iconWidth = (icon.intrinsicWidth * ratio).toInt()
                icon.setBounds(leftBound, 0, leftBound + iconWidth, this.mWinLabel!!.bounds.height())
                icon.draw(canvas)
                leftBound += iconWidth
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A zero count takes no space.
        if (mWinCount == 0) {
            setMeasuredDimension(0, 0)
            return
        }

        mWinLabel!!.let {
            var totalWidth = (it.intrinsicWidth * ratio).toInt()
            var totalHeight = viewHeight
            if (totalHeight == 0) {
                totalHeight = getHeightSize(it.intrinsicHeight, heightMeasureSpec)
                ratio = totalHeight * 1F / it.intrinsicHeight

                viewHeight = totalHeight
                if (ratio != 1F) {
                    totalWidth = (it.intrinsicWidth * ratio).toInt()
                    val labelHeight = (it.intrinsicHeight * ratio).toInt()
                    it.setBounds(0, 0, totalWidth, labelHeight)
                } else {
                    totalWidth = it.intrinsicWidth
                    it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                }
            }

            // Rebuilt on every measure so that the digits follow the current mWinCount.
            numbers.clear()
            parseCount()

            numbers.forEach { number ->
                var icon: Drawable? = mNumberDrawables[number]
                if (null == icon) {
                    icon = ContextCompat.getDrawable(context, mNumberIcons[number])
                    mNumberDrawables[number] = icon
                }
                // For example, ratio 0.5 with a 40 px label and two 20 px digits gives 20 + 10 +
                // 10 = 40 px.
                icon?.let { icon -> totalWidth += (icon.intrinsicWidth * ratio).toInt() }
            }
            setMeasuredDimension(totalWidth, totalHeight)
        }
    }

    fun setWinCount(winCount: Int) {
        // Zero only hides the view and leaves mWinCount unchanged. A later call with the old count
        // therefore shows the view without re-measuring or animating.
        if (winCount == 0) {
            //win count is 0
            visibility = View.GONE
            return
        } else {
            visibility = View.VISIBLE
        }

        if (mWinCount != winCount) {
            mWinCount = winCount
            requestLayout()
            // Skipped in the layout editor preview.
            if (!isInEditMode) {
                startAnimator()
            }
        }
    }
}
